/*
 * Countdown for the OTP screen, ticking every second. Each tick stores the remaining whole seconds
 * on the fragment as a string, fills the progress bar with that count, and shows it as mm:ss. When
 * the countdown ends, it clears the fragment's loading state.
 */
package app.registration.ui;

import android.os.CountDownTimer;

import java.util.Arrays;

import org.fenvaren.forex.ui.auth.signup.ValidateRegisterOTPFragment;

import app.coroutines.AppUtils;

public final class OtpCountdownTimer extends CountDownTimer {
    public final ValidateRegisterOTPFragment fragment;

    public OtpCountdownTimer(ValidateRegisterOTPFragment fragment, long millisInFuture) {
        // The interval is 1000 ms, so onTick runs about once per second until millisInFuture runs
        // out.
        super(millisInFuture, 1000L);
        this.fragment = fragment;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Integer division rounds down. For example, 59999 ms gives 59 and "00:59", and 9500 ms
        // gives 9.
        long timeInSec = millisUntilFinished / 1000;
        this.fragment.binding.barTimer.setProgress((int) timeInSec);
        this.fragment.setCurrentOtp(String.valueOf(timeInSec));
        // The value is read back from the fragment, so a failed parse of a changed value lands in
        // the catch below.
        String trimmed = this.fragment.getCurrentOtp();
        try {
            // A single digit gets a leading zero, so 9 becomes "09" and then "00:09".
            if (trimmed.length() == 1) {
                trimmed = "0" + trimmed;
            }
            // From 60 up the value is shown as mm:ss, e.g. 75 gives "01:15". Otherwise it is
            // zero-padded, e.g. 5 gives "00:05".
            if (Integer.parseInt(trimmed) >= 60) {
                String minuteString = String.valueOf(Integer.parseInt(trimmed) % 60);
                if (minuteString.length() == 1) {
                    minuteString = "0" + minuteString;
                }
                String format = String.format("%02d:%s", Arrays.copyOf(new Object[]{Integer.parseInt(trimmed) / 60, minuteString}, 2));
                this.fragment.binding.counterTime.setText(format);
            } else {
                String format2 = String.format("00:%s", Arrays.copyOf(new Object[]{trimmed}, 1));
                this.fragment.binding.counterTime.setText(format2);
            }
        } catch (Exception e) {
            // A formatting or parse failure is only logged; the counter text keeps its last value.
            AppUtils.logDebug(e.toString());
        }
    }

    @Override
    public final void onFinish() {
        // Runs when the countdown reaches zero.
        this.fragment.setLoading(false);
    }
}
