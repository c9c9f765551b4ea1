/*
 * Binds a register OTP validation layout and checks every required view. bind looks up ten views,
 * checks them in order against their ids, then casts the root and builds the binding through the
 * public constructor. The constructor also exposes the pin view a second time as etOtp. This
 * layout has previous and next button containers and no submit button field, and the check order
 * begins with iv_back.
 */
package app.ui.binding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import org.fenvaren.forex.ui.auth.OtpPinView;
import android.widget.ProgressBar;
import org.fenvaren.forex.util.viewutil.TypefacedTextView;
import android.view.View;
import android.widget.LinearLayout;

import org.fenvaren.forex.R;

/**
 * Views of fragment_validate_register_otp, found by id as a generated view binding finds them.
 */
public final class FragmentValidateRegisterOtpBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView ivBack;
    public final ConstraintLayout clBtnPrevious;
    public final ConstraintLayout clBtnNext;
    public final TypefacedTextView tvResend;
    public final TypefacedTextView tvEnterOtpSentHint;
    public final OtpPinView otpPinView;
    public final ProgressBar barTimer;
    public final TypefacedTextView counterTime;
    public final TypefacedTextView tvOtpNotReceivedHint;
    public final LinearLayout llResendOtp;
    /** otp_pin_view under the name UiResultHandler 17 clears it by. */
    public final OtpPinView etOtp;

    /**
     * Stores fields without checks, so a direct call may hold nulls; etOtp and otpPinView are
     * always the same object.
     */
    public FragmentValidateRegisterOtpBinding(ConstraintLayout rootView, AppCompatImageView ivBack, ConstraintLayout clBtnPrevious, ConstraintLayout clBtnNext, TypefacedTextView tvResend, TypefacedTextView tvEnterOtpSentHint, OtpPinView otpPinView, ProgressBar barTimer, TypefacedTextView counterTime, TypefacedTextView tvOtpNotReceivedHint, LinearLayout llResendOtp) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.clBtnPrevious = clBtnPrevious;
        this.clBtnNext = clBtnNext;
        this.tvResend = tvResend;
        this.tvEnterOtpSentHint = tvEnterOtpSentHint;
        this.otpPinView = otpPinView;
        this.barTimer = barTimer;
        this.counterTime = counterTime;
        this.tvOtpNotReceivedHint = tvOtpNotReceivedHint;
        this.llResendOtp = llResendOtp;
        this.etOtp = otpPinView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * A null view fails at the first findViewById with NullPointerException, before the check loop
     * can report anything.
     */
    public static FragmentValidateRegisterOtpBinding bind(View view) {
        AppCompatImageView ivBack = view.findViewById(R.id.iv_back);
        ConstraintLayout clBtnPrevious = view.findViewById(R.id.cl_btn_previous);
        ConstraintLayout clBtnNext = view.findViewById(R.id.cl_btn_next);
        TypefacedTextView tvResend = view.findViewById(R.id.tv_resend);
        TypefacedTextView tvEnterOtpSentHint = view.findViewById(R.id.tv_enter_otp_sent_hint);
        OtpPinView otpPinView = view.findViewById(R.id.otp_pin_view);
        ProgressBar barTimer = view.findViewById(R.id.bar_timer);
        TypefacedTextView counterTime = view.findViewById(R.id.counter_time);
        TypefacedTextView tvOtpNotReceivedHint = view.findViewById(R.id.tv_otp_not_received_hint);
        LinearLayout llResendOtp = view.findViewById(R.id.ll_resend_otp);
        // The first null in array order throws. If both cl_btn_next and otp_pin_view are missing,
        // cl_btn_next is reported, because its pair comes third and the pin view's sixth.
        // getResourceName turns the boxed id back into its package:type/entry name for the
        // message.
        for (Object[] found : new Object[][]{{ivBack, R.id.iv_back}, {clBtnPrevious, R.id.cl_btn_previous}, {clBtnNext, R.id.cl_btn_next}, {tvResend, R.id.tv_resend}, {tvEnterOtpSentHint, R.id.tv_enter_otp_sent_hint}, {otpPinView, R.id.otp_pin_view}, {barTimer, R.id.bar_timer}, {counterTime, R.id.counter_time}, {tvOtpNotReceivedHint, R.id.tv_otp_not_received_hint}, {llResendOtp, R.id.ll_resend_otp}}) {
            if (found[0] == null) {
                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName((Integer) found[1]));
            }
        }
        // The cast runs only after all ten views pass, so a wrong root type shows up as
        // ClassCastException here, not as a missing view.
        return new FragmentValidateRegisterOtpBinding((ConstraintLayout) view, ivBack, clBtnPrevious, clBtnNext, tvResend, tvEnterOtpSentHint, otpPinView, barTimer, counterTime, tvOtpNotReceivedHint, llResendOtp);
    }
}
