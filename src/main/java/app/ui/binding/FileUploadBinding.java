/*
 * Resolves the upload sheet's views once, in the private constructor reached through bind, and
 * keeps them in final fields. The header views and the finish button are found first. Each of the
 * five document rows is then a group of four views of the same shape: a ConstraintLayout
 * container, an image, a ProgressBar and a hint text, found in that order by the find helper. A
 * missing id stops binding with a NullPointerException that names it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import org.fenvaren.forex.R;
import org.fenvaren.forex.util.viewutil.TypefacedTextView;

/**
 * Views of R.layout.fragment_file_upload_bottom_sheet: one row per KYC document (PAN, passport,
 * Aadhaar, voter ID, licence) with its icon, spinner and hint, plus the header and the finish button.
 */
public final class FileUploadBinding {
    /**
     * The inflated view itself, so the layout's top element must be a ConstraintLayout.
     */
    public final ConstraintLayout root;
    public final AppCompatImageView ivClose;
    public final AppCompatImageView ivTick;
    public final TypefacedTextView tvRegistrationSuccessful;
    public final TypefacedTextView tvVerifyPanPassport;
    public final AppCompatButton btFinish;
    public final ConstraintLayout clUploadPanCard;
    public final AppCompatImageView ivUploadPan;
    public final ProgressBar pbPanCard;
    public final TypefacedTextView tvUploadPanFileHint;
    public final ConstraintLayout clUploadPassport;
    public final AppCompatImageView ivUploadPassport;
    public final ProgressBar pbPassport;
    public final TypefacedTextView tvUploadPassportFileHint;
    public final ConstraintLayout clUploadAadhaar;
    public final AppCompatImageView ivUploadAadhaar;
    public final ProgressBar pbAadhaar;
    public final TypefacedTextView tvUploadAadhaarFileHint;
    public final ConstraintLayout clUploadVoterId;
    public final AppCompatImageView ivUploadVoterId;
    public final ProgressBar pbVoterId;
    public final TypefacedTextView tvUploadVoterIdFileHint;
    public final ConstraintLayout clUploadLicense;
    public final AppCompatImageView ivUploadLicense;
    public final ProgressBar pbLicense;
    public final TypefacedTextView tvUploadLicenseFileHint;

    /**
     * Ids are looked up in field order, and the first missing one throws. For example, if only
     * pb_passport is absent, the header views and the PAN row's four views are found, and the
     * exception names pb_passport. The object is never returned half built.
     */
    private FileUploadBinding(View view) {
        // The cast runs before any lookup, so a root of another class throws ClassCastException
        // instead of the missing-view error.
        root = (ConstraintLayout) view;
        ivClose = find(view, R.id.iv_close);
        ivTick = find(view, R.id.iv_tick);
        tvRegistrationSuccessful = find(view, R.id.tv_registration_successful);
        tvVerifyPanPassport = find(view, R.id.tv_verify_pan_passport);
        btFinish = find(view, R.id.bt_finish);
        clUploadPanCard = find(view, R.id.cl_upload_pan_card);
        ivUploadPan = find(view, R.id.iv_upload_pan);
        pbPanCard = find(view, R.id.pb_pan_card);
        tvUploadPanFileHint = find(view, R.id.tv_upload_pan_file_hint);
        clUploadPassport = find(view, R.id.cl_upload_passport);
        ivUploadPassport = find(view, R.id.iv_upload_passport);
        pbPassport = find(view, R.id.pb_passport);
        tvUploadPassportFileHint = find(view, R.id.tv_upload_passport_file_hint);
        clUploadAadhaar = find(view, R.id.cl_upload_aadhaar);
        ivUploadAadhaar = find(view, R.id.iv_upload_aadhaar);
        pbAadhaar = find(view, R.id.pb_aadhaar);
        tvUploadAadhaarFileHint = find(view, R.id.tv_upload_aadhaar_file_hint);
        clUploadVoterId = find(view, R.id.cl_upload_voter_id);
        ivUploadVoterId = find(view, R.id.iv_upload_voter_id);
        pbVoterId = find(view, R.id.pb_voter_id);
        tvUploadVoterIdFileHint = find(view, R.id.tv_upload_voter_id_file_hint);
        clUploadLicense = find(view, R.id.cl_upload_license);
        ivUploadLicense = find(view, R.id.iv_upload_license);
        pbLicense = find(view, R.id.pb_license);
        tvUploadLicenseFileHint = find(view, R.id.tv_upload_license_file_hint);
    }

    /** Looks up every view of the layout in view; a missing one throws, naming its id. */
    public static FileUploadBinding bind(View view) {
        return new FileUploadBinding(view);
    }

    /**
     * Erasure turns the cast to T into a cast to View. A view of the wrong class therefore
     * surfaces as a ClassCastException at the assignment in the constructor, not here.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        View view = root.findViewById(id);
        // The message is built from getResourceName, which gives the full package:id/name form
        // instead of the bare integer.
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return (T) view;
    }
}
