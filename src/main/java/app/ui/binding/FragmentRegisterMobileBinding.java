/*
 * Keeps the mobile registration screen's views in final fields set by the public constructor.
 * Nothing here looks views up or holds the root, so the eight views must be found and passed in by
 * the code that creates it.
 */
package app.ui.binding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import org.fenvaren.forex.util.viewutil.CustomTextInputEditText;
import androidx.constraintlayout.widget.Guideline;
import android.widget.LinearLayout;
import com.google.android.material.textfield.TextInputLayout;
import org.fenvaren.forex.util.viewutil.TypefacedTextView;
import android.view.View;

/**
 * Views of fragment_register_mobile, found by id as a generated view binding finds them.
 */
public final class FragmentRegisterMobileBinding {
    public final ConstraintLayout clBtnSendOtp;
    public final CustomTextInputEditText etMobileNumber;
    public final Guideline guideline;
    public final AppCompatImageView ivBack;
    public final AppCompatImageView ivBottomBg;
    public final LinearLayout llLoginHere;
    public final TextInputLayout tilMobileNumber;
    public final TypefacedTextView tvSendOtp;

    /**
     * Stores each argument unchanged, with no null check. ivBack and ivBottomBg share a type, so
     * the compiler will not catch them swapped; the argument order must match the parameter names.
     */
    public FragmentRegisterMobileBinding(ConstraintLayout clBtnSendOtp, CustomTextInputEditText etMobileNumber, Guideline guideline, AppCompatImageView ivBack, AppCompatImageView ivBottomBg, LinearLayout llLoginHere, TextInputLayout tilMobileNumber, TypefacedTextView tvSendOtp) {
        this.clBtnSendOtp = clBtnSendOtp;
        this.etMobileNumber = etMobileNumber;
        this.guideline = guideline;
        this.ivBack = ivBack;
        this.ivBottomBg = ivBottomBg;
        this.llLoginHere = llLoginHere;
        this.tilMobileNumber = tilMobileNumber;
        this.tvSendOtp = tvSendOtp;
    }
}
