/*
 * Sets up the mobile-number signup screen by binding its views by hand, clearing the signup data
 * held in the activity-scoped AuthViewModel, and wiring input, click and result handlers.
 * onViewCreated looks up every required view, builds FragmentRegisterMobileBinding from eight of
 * them, then resets the shared view model before attaching listeners. Each handler is constructed
 * with this fragment. The send-OTP result is observed on the view lifecycle, so the observer is
 * tied to the current view.
 */
package org.fenvaren.forex.ui.auth.signup

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.activityViewModels

import app.ui.binding.FragmentRegisterMobileBinding
import app.callbacks.StateObserver
import androidx.viewbinding.ViewBindings.findChildViewById
import app.coroutines.AppUtils.setThrottledClickListener
import app.device.InputValidator
import app.loader.LoaderDialog
import app.loader.TextWatcherAdapter
import app.registration.ui.HiltRegisterMobileFragment
import app.registration.ui.MobileInputValidator
import app.registration.ui.MobileNumberSubmitClick
import app.registration.ui.RegisterMobileBackClickHandler
import app.registration.ui.RegisterMobileNavigateClickHandler

import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputLayout

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import org.fenvaren.forex.R
import org.fenvaren.forex.data.api.request.SignupRequest
import org.fenvaren.forex.ui.auth.AuthActivity
import org.fenvaren.forex.ui.auth.AuthViewModel
import org.fenvaren.forex.util.viewutil.CustomTextInputEditText
import org.fenvaren.forex.util.viewutil.TypefacedTextView

@AndroidEntryPoint
class RegisterMobileFragment : HiltRegisterMobileFragment(R.layout.fragment_register_mobile) {
    companion object {
        const val INITIAL_VALUE = 0
    }

    /**
     * Scoped to the hosting activity, so this instance and its fields are shared with other
     * fragments of the same activity and keep values between screens, which is why onViewCreated
     * resets them.
     */
    val viewModel by activityViewModels<AuthViewModel>()
    /**
     * Assigned only in onViewCreated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentRegisterMobileBinding

    @Inject
    lateinit var injectedDependency: InputValidator

    /**
     * Throws if the fragment is detached or hosted by an activity other than AuthActivity, since
     * the cast is unchecked.
     */
    fun getActivityView(): View {
        return (activity as AuthActivity).getRootView()
    }

    @Inject
    lateinit var loader: LoaderDialog


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binds the layout, failing on the first required view that is missing
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Views whose result is discarded here are looked up only to confirm they exist; they are
        // not part of the binding.
        findChildViewById<TypefacedTextView>(view, R.id.already_account_hint)
            ?: missingView(R.id.already_account_hint)
        findChildViewById<MaterialCardView>(view, R.id.card_register_mobile)
            ?: missingView(R.id.card_register_mobile)
        val clBtnSendOtp = findChildViewById<ConstraintLayout>(view, R.id.cl_btn_send_otp)
            ?: missingView(R.id.cl_btn_send_otp)
        val etMobileNumber = findChildViewById<CustomTextInputEditText>(view, R.id.et_mobile_number)
            ?: missingView(R.id.et_mobile_number)
        val guideline = findChildViewById<Guideline>(view, R.id.guideline)
            ?: missingView(R.id.guideline)
        val ivBack = findChildViewById<AppCompatImageView>(view, R.id.iv_back)
            ?: missingView(R.id.iv_back)
        findChildViewById<AppCompatImageView>(view, R.id.iv_bg)
            ?: missingView(R.id.iv_bg)
        val ivBottomBg = findChildViewById<AppCompatImageView>(view, R.id.iv_bottom_bg)
            ?: missingView(R.id.iv_bottom_bg)
        val llLoginHere = findChildViewById<LinearLayout>(view, R.id.ll_login_here)
            ?: missingView(R.id.ll_login_here)
        val tilMobileNumber = findChildViewById<TextInputLayout>(view, R.id.til_mobile_number)
            ?: missingView(R.id.til_mobile_number)
        findChildViewById<TypefacedTextView>(view, R.id.tv_login)
            ?: missingView(R.id.tv_login)
        findChildViewById<TypefacedTextView>(view, R.id.tv_register_hint)
            ?: missingView(R.id.tv_register_hint)
        val tvSendOtp = findChildViewById<TypefacedTextView>(view, R.id.tv_send_otp)
            ?: missingView(R.id.tv_send_otp)
        findChildViewById<TypefacedTextView>(view, R.id.tv_welcome_message)
            ?: missingView(R.id.tv_welcome_message)

        // The layout root must be a ConstraintLayout
        view as ConstraintLayout
        // The eight views are passed by position, so this order must match the binding
        // constructor's parameter order.
        binding = FragmentRegisterMobileBinding(
            clBtnSendOtp, etMobileNumber, guideline, ivBack,
            ivBottomBg, llLoginHere, tilMobileNumber, tvSendOtp
        )

        // ✅ Reset all session data for a fresh start
        with(viewModel) {
            // Clearing these before any listener is attached means stale values from an earlier
            // signup attempt in the same activity cannot reach the handlers below.
            isExistingCustomer = false
            signupRequest = SignupRequest()
            address = ""
        }

        // The send button starts disabled, so a tap cannot submit before any number has been
        // typed; the text watcher attached next receives each edit.
        binding.clBtnSendOtp.isEnabled = false
        setThrottledClickListener(binding.clBtnSendOtp, MobileNumberSubmitClick(this))

        binding.etMobileNumber.addTextChangedListener(
            TextWatcherAdapter(MobileInputValidator(this))
        )

        // The login link uses the back handler while the back icon uses the navigate handler; the
        // handler names are crossed relative to the views.
        setThrottledClickListener(binding.llLoginHere, RegisterMobileBackClickHandler(this))

        setThrottledClickListener(binding.ivBack, RegisterMobileNavigateClickHandler(this))

        // Using viewLifecycleOwner removes this observer when the view is destroyed, so recreating
        // the view registers a fresh one instead of stacking duplicates.
        viewModel.sendOtpResult.observe(viewLifecycleOwner, StateObserver(this, 16))

    }
}
