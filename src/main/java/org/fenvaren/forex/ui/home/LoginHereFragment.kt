/*
 * Checks the views of its layout one by one when the view is created and builds a
 * TripleViewBinding from the login container and the two text views. It then sets the home toolbar
 * title and makes a throttled click on the binding's first view navigate with
 * LoginModalActivityDirections.actionHomeItem(). If any lookup returns null, nothing is bound and
 * a NullPointerException names the resource of the first view not found.
 */
package org.fenvaren.forex.ui.home

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.coroutines.AppUtils.findViewRecursive
import app.coroutines.AppUtils.setThrottledClickListener
import app.ui.binding.TripleViewBinding
import com.google.android.material.card.MaterialCardView
import org.fenvaren.forex.R
import org.fenvaren.forex.util.viewutil.TypefacedTextView

/**
 * Home screen card that asks the user to log in.
 * Uses the layout fragment_login_here.xml.
 */
class LoginHereFragment : Fragment(R.layout.fragment_login_here) {

    /**
     * Assigned only after every required view is found; reading it earlier throws, as with any
     * lateinit property.
     */
    lateinit var binding: TripleViewBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Bind the layout; the id of the first missing view is reported
        var missingId = R.id.card_login
        // card_login is only checked for presence; it is not kept in the binding.
        if (findViewRecursive(view, R.id.card_login) as MaterialCardView? != null) {
            // missingId moves ahead before each lookup, so the throw below names the view that
            // failed; if iv_header is absent, the message carries R.id.iv_header.
            missingId = R.id.cl_login_container
            val clLoginContainer = findViewRecursive(view, R.id.cl_login_container) as ConstraintLayout?
            if (clLoginContainer != null) {
                missingId = R.id.iv_header
                // Like card_login, iv_header is only required to exist.
                if (findViewRecursive(view, R.id.iv_header) as AppCompatImageView? != null) {
                    missingId = R.id.tv_no_beneficiary_body
                    val tvNoBeneficiaryBody =
                        findViewRecursive(view, R.id.tv_no_beneficiary_body) as TypefacedTextView?
                    if (tvNoBeneficiaryBody != null) {
                        missingId = R.id.tv_no_beneficiary_heading
                        val tvNoBeneficiaryHeading =
                            findViewRecursive(view, R.id.tv_no_beneficiary_heading) as TypefacedTextView?
                        if (tvNoBeneficiaryHeading != null) {
                            // the root of the layout is a ConstraintLayout
                            view as ConstraintLayout
                            binding = TripleViewBinding(
                                clLoginContainer,
                                tvNoBeneficiaryBody,
                                tvNoBeneficiaryHeading
                            )

                            (requireActivity() as HomeActivity).setToolbarTitle(
                                getString(R.string.home)
                            )

                            setThrottledClickListener(binding.firstView) {
                                findNavController().navigate(
                                    LoginModalActivityDirections.actionHomeItem()
                                )
                            }
                            // Reached only when all five lookups succeeded, so the throw below is
                            // skipped.
                            return
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric missingId into its resource name for the message.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }
}
