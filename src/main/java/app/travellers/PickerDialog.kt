package app.travellers

import org.fenvaren.forex.data.api.response.CustomerByMobileResponse

/**
 * The customer-record picker (dialog.PickerDialog) as the add-traveller screen's lookup opens it
 * from app.orders.ScreenObserver: the record picked fills the form.
 */
class PickerDialog : dialog.PickerDialog {
    constructor(listener: Listener, customers: List<CustomerByMobileResponse>) : super(listener, customers)

    /** The system's, on re-creating a dialog that was showing; see dialog.PickerDialog. */
    constructor() : super()
}
