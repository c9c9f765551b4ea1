/*
 * Binds an OTP validation layout and checks that every required view exists. bind looks up nine
 * views and checks each one against its id. Only then does it cast the root and build the binding
 * through the public constructor, which stores the fields and sets otpView to the same pin view.
 * Calling the constructor directly skips that check.
 */
package app.ui.binding;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.LinearLayout;
import org.fenvaren.forex.ui.auth.OtpPinView;
import android.widget.ProgressBar;
import org.fenvaren.forex.util.viewutil.TypefacedTextView;
import android.view.View;

import org.fenvaren.forex.R;

/**
 * Views of fragment_validate_otp, found by id as a generated view binding finds them.
 */
public final class FragmentValidateOtpBinding {
    public final ConstraintLayout rootView;
    public final OtpPinView otpPinView;
    public final TypefacedTextView tvResend;
    public final TypefacedTextView tvEnterOtpSentHint;
    public final AppCompatImageView ivBack;
    public final AppCompatButton btnSubmit;
    public final ProgressBar barTimer;
    public final TypefacedTextView counterTime;
    public final TypefacedTextView tvOtpNotReceivedHint;
    public final LinearLayout llResendOtp;
    /** otp_pin_view under the name StateObserver 12 clears it by. */
    public final OtpPinView otpView;

    /**
     * Plain field storage with no checks; only bind ensures the fields are non-null.
     */
    public FragmentValidateOtpBinding(ConstraintLayout rootView, OtpPinView otpPinView, TypefacedTextView tvResend, TypefacedTextView tvEnterOtpSentHint, AppCompatImageView ivBack, AppCompatButton btnSubmit, ProgressBar barTimer, TypefacedTextView counterTime, TypefacedTextView tvOtpNotReceivedHint, LinearLayout llResendOtp) {
        this.rootView = rootView;
        this.otpPinView = otpPinView;
        this.tvResend = tvResend;
        this.tvEnterOtpSentHint = tvEnterOtpSentHint;
        this.ivBack = ivBack;
        this.btnSubmit = btnSubmit;
        this.barTimer = barTimer;
        this.counterTime = counterTime;
        this.tvOtpNotReceivedHint = tvOtpNotReceivedHint;
        this.llResendOtp = llResendOtp;
        this.otpView = otpPinView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * All nine lookups run before any check; a null view fails at the first findViewById with
     * NullPointerException, before the loop can report a missing id.
     */
    public static FragmentValidateOtpBinding bind(View view) {
        OtpPinView otpPinView = view.findViewById(R.id.otp_pin_view);
        TypefacedTextView tvResend = view.findViewById(R.id.tv_resend);
        TypefacedTextView tvEnterOtpSentHint = view.findViewById(R.id.tv_enter_otp_sent_hint);
        AppCompatImageView ivBack = view.findViewById(R.id.iv_back);
        AppCompatButton btnSubmit = view.findViewById(R.id.btn_submit);
        ProgressBar barTimer = view.findViewById(R.id.bar_timer);
        TypefacedTextView counterTime = view.findViewById(R.id.counter_time);
        TypefacedTextView tvOtpNotReceivedHint = view.findViewById(R.id.tv_otp_not_received_hint);
        LinearLayout llResendOtp = view.findViewById(R.id.ll_resend_otp);
        // Each pair holds a found view and its id, with the int id boxed to Integer to fit the
        // Object array. Pairs are checked in array order, and the first null ends the loop with an
        // exception. For example, if only tv_resend is missing, the otp_pin_view pair passes and
        // the tv_resend pair throws, with a message giving its resource name in package:type/entry
        // form.
        for (Object[] found : new Object[][]{{otpPinView, R.id.otp_pin_view}, {tvResend, R.id.tv_resend}, {tvEnterOtpSentHint, R.id.tv_enter_otp_sent_hint}, {ivBack, R.id.iv_back}, {btnSubmit, R.id.btn_submit}, {barTimer, R.id.bar_timer}, {counterTime, R.id.counter_time}, {tvOtpNotReceivedHint, R.id.tv_otp_not_received_hint}, {llResendOtp, R.id.ll_resend_otp}}) {
            if (found[0] == null) {
                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName((Integer) found[1]));
            }
        }
        // The root cast comes after the checks, so a root that is not a ConstraintLayout, with all
        // views present, throws ClassCastException here instead.
        return new FragmentValidateOtpBinding((ConstraintLayout) view, otpPinView, tvResend, tvEnterOtpSentHint, ivBack, btnSubmit, barTimer, counterTime, tvOtpNotReceivedHint, llResendOtp);
    }
}
