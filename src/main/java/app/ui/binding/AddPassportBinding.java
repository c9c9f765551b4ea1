/*
 * Holds the passport step's six views as final fields so screen code reaches them by name; the
 * constructor stores each argument as given and neither looks views up nor checks them.
 */
package app.ui.binding;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import org.fenvaren.forex.util.viewutil.CustomTextInputEditText;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import android.view.View;

/**
 * Views of fragment_add_passport_details, found by id as a generated view binding finds them.
 */
public final class AddPassportBinding {
    public final AppCompatButton btnSaveNext;
    public final CustomTextInputEditText etExpiryDate;
    public final CustomTextInputEditText etName;
    public final CustomTextInputEditText etPassportNumber;
    public final AppCompatImageView ivBack;
    public final MaterialAutoCompleteTextView spinnerTitle;

    /**
     * Three CustomTextInputEditText parameters sit side by side, so swapping two of them compiles
     * and quietly binds the wrong field.
     */
    public AddPassportBinding(AppCompatButton btnSaveNext, CustomTextInputEditText etExpiryDate, CustomTextInputEditText etName, CustomTextInputEditText etPassportNumber, AppCompatImageView ivBack, MaterialAutoCompleteTextView spinnerTitle) {
        this.btnSaveNext = btnSaveNext;
        this.etExpiryDate = etExpiryDate;
        this.etName = etName;
        this.etPassportNumber = etPassportNumber;
        this.ivBack = ivBack;
        this.spinnerTitle = spinnerTitle;
    }
}
