/*
 * Login screen. It first checks that the layout holds every expected view, then builds the binding
 * from the five views it uses and attaches click handlers and a mobile-number watcher. It then
 * observes sendOtpResult on the activity-scoped AuthViewModel. When that result succeeds it
 * navigates to the OTP screen with the number sendOTP stored, so the shared ViewModel carries that
 * number across fragments.
 */
package org.fenvaren.forex.ui.auth.login

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBindings
import app.callbacks.ScreenObserver
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputLayout
import dagger.hilt.android.AndroidEntryPoint
import app.device.InputValidator
import app.coroutines.AppUtils.setThrottledClickListener
import javax.inject.Inject
import app.loader.LoaderDialog
import app.loader.TextWatcherAdapter
import app.login.HiltLoginFragment
import app.ui.binding.FragmentLoginBinding
import app.login.LoginCancelClick
import app.login.LoginMobileValidator
import app.login.LoginRegisterClick
import app.login.LoginSendOtpClick
import org.fenvaren.forex.R
import org.fenvaren.forex.data.api.response.SendOTPResponse
import org.fenvaren.forex.ui.auth.AuthActivity
import org.fenvaren.forex.ui.auth.AuthViewModel
import org.fenvaren.forex.util.viewutil.CustomTextInputEditText
import org.fenvaren.forex.util.viewutil.TypefacedTextView

@AndroidEntryPoint
class LoginFragment : HiltLoginFragment(R.layout.fragment_login) {

    lateinit var binding: FragmentLoginBinding

    /**
     * activityViewModels gives every fragment of the host activity one AuthViewModel instance,
     * which lets values set here outlive this fragment.
     */
    val viewModel: AuthViewModel by activityViewModels()

    @Inject
    lateinit var validator: InputValidator

    @Inject
    lateinit var loader: LoaderDialog

    companion object {
        const val DEFAULT_ARG = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Every view of the layout must be present; a missing one is reported by its resource name
        fun missingView(id: Int) = NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(id)
        )

        val btnSendOtp = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.btn_sendOtp)
            ?: throw missingView(R.id.btn_sendOtp)
        // Looked up only so that an absent view fails early. The result is discarded, and only
        // five views go into the binding.
        ViewBindings.findChildViewById<MaterialCardView>(view, R.id.card_login)
            ?: throw missingView(R.id.card_login)
        val etMobileNumber = ViewBindings.findChildViewById<CustomTextInputEditText>(view, R.id.et_mobile_number)
            ?: throw missingView(R.id.et_mobile_number)
        ViewBindings.findChildViewById<Guideline>(view, R.id.guideline)
            ?: throw missingView(R.id.guideline)
        val ivBack = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_back)
            ?: throw missingView(R.id.iv_back)
        ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_bg)
            ?: throw missingView(R.id.iv_bg)
        ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_bottom_bg)
            ?: throw missingView(R.id.iv_bottom_bg)
        val llRegisterHere = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_register_here)
            ?: throw missingView(R.id.ll_register_here)
        val tilMobileNumber = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.til_mobile_number)
            ?: throw missingView(R.id.til_mobile_number)
        ViewBindings.findChildViewById<TypefacedTextView>(view, R.id.tv_no_account_hint)
            ?: throw missingView(R.id.tv_no_account_hint)
        ViewBindings.findChildViewById<TypefacedTextView>(view, R.id.tv_register)
            ?: throw missingView(R.id.tv_register)
        ViewBindings.findChildViewById<TypefacedTextView>(view, R.id.tv_welcome)
            ?: throw missingView(R.id.tv_welcome)
        ViewBindings.findChildViewById<TypefacedTextView>(view, R.id.tv_welcome_message)
            ?: throw missingView(R.id.tv_welcome_message)
        // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException.
        view as ConstraintLayout

        // The binding must be assigned before the listeners below, which read their views from it.
        binding = FragmentLoginBinding(btnSendOtp, etMobileNumber, ivBack, llRegisterHere, tilMobileNumber)
        // Click listeners and input watcher
        setThrottledClickListener(binding.btnSendOtp, LoginSendOtpClick(this))
        setThrottledClickListener(binding.ivBack, LoginCancelClick(this))
        binding.etMobileNumber.addTextChangedListener(TextWatcherAdapter(LoginMobileValidator(this)))
        setThrottledClickListener(binding.llRegisterHere, LoginRegisterClick(this))

        // Observed with viewLifecycleOwner, so the observer is removed when the view is destroyed
        // and added again when it is recreated. The root view getter and the loader are passed as
        // references, not as current values.
        viewModel.sendOtpResult.observe(viewLifecycleOwner, ScreenObserver(this::getAuthActivityView, this::loader, otpObserver))
    }

    /**
     * A property initializer runs when the fragment is constructed. So this is set before
     * onViewCreated uses it, even though it is declared later.
     */
    private val otpObserver =
        object : AuthObserver<ArrayList<SendOTPResponse>>() {
            override fun onSuccess(data: ArrayList<SendOTPResponse>) {
                // viewModel.mobileNumber holds the number passed to the latest sendOTP call.
                navigateTo(
                    LoginFragmentDirections.actionLoginFragmentToOtpFragment(viewModel.mobileNumber)
                )
            }
        }

    fun getAuthActivityView(): View
    {
        // Requires the host activity to be an AuthActivity. Otherwise, or when the fragment is
        // detached and activity is null, this cast throws.
        return (activity as AuthActivity).getRootView()
    }
}
