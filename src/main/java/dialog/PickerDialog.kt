package dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import org.fenvaren.forex.R
import org.fenvaren.forex.data.api.response.CustomerByMobileResponse

/**
 * Lists the branch-customer records found for the mobile being registered; the one picked is
 * handed to the listener to fill the registration, and closing without a pick tells it so.
 */
open class PickerDialog(
    private val listener: Listener,
    private val customers: List<CustomerByMobileResponse>
) : DialogFragment() {

    /**
     * The system re-creates a dialog that was showing with this constructor. Its records and
     * listener are gone then, so it closes itself (onCreate).
     */
    constructor() : this(object : Listener {
        override fun onCustomerLoaded(request: CustomerByMobileResponse) {}
        override fun onDismissed() {}
    }, emptyList())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    /** The fragment tag the dialog is shown under. */
    @JvmField
    val TAG: String = "PickerDialog"

    interface Listener {
        fun onCustomerLoaded(request: CustomerByMobileResponse)
        fun onDismissed()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.choose_customer_record)
            .setItems(customers.map { "${it.DISPLAY_NAME.orEmpty()} (${it.CLIENT_ID.orEmpty()})" }.toTypedArray()) { _, which ->
                listener.onCustomerLoaded(customers[which])
            }
            .create()

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener.onDismissed()
    }
}
