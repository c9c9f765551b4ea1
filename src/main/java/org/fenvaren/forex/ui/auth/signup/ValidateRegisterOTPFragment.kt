/*
 * Collects and verifies a four-digit one-time code for the mobile number passed in the fragment
 * arguments. onViewCreated wires the buttons, the pin view and an SMS receiver to submitOtp, which
 * reads the pin view and hands the number and code to the activity-scoped AuthViewModel. Results
 * come back through observers on verifyOtpResult and sendOtpResult. A two-minute CountDownTimer
 * keeps the resend link hidden through setLoading until it finishes. The timer and the receiver
 * both write to the view binding, so onDestroyView cancels the timer and unregisters the receiver.
 */
package org.fenvaren.forex.ui.auth.signup

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.view.View
import androidx.fragment.app.createViewModelLazy
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.FragmentValidateRegisterOtpBinding
import app.callbacks.StateObserver
import app.callbacks.UiResultHandler
import app.registration.ui.HiltValidateRegisterOtpFragment
import java.util.regex.Pattern
import javax.inject.Inject
import org.fenvaren.forex.R
import org.fenvaren.forex.ui.auth.AuthActivity
import org.fenvaren.forex.ui.auth.AuthViewModel
import app.coroutines.AppUtils.getTrimmedText
import app.coroutines.AppUtils.hideKeyboard
import app.coroutines.AppUtils.installInputFilter
import app.coroutines.AppUtils.logDebug
import app.coroutines.AppUtils.maskMiddle
import app.coroutines.AppUtils.setThrottledClickListener
import app.loader.LoaderDialog
import app.loader.TextWatcherAdapter

@AndroidEntryPoint
class ValidateRegisterOTPFragment : HiltValidateRegisterOtpFragment(R.layout.fragment_validate_register_otp) {
    /**
     * Hilt injects this before onViewCreated runs, and progressDialog exposes the same instance.
     */
    @Inject
    lateinit var loader: LoaderDialog

    lateinit var binding: FragmentValidateRegisterOtpBinding

    /**
     * Scoped to the host activity's store rather than this fragment's, so this instance and its
     * LiveData are shared with anything else in the activity that asks for AuthViewModel.
     */
    val viewModel: AuthViewModel by createViewModelLazy(
        AuthViewModel::class,
        { requireActivity().viewModelStore },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )
    var mobileNumber: String = ""
    private val resendMinutes = 1
    var currentOtp: String = "0"
    /** Resends answered so far; UiResultHandler 17 hides the resend row after the fifth. */
    var resendCount = 0
    /** The resend countdown is this many two-minute steps. */
    val resendMultiplier: Int get() = resendMinutes
    val progressDialog: LoaderDialog get() = loader
    /** The host's root view, where UiResultHandler 17 shows the resend's errors. */
    val rootLayout: View get() = getHostView()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding is lateinit and must be set before any listener, the timer or the receiver
        // touches it.
        binding = FragmentValidateRegisterOtpBinding.bind(view)
        val layout = binding
        setThrottledClickListener(layout.ivBack) {
            requireActivity().onBackPressed()
        }
        setThrottledClickListener(layout.clBtnPrevious) {
            requireActivity().onBackPressed()
        }
        setThrottledClickListener(layout.clBtnNext) {
            submitOtp()
        }
        setThrottledClickListener(layout.tvResend) {
            viewModel.sendOTP(mobileNumber, false)
        }


        // Next stays disabled until the text watcher below sees exactly four characters.
        layout.clBtnNext.isEnabled = false
        arguments?.let {
            // A missing "mobile_number" key yields the text "null" through toString(), not an
            // empty string.
            mobileNumber = it.getString("mobile_number").toString()
            val message = "${getString(R.string.enter_the_otp_sent_to)} <B>${maskMiddle(mobileNumber)}</B>"
            // The two-argument fromHtml needs API 24 (N), so older devices use the single-argument
            // form to render the bold masked number.
            layout.tvEnterOtpSentHint.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY) else Html.fromHtml(
                message
            )
        }


        // Filling every pin box submits at once, without waiting for Next.
        layout.otpPinView.setOtpCompletionListener {
            submitOtp()
        }
        layout.otpPinView.installInputFilter()
        setThrottledClickListener(layout.ivBack) {
            requireActivity().onBackPressed()
        }

        // add listener to enable button when enter all 4 digit of otp
        layout.otpPinView.addTextChangedListener(TextWatcherAdapter { otp ->
            layout.clBtnNext.isEnabled = otp.length == 4
        })

        initSmsReceiver()

        //setup event listeners
        // StateObserver kind 17 hides the loader and acts on the verify result.
        viewModel.verifyOtpResult.observe(viewLifecycleOwner, StateObserver(this, 17))

        // A resend's answer restarts the countdown, up to five times.
        viewModel.sendOtpResult.observe(viewLifecycleOwner, UiResultHandler(this, 17))
        // left out { stands twice: UiResultHandler(17) dismisses the loader on the resend's answer
        viewModel.sendOtpResult.observe(viewLifecycleOwner) {
            // Any emission on sendOtpResult hides the loader, whatever the result.
            loader.setLoader(false, this)
        }
        // } left out

        setLoading(true)
        // resend becomes available when the countdown finishes
        val countDownTimer = object : CountDownTimer((resendMinutes * 120 * 1000).toLong(), 1000) {
            override fun onTick(millis: Long) {
                // For example, millis 95000 gives 95000/60000 = 1 and 95000/1000 % 60 = 35, so the
                // counter shows "01:35".
                layout.counterTime.text = String.format("%02d:%02d", millis / 60000, millis / 1000 % 60)
            }

            override fun onFinish() {
                setLoading(false)
            }
        }
        countDownTimer.start()
        // Stored so that onDestroyView can cancel it. Otherwise a later tick would write to a
        // destroyed view.
        resendTimer = countDownTimer
    }

    // broadcast receiver to auto-fill the otp from a retrieved sms
    private fun initSmsReceiver() {
        smsReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                    intent.extras?.let { extras ->
                        val status = extras.get(SmsRetriever.EXTRA_STATUS) as Status?
                        when (status?.statusCode) {
                            CommonStatusCodes.SUCCESS -> {
                                (extras.get(SmsRetriever.EXTRA_SMS_MESSAGE) as String?)?.let {
                                    // Takes the first run of four consecutive digits anywhere in
                                    // the message, so "code 123456" yields "1234".
                                    val matcher = Pattern.compile("\\d{4}").matcher(it)
                                    if (matcher.find()) {
                                        matcher.group(0)?.let { otp ->
                                            if (otp.isNotEmpty() && otp.length == 4) {
                                                // Setting the text also fires the text watcher,
                                                // which enables Next.
                                                binding.otpPinView.setText(otp)
                                                activity?.let { activity -> hideKeyboard(activity, getHostView()) }
                                                submitOtp()
                                            }
                                        }
                                    }
                                }
                            }
                            CommonStatusCodes.TIMEOUT -> {
                            }
                        }
                    }
                    // Runs on every SMS_RETRIEVED broadcast, whether it succeeded, timed out or
                    // had another status, so the receiver handles a single retrieval.
                    unregisterSmsReceiver()
                }
            }
        }
        val filter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On Android 13 and later, a receiver registered at runtime needs an explicit export
            // flag. SEND_PERMISSION limits senders to holders of that permission.
            activity?.registerReceiver(smsReceiver, filter, SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED)
        } else {
            activity?.registerReceiver(smsReceiver, filter, SmsRetriever.SEND_PERMISSION, null)
        }
        // Starts listening. The matching message or a timeout arrives as the broadcast handled
        // above.
        SmsRetriever.getClient(requireActivity()).startSmsRetriever()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        resendTimer?.cancel()
        resendTimer = null
        unregisterSmsReceiver()
    }

    private var smsReceiver: BroadcastReceiver? = null

    private var resendTimer: CountDownTimer? = null

    var otpSubmitCount = 0

    /**
     * smsReceiver is never cleared, so a receiver that already unregistered itself is unregistered
     * again in onDestroyView. The resulting exception is caught and logged.
     */
    private fun unregisterSmsReceiver() {
        if (activity != null && smsReceiver != null) {
            try {
                activity?.unregisterReceiver(smsReceiver)
            } catch (ex: Exception) {
                logDebug(ex.toString())
            }
        }
    }

    fun submitOtp() {
        // No length check happens here. Callers gate it: Next is enabled only at four characters,
        // the completion listener fires on a full pin, and the SMS path supplies exactly four
        // digits.
        val otp = getTrimmedText(binding.otpPinView)
        viewModel.verifyOTP(mobileNumber, otp)
    }

    fun getHostView(): View {
        // Throws if the fragment is detached or its host is not an AuthActivity.
        return (activity as AuthActivity).getRootView()
    }

    /** true while the resend countdown runs. */
    fun setTimerRunning(running: Boolean) = setLoading(running)

    /**
     * true shows the timer bar and the counter and hides the resend link and the hint, and false
     * reverses each. The try/catch absorbs calls made while the binding is unset.
     */
    fun setLoading(loading: Boolean) {
        try {
            binding.barTimer.visibility = if (loading) View.VISIBLE else View.GONE
            binding.counterTime.visibility = if (loading) View.VISIBLE else View.GONE
            binding.tvResend.visibility = if (loading) View.GONE else View.VISIBLE
            binding.tvOtpNotReceivedHint.visibility = if (loading) View.GONE else View.VISIBLE
        } catch (ex: Exception) {
            logDebug(ex.toString())
        }
    }
}
