package app.ui.binding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import org.fenvaren.forex.util.viewutil.CustomTextInputEditText;

/**
 * Views of fragment_upload_documents (the student details of an education transfer) that
 * SwiftEducationDetailsFragment keeps after finding them by id.
 */
public final class FragmentUploadDocumentsBinding {
    public final ConstraintLayout clBtnProceed;
    public final CustomTextInputEditText etBenPassport;
    public final CustomTextInputEditText etDob;
    /** The date of birth field again, under the name the date picker's callback writes. */
    public final CustomTextInputEditText etDateOfBirth;
    public final CustomTextInputEditText etStudentId;
    public final CustomTextInputEditText etStudentName;
    public final AppCompatImageView ivBack;

    public FragmentUploadDocumentsBinding(ConstraintLayout clBtnProceed, CustomTextInputEditText etBenPassport,
                                          CustomTextInputEditText etDob, CustomTextInputEditText etStudentId,
                                          CustomTextInputEditText etStudentName, AppCompatImageView ivBack) {
        this.clBtnProceed = clBtnProceed;
        this.etBenPassport = etBenPassport;
        this.etDob = etDob;
        this.etDateOfBirth = etDob;
        this.etStudentId = etStudentId;
        this.etStudentName = etStudentName;
        this.ivBack = ivBack;
    }
}
