/*
 * Runs the login OTP screen: it shows the masked mobile number passed in the arguments, starts a
 * two-minute resend countdown, and sends the entered pin with that number to the shared
 * AuthViewModel for verification. Click handlers and a text watcher from the login helpers are
 * wired to the views. The view model's send and verify results come back through LiveData
 * observers that toggle the loader, restart the countdown or navigate. A verified response stores
 * the customer details and opens the dashboard, while three failed verifications return to the
 * previous screen. An SMS retriever receiver can take a four-digit code from an incoming message,
 * fill the pin and submit it.
 */
package org.fenvaren.forex.ui.auth.login

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import dagger.hilt.android.AndroidEntryPoint
import java.util.regex.Pattern
import javax.inject.Inject
import org.fenvaren.forex.R
import app.network.Result
import org.fenvaren.forex.data.api.response.SendOTPResponse
import org.fenvaren.forex.data.api.response.VerifyOTPResponse
import org.fenvaren.forex.ui.auth.AuthActivity
import org.fenvaren.forex.ui.auth.AuthViewModel
import org.fenvaren.forex.util.toast
import app.callbacks.StateObserver
import app.coroutines.AppUtils
import app.coroutines.AppUtils.installInputFilter
import app.loader.LoaderDialog
import app.loader.TextWatcherAdapter
import app.login.HiltValidateLoginOtpFragment
import app.login.OtpBackClick
import app.login.OtpClearClick
import app.login.OtpLengthValidator
import app.login.OtpResendClick
import app.login.OtpCountDownTimer
import app.login.OtpSubmitClick
import app.ui.binding.FragmentValidateOtpBinding

@AndroidEntryPoint
class ValidateLoginOTPFragment :
    HiltValidateLoginOtpFragment(R.layout.fragment_validate_otp) {
    /**
     * Injected by Hilt before onViewCreated runs; shown while a send or verify request is idle and
     * dismissed once it has an outcome.
     */
    @Inject
    lateinit var loader: LoaderDialog
    /**
     * Assigned in onViewCreated; reading it earlier throws, which setLoadingState catches and
     * logs.
     */
    lateinit var binding: FragmentValidateOtpBinding
    var smsReceiver: SmsReceiver? = null
    /**
     * Scoped to the host activity, so the results observed here are shared with other fragments of
     * that activity and outlive this view.
     */
    val viewModel: AuthViewModel by activityViewModels()
    var mobileNumber = ""
    private val timerScale = 1
    var otpText = "0"
    /**
     * Failed verifications since the last reset; reaching 3 navigates up and sets it back to 0.
     */
    private var attempts: Int = 0
    /** Resends answered so far; StateObserver 12 hides the resend row after the fifth. */
    var resendCount = 0
    /** The resend countdown is this many two-minute steps. */
    val resendMultiplier: Int get() = timerScale
    /** The host's root view, where StateObserver 12 shows the resend's errors. */
    val rootView: View get() = getParentView()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = FragmentValidateOtpBinding.bind(view)
        arguments?.let {
            // A missing key turns the null string into the text "null" through the template, so
            // mobileNumber is never null.
            mobileNumber = "${it.getString("mobile_number")}"
            val combinedHtml =
                getString(R.string.enter_the_otp_sent_to) + " <B>" + AppUtils.maskMiddle(mobileNumber)+ "</B>"
            // The two-argument Html.fromHtml exists from API 24; older devices use the
            // single-argument form.
            binding.tvEnterOtpSentHint.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(combinedHtml, Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(combinedHtml)
            }
        }

        binding.otpPinView.setOtpCompletionListener { onOtpCompleted(it) }
        binding.otpPinView.installInputFilter()
        AppUtils.setThrottledClickListener(binding.ivBack, OtpBackClick(this))
        binding.otpPinView.addTextChangedListener(TextWatcherAdapter(OtpLengthValidator(this)))
        AppUtils.setThrottledClickListener(binding.tvResend, OtpResendClick(this))

        smsReceiver = SmsReceiver(this)
        viewModel.apply {
            viewModel.verifyOtpResult.observe(viewLifecycleOwner) { onOtpVerifyData(it) }
            // A resend's answer restarts the countdown and the SMS listener, up to five times.
            viewModel.sendOtpResult.observe(viewLifecycleOwner, StateObserver(this@ValidateLoginOTPFragment, 12))
            // left out { stands twice: StateObserver(12) handles the resend's answer
            viewModel.sendOtpResult.observe(viewLifecycleOwner) { onOtpSendData(it) }
            // } left out
        }


        // Puts the views into the countdown state before the timer itself is created.
        setLoadingState(true)
        val baseTime = 120 * 1000
        // With timerScale 1 this is 120000 ms, a two-minute countdown; a scale of 2 would give
        // 240000.
        val adjustedTime = (baseTime * timerScale).toLong()
        OtpCountDownTimer(this, adjustedTime).start()
        AppUtils.setThrottledClickListener(binding.btnSubmit, OtpSubmitClick(this))
    }

    /**
     * Holds a strong reference to the fragment and writes into its binding, so it has to be
     * unregistered once the fragment stops.
     */
    class SmsReceiver(private val fragment: ValidateLoginOTPFragment) :
        BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            // Any other action is ignored and leaves the receiver registered.
            if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                var message: String?=null
                val bundle = intent.extras
                if (bundle != null) {
                    val status = bundle[SmsRetriever.EXTRA_STATUS] as Status?
                    when (status?.statusCode) {
                        CommonStatusCodes.SUCCESS -> {
                            message = bundle[SmsRetriever.EXTRA_SMS_MESSAGE] as String?
                            val pattern = Pattern.compile("\\d{4}") // regex for 4 digits
                            if (message != null) {
                                val matcher = pattern.matcher(message)
                                if (matcher.find()) {
                                    val code = matcher.group(0)

                                    if (!code.isNullOrEmpty() && code.length == 4) {
                                        fragment.binding.otpPinView.setText(code)
                                        fragment.activity?.let {
                                            AppUtils.hideKeyboard(
                                                it,
                                                fragment.binding.root
                                            )
                                        }
                                        fragment.submitOtp() // Auto submit after OTP extraction
                                    }
                                }
                            }
                        }
                        CommonStatusCodes.TIMEOUT -> {

                        }
                    }
                }
                // Runs for every retriever broadcast, successful or not, so at most one code is
                // handled per registration.
                fragment.unregisterSmsReceiver()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        unregisterSmsReceiver()
    }

    /**
     * Casts the host to AuthActivity; if the fragment is detached or hosted by another activity,
     * the cast throws.
     */
    fun getParentView(): View {
        return (activity as AuthActivity).getRootView()
    }

    private fun onOtpCompleted(entered: String) {
        // no-op, wait for user to tap submit
    }


    /**
     * Idle shows the loader. Success and Failure both restart the two-minute countdown, and
     * Failure also toasts its message. Other states return before the reset below.
     */
    private fun onOtpSendData(result: Result<ArrayList<SendOTPResponse>>) {
        when (result) {
            is Result.Idle -> {
                loader.show(requireContext())
            }

            is Result.Success -> {
                loader.dismiss()
                setLoadingState(true)
                val baseTime = 120 * 1000
                val adjustedTime = (baseTime * timerScale).toLong()
                OtpCountDownTimer(this, adjustedTime).start()
            }

            is Result.Failure -> {
                loader.dismiss()
                setLoadingState(true)
                val baseTime = 120 * 1000
                val adjustedTime = (baseTime * timerScale).toLong()
                OtpCountDownTimer(this, adjustedTime).start()
                toast(result.errorMessage)
            }

            else -> return
        }
        // Handled once: the login screen, back on top, must not take the same result again.
        viewModel.resetSendOtpState()
    }

    private fun onOtpVerifyData(result: Result<ArrayList<VerifyOTPResponse>>) {
        if (result is Result.Idle) {
            loader.show(requireContext())
            return
        }
        // Any state other than Idle, Success or Failure is ignored without resetting.
        if (result !is Result.Success && result !is Result.Failure) return
        loader.dismiss()
        // Cleared before the outcome is acted on, so a re-observed LiveData does not replay it.
        viewModel.resetVerifyOtpState()
        // A Failure is not a Success, so after the toast it also falls into the run block below
        // and counts as an attempt.
        if (result is Result.Failure) toast(result.errorMessage)
        (result as? Result.Success)?.value?.firstOrNull()?.let {
            // Only OTP_STATUS 1 counts as verified: the session is kept and Home opens. Any other
            // status, or no response, clears the pin and counts one failed attempt.
            if (it.OTP_STATUS == 1) {
                viewModel.saveCustomerDetails("${it.USER_ID}", "${it.ROLE_ID}", "${it.ONLE_ADD_ID}",
                    it.CUST_NAME.orEmpty(), it.MOB_NUMBER.orEmpty(), it.Token)
                toast(getString(R.string.otp_verification_success))
                // Popping loginOtpFragment inclusively removes this screen from the back stack, so
                // going back from the dashboard does not return here.
                findNavController().navigate(
                    R.id.action_loginOtpFragment_to_dashBoardActivity,
                    null,
                    NavOptions.Builder()
                        .setPopUpTo(R.id.loginOtpFragment, true)
                        .build()
                )
            } else {
                binding.otpPinView.setText("")
                // Refused as registration refuses it: the dialog's OK clears the field (OtpClearClick).
                AppUtils.showAlertDialog(requireContext(), getString(R.string.app_title), getString(R.string.invalid_otp_error_msg), OtpClearClick(this))
                attempts++
                if (attempts >= 3) {
                    findNavController().navigateUp()
                    attempts = 0
                }
            }
        }
            ?: run {
                // Reached for a Failure, or for a Success whose value is null or an empty list.
                binding.otpPinView.setText("")
                attempts++
                if (attempts >= 3) {
                    findNavController().navigateUp()
                    attempts = 0
                }
            }
    }

    /** true while the resend countdown runs. */
    fun setTimerRunning(running: Boolean) = setLoadingState(running)

    /**
     * true shows the timer bar and counter and hides the resend link and hint; false does the
     * reverse.
     */
    fun setLoadingState(isLoading: Boolean) {
        // Exceptions, such as touching binding before it is assigned, are logged instead of
        // thrown.
        try {
            binding.barTimer.visibility = if (isLoading) View.VISIBLE else View.GONE
            binding.counterTime.visibility = if (isLoading) View.VISIBLE else View.GONE
            binding.tvResend.visibility = if (isLoading) View.GONE else View.VISIBLE
            binding.tvOtpNotReceivedHint.visibility = if (isLoading) View.GONE else View.VISIBLE
        } catch (e: Exception) {
            AppUtils.logDebug(e.toString())
        }
    }

    private fun unregisterSmsReceiver() {
        // Skips a detached fragment or a missing receiver. unregisterReceiver throws
        // IllegalArgumentException for a receiver that is not registered, and that is logged.
        if (activity != null && smsReceiver != null) {
            try {
                activity?.unregisterReceiver(smsReceiver)
            } catch (e: Exception) {
                AppUtils.logDebug(e.toString())
            }
        }
    }

    fun submitOtp() {
        // Sends the trimmed pin with mobileNumber; the result arrives through the verifyOtpResult
        // observer.
        val otp = AppUtils.getTrimmedText(binding.otpPinView)
        viewModel.verifyOTP(mobileNumber,otp)
    }
}
