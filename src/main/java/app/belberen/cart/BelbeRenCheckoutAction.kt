/*
 * Handles a click on the cart's checkout view. It first resets order fields held by the fragment's
 * view model. If the cart total is below the configured minimum payment, it shows a bottom sheet
 * that cannot be cancelled. Otherwise it copies the cart travellers into the view model and
 * navigates to delivery selection. Nothing happens when the total meets the minimum but the
 * traveller list is empty.
 */
package app.belberen.cart

import android.view.View
import androidx.navigation.fragment.findNavController
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import app.coroutines.AppUtils.formatCurrency
import org.fenvaren.forex.R
import org.fenvaren.forex.data.model.SaveTransactionTravellers
import org.fenvaren.forex.ui.buy_forex.belberen.BelbeRenFragment

class BelbeRenCheckoutAction(
    private val fragment: BelbeRenFragment
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        // These resets run on every click, before the minimum check, so even a blocked checkout
        // clears the amounts, product names, branches, delivery unit, pincode and purposes.
        fragment.viewModel.foreignAmount = "0"
        fragment.viewModel.inrAmount = "0"
        fragment.viewModel.productTypeNames.clear()
        fragment.viewModel.branches.clear()
        fragment.orderRequest.DELIVERY_UNIT_ID = 0
        fragment.orderRequest.PINCODE = ""
        fragment.viewModel.purposeIds.clear()

        val cartTotal = fragment.cartTotal
        val minimumPaymentAmount = fragment.viewModel.userRepository.appConfig.MINIMUM_PAYMENT_AMOUNT
        if (cartTotal < minimumPaymentAmount!!) {
            MaterialDialog(
                fragment.requireContext(),
                BottomSheet(LayoutMode.WRAP_CONTENT)
            ).apply {
                setTitle(R.string.forex_cart, null)
                setText(null, fragment.getString(R.string.minimum_payment_amount) + " " + formatCurrency(fragment.viewModel.userRepository.appConfig.MINIMUM_PAYMENT_AMOUNT!!.toString()))
                setButton(resId = R.string.okay)
                setButton(listener = { it.dismiss() })
                setCancelable(false)
                setCanceledOnTouchOutside(false)
                show()
            }
        } else if (fragment.cartTravellers.isNotEmpty()) {
            fragment.viewModel.travellerCurrencyGroups.clear()
            // Each cart traveller is copied with copy() into a new list, which replaces the
            // cleared list in the view model.
            fragment.viewModel.travellerCurrencyGroups = fragment.cartTravellers.map { travellersCurrencies ->
                travellersCurrencies.copy()
            } as ArrayList<SaveTransactionTravellers>

            fragment.findNavController().navigate(R.id.action_buy_forex_to_choose_delivery, null)
        }
    }
}
