package app.travellers

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import org.fenvaren.forex.R
import org.fenvaren.forex.data.api.response.CustomerByMobileResponse

/**
 * Lists the customer records the backend holds for a mobile number; picking one hands it to the
 * listener to fill the form, and closing without a pick tells the listener to show the empty form.
 */
class PickerDialog(
    private val listener: Listener,
    private val customers: List<CustomerByMobileResponse>
) : DialogFragment() {

    interface Listener {
        fun onCustomerLoaded(request: CustomerByMobileResponse)

        fun onDismissed()
    }

    @JvmField
    val TAG = "PickerDialog"

    private var picked = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val names = customers.map { "${it.DISPLAY_NAME}\n${it.MOBILE}" }.toTypedArray()
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.choose_customer_record)
            .setItems(names) { _, which ->
                picked = true
                listener.onCustomerLoaded(customers[which])
            }
            .setNegativeButton(R.string.skip, null)
            .create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!picked) {
            listener.onDismissed()
        }
    }
}
