/*
 * Drives the OTP countdown: every second it shows the remaining whole seconds on the fragment's
 * progress bar and as an mm:ss label, and when time runs out it calls setLoadingState(false) on
 * the fragment. The seconds pass through the fragment's otp text field before being formatted.
 */
package app.login;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.util.Arrays;

import org.fenvaren.forex.ui.auth.login.ValidateLoginOTPFragment;

import app.coroutines.AppUtils;
import app.ui.binding.FragmentValidateOtpBinding;
import kotlin.jvm.internal.Intrinsics;

public final class OtpCountDownTimer extends CountDownTimer {
    public final ValidateLoginOTPFragment fragment;

    /**
     * j is the total duration in milliseconds; ticks arrive every 1000 ms.
     */
    public OtpCountDownTimer(ValidateLoginOTPFragment validateLoginOTPFragment, long j) {
        super(j, 1000L);
        this.fragment = validateLoginOTPFragment;
    }

    @Override
    public final void onFinish() {
        ValidateLoginOTPFragment fragment = this.fragment;
        // The label is not touched here, so it keeps the value from the last tick.
        this.fragment.setLoadingState(false);
    }

    @Override
    public final void onTick(long j) {
        // Integer division truncates, so 59999 ms left shows as 59.
        long j2 = j / 1000;
        FragmentValidateOtpBinding fragmentValidateLoginOtpBinding = this.fragment.binding;
        if (fragmentValidateLoginOtpBinding != null) {
            // Progress is set in seconds, not milliseconds.
            fragmentValidateLoginOtpBinding.barTimer.setProgress((int) j2);
            // The seconds text is stored on the fragment and read back for formatting.
            this.fragment.setOtpText(String.valueOf(j2));
            ValidateLoginOTPFragment fragment = this.fragment;
            String str = fragment.getOtpText();
            // Shows the remaining seconds as mm:ss
            try {
                if (str.length() == 1) {
                    str = "0" + str;
                }
                // From 60 on the label shows whole minutes plus the rest. For example, 75 gives "01:15"
                // and 9 gives "00:09".
                if (Integer.parseInt(str) >= 60) {
                    String valueOf = String.valueOf(Integer.parseInt(str) % 60);
                    if (valueOf.length() == 1) {
                        valueOf = "0" + valueOf;
                    }
                    FragmentValidateOtpBinding fragmentValidateLoginOtpBinding2 = fragment.binding;
                    if (fragmentValidateLoginOtpBinding2 != null) {
                        TextView textView = fragmentValidateLoginOtpBinding2.counterTime;
                        // Minutes are padded to two digits but not capped, so 6000 seconds gives
                        // "100:00".
                        String format = String.format("%02d:%s", Arrays.copyOf(new Object[]{Integer.parseInt(str) / 60, valueOf}, 2));
                        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                        textView.setText(format);
                    } else {
                        // This throw sits inside the try, so it is caught and logged rather than
                        // leaving onTick.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    FragmentValidateOtpBinding fragmentValidateLoginOtpBinding3 = fragment.binding;
                    if (fragmentValidateLoginOtpBinding3 != null) {
                        TextView textView2 = fragmentValidateLoginOtpBinding3.counterTime;
                        String format2 = String.format("00:%s", Arrays.copyOf(new Object[]{str}, 1));
                        Intrinsics.checkNotNullExpressionValue(format2, "format(format, *args)");
                        textView2.setText(format2);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            } catch (Exception e) {
                // A parse failure or a null binding inside the try only logs, leaving the label
                // unchanged for this tick.
                AppUtils.logDebug(e.toString());
            }
        } else {
            // The outer check is outside the try, so this exception does leave onTick.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
