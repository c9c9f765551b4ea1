package app.travellers

import org.fenvaren.forex.data.api.response.CustomerByMobileResponse

/**
 * The customer-record picker (dialog.PickerDialog) as the add-traveller screen's lookup opens it
 * from app.orders.ScreenObserver: the record picked fills the form.
 */
class PickerDialog(listener: Listener, customers: List<CustomerByMobileResponse>) :
    dialog.PickerDialog(listener, customers)
