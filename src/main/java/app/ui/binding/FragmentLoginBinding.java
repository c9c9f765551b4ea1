/*
 * Holds the login screen's views in final fields set once by the constructor. It keeps no root
 * view and has no bind method, so the views must already be found when they reach it.
 */
package app.ui.binding;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import org.fenvaren.forex.util.viewutil.CustomTextInputEditText;
import android.widget.LinearLayout;
import com.google.android.material.textfield.TextInputLayout;
import android.view.View;

/**
 * Views of fragment_login, found by id as a generated view binding finds them.
 */
public final class FragmentLoginBinding {
    public final AppCompatButton btnSendOtp;
    public final CustomTextInputEditText etMobileNumber;
    public final AppCompatImageView ivBack;
    public final LinearLayout llRegisterHere;
    public final TextInputLayout tilMobileNumber;

    /**
     * Assigns the five views unchanged and checks none of them for null. tilMobileNumber and
     * etMobileNumber are two distinct views: one is a TextInputLayout and the other is the edit
     * text.
     */
    public FragmentLoginBinding(AppCompatButton btnSendOtp, CustomTextInputEditText etMobileNumber, AppCompatImageView ivBack, LinearLayout llRegisterHere, TextInputLayout tilMobileNumber) {
        this.btnSendOtp = btnSendOtp;
        this.etMobileNumber = etMobileNumber;
        this.ivBack = ivBack;
        this.llRegisterHere = llRegisterHere;
        this.tilMobileNumber = tilMobileNumber;
    }
}
