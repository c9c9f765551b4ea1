/*
 * Binds a profile screen of document cards, image views, thumbnails and detail texts. The bind
 * method makes 46 find calls under a root; one of the views it finds is turned into a nested
 * ProfileEditBinding. The results go to the constructor, which copies each into a public final
 * field of the same name. The private find helper throws NullPointerException naming a missing id,
 * and otherwise returns the view cast to whatever type the constructor slot asks for. Java
 * evaluates arguments left to right, so views are found in constructor order, the first missing
 * one aborts the rest, and the toolbar binding is built before any text view is looked up.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import org.fenvaren.forex.R;
import org.fenvaren.forex.util.viewutil.TypefacedTextView;

public final class OverviewBinding {

    /**
     * Six cards, found by the ids card_aadhaar to card_voter_id in this order.
     */
    public final MaterialCardView cardAadhaar;
    public final MaterialCardView cardLicense;
    public final MaterialCardView cardPancard;
    public final MaterialCardView cardPassport;
    public final MaterialCardView cardVerificationStatus;
    public final MaterialCardView cardVoterId;

    /**
     * clLogoutContainer is the seventh argument, after the six cards, not the first. Callers must not
     * pass it in first place.
     */
    public final ConstraintLayout clLogoutContainer;

    // ImageViews
    public final AppCompatImageView ivAadhaar;
    /**
     * The image views follow the same order as the cards: aadhaar, license, pancard, passport,
     * verification status and voter id.
     */
    public final AppCompatImageView ivLicense;
    public final AppCompatImageView ivPancard;
    public final AppCompatImageView ivPassport;
    public final AppCompatImageView ivVerificationStatus;
    public final AppCompatImageView ivVoterId;

    // Layouts
    public final RelativeLayout rlAadhaarThumbnail;
    /**
     * rlDocuments is second in this group, between rlAadhaarThumbnail and rlLicenseThumbnail. The five
     * RelativeLayouts share a type and swap without a compile error.
     */
    public final LinearLayout rlDocuments;
    /**
     * If the layout declares a thumbnail as something other than a RelativeLayout, bind throws
     * ClassCastException at this slot.
     */
    public final RelativeLayout rlLicenseThumbnail;
    public final RelativeLayout rlPanThumbnail;
    public final RelativeLayout rlPassportThumbnail;
    public final RelativeLayout rlVoterIdThumbnail;

    /**
     * Built by ProfileEditBinding.bind from the view with id toolbar_profile. If that call throws,
     * bind fails before any tv field is looked up.
     */
    public final ProfileEditBinding toolbarProfile;

    // All TypefacedTextViews (tvAadhaarNumber–tvVoterId)
    public final TypefacedTextView tvAadhaarNumber;
    /**
     * There are 26 text views, listed in alphabetical order of their ids both here and in bind,
     * which makes a misplaced one easy to spot.
     */
    public final TypefacedTextView tvAddress1;
    public final TypefacedTextView tvAddress2;
    public final TypefacedTextView tvCity;
    public final TypefacedTextView tvDistrict;
    public final TypefacedTextView tvDob;
    public final TypefacedTextView tvDrivingLicense;
    public final TypefacedTextView tvEmailMobile;
    public final TypefacedTextView tvFullName;
    public final TypefacedTextView tvGender;
    public final TypefacedTextView tvHeaderName;
    public final TypefacedTextView tvLandmark;
    public final TypefacedTextView tvLicenseExpiry;
    public final TypefacedTextView tvNationality;
    public final TypefacedTextView tvPanNumber;
    public final TypefacedTextView tvPassportExpiry;
    public final TypefacedTextView tvPassportName;
    public final TypefacedTextView tvPassportNumber;
    public final TypefacedTextView tvPincode;
    public final TypefacedTextView tvProfileStatus;
    public final TypefacedTextView tvSavedAddress;
    public final TypefacedTextView tvState;
    public final TypefacedTextView tvUserName;
    public final TypefacedTextView tvVerificationKycStatus;
    public final TypefacedTextView tvVerificationStatus;
    public final TypefacedTextView tvVoterId;

    /**
     * Takes 46 arguments and assigns each to its namesake. Nothing is looked up or aliased here,
     * so a caller that skips bind must keep this exact order.
     */
    public OverviewBinding(
            MaterialCardView cardAadhaar,
            MaterialCardView cardLicense,
            MaterialCardView cardPancard,
            MaterialCardView cardPassport,
            MaterialCardView cardVerificationStatus,
            MaterialCardView cardVoterId,

            ConstraintLayout clLogoutContainer,

            AppCompatImageView ivAadhaar,
            AppCompatImageView ivLicense,
            AppCompatImageView ivPancard,
            AppCompatImageView ivPassport,
            AppCompatImageView ivVerificationStatus,
            AppCompatImageView ivVoterId,

            RelativeLayout rlAadhaarThumbnail,
            LinearLayout rlDocuments,
            RelativeLayout rlLicenseThumbnail,
            RelativeLayout rlPanThumbnail,
            RelativeLayout rlPassportThumbnail,
            RelativeLayout rlVoterIdThumbnail,

            ProfileEditBinding toolbarProfile,

            TypefacedTextView tvAadhaarNumber,
            TypefacedTextView tvAddress1,
            TypefacedTextView tvAddress2,
            TypefacedTextView tvCity,
            TypefacedTextView tvDistrict,
            TypefacedTextView tvDob,
            TypefacedTextView tvDrivingLicense,
            TypefacedTextView tvEmailMobile,
            TypefacedTextView tvFullName,
            TypefacedTextView tvGender,
            TypefacedTextView tvHeaderName,
            TypefacedTextView tvLandmark,
            TypefacedTextView tvLicenseExpiry,
            TypefacedTextView tvNationality,
            TypefacedTextView tvPanNumber,
            TypefacedTextView tvPassportExpiry,
            TypefacedTextView tvPassportName,
            TypefacedTextView tvPassportNumber,
            TypefacedTextView tvPincode,
            TypefacedTextView tvProfileStatus,
            TypefacedTextView tvSavedAddress,
            TypefacedTextView tvState,
            TypefacedTextView tvUserName,
            TypefacedTextView tvVerificationKycStatus,
            TypefacedTextView tvVerificationStatus,
            TypefacedTextView tvVoterId
    ) {

        this.cardAadhaar = cardAadhaar;
        this.cardLicense = cardLicense;
        this.cardPancard = cardPancard;
        this.cardPassport = cardPassport;
        this.cardVerificationStatus = cardVerificationStatus;
        this.cardVoterId = cardVoterId;

        // Set from the seventh argument.
        this.clLogoutContainer = clLogoutContainer;

        this.ivAadhaar = ivAadhaar;
        this.ivLicense = ivLicense;
        this.ivPancard = ivPancard;
        this.ivPassport = ivPassport;
        this.ivVerificationStatus = ivVerificationStatus;
        this.ivVoterId = ivVoterId;

        this.rlAadhaarThumbnail = rlAadhaarThumbnail;
        this.rlDocuments = rlDocuments;
        this.rlLicenseThumbnail = rlLicenseThumbnail;
        this.rlPanThumbnail = rlPanThumbnail;
        this.rlPassportThumbnail = rlPassportThumbnail;
        this.rlVoterIdThumbnail = rlVoterIdThumbnail;

        // Stored as the already built nested binding, not as a view.
        this.toolbarProfile = toolbarProfile;

        this.tvAadhaarNumber = tvAadhaarNumber;
        this.tvAddress1 = tvAddress1;
        this.tvAddress2 = tvAddress2;
        this.tvCity = tvCity;
        this.tvDistrict = tvDistrict;
        this.tvDob = tvDob;
        this.tvDrivingLicense = tvDrivingLicense;
        this.tvEmailMobile = tvEmailMobile;
        this.tvFullName = tvFullName;
        this.tvGender = tvGender;
        this.tvHeaderName = tvHeaderName;
        this.tvLandmark = tvLandmark;
        this.tvLicenseExpiry = tvLicenseExpiry;
        this.tvNationality = tvNationality;
        this.tvPanNumber = tvPanNumber;
        this.tvPassportExpiry = tvPassportExpiry;
        this.tvPassportName = tvPassportName;
        this.tvPassportNumber = tvPassportNumber;
        this.tvPincode = tvPincode;
        this.tvProfileStatus = tvProfileStatus;
        this.tvSavedAddress = tvSavedAddress;
        this.tvState = tvState;
        this.tvUserName = tvUserName;
        this.tvVerificationKycStatus = tvVerificationKycStatus;
        this.tvVerificationStatus = tvVerificationStatus;
        this.tvVoterId = tvVoterId;
    }

    /** Looks up every view of R.layout.fragment_customer_profile in view; a missing one throws, naming its id. */
    public static OverviewBinding bind(View view) {
        // Each find call's type parameter is inferred from the matching constructor parameter. The
        // real cast, for example to MaterialCardView, therefore happens here in bind, and a view
        // of the wrong class throws ClassCastException here rather than inside find.
        return new OverviewBinding(
                find(view, R.id.card_aadhaar),
                find(view, R.id.card_license),
                find(view, R.id.card_pancard),
                find(view, R.id.card_passport),
                find(view, R.id.card_verification_status),
                find(view, R.id.card_voter_id),
                find(view, R.id.cl_logout_container),
                find(view, R.id.iv_aadhaar),
                find(view, R.id.iv_license),
                find(view, R.id.iv_pancard),
                find(view, R.id.iv_passport),
                find(view, R.id.iv_verification_status),
                find(view, R.id.iv_voter_id),
                find(view, R.id.rl_aadhaar_thumbnail),
                find(view, R.id.rl_documents),
                find(view, R.id.rl_license_thumbnail),
                find(view, R.id.rl_pan_thumbnail),
                find(view, R.id.rl_passport_thumbnail),
                find(view, R.id.rl_voter_id_thumbnail),
                ProfileEditBinding.bind(find(view, R.id.toolbar_profile)),
                find(view, R.id.tv_aadhaar_number),
                find(view, R.id.tv_address_1),
                find(view, R.id.tv_address_2),
                find(view, R.id.tv_city),
                find(view, R.id.tv_district),
                find(view, R.id.tv_dob),
                find(view, R.id.tv_driving_license),
                find(view, R.id.tv_email_mobile),
                find(view, R.id.tv_full_name),
                find(view, R.id.tv_gender),
                find(view, R.id.tv_header_name),
                find(view, R.id.tv_landmark),
                find(view, R.id.tv_license_expiry),
                find(view, R.id.tv_nationality),
                find(view, R.id.tv_pan_number),
                find(view, R.id.tv_passport_expiry),
                find(view, R.id.tv_passport_name),
                find(view, R.id.tv_passport_number),
                find(view, R.id.tv_pincode),
                find(view, R.id.tv_profile_status),
                find(view, R.id.tv_saved_address),
                find(view, R.id.tv_state),
                find(view, R.id.tv_user_name),
                find(view, R.id.tv_verification_kyc_status),
                find(view, R.id.tv_verification_status),
                find(view, R.id.tv_voter_id));
    }

    /**
     * Returns the view with the given id under root, cast to the caller's T. Because T is erased,
     * the only checked cast happens at the caller, and the unchecked warning is suppressed for
     * that reason.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        // findViewById also matches root itself if its own id equals id.
        View view = root.findViewById(id);
        if (view == null) {
            // The message carries the resource name in package:type/name form instead of the raw
            // int, so a failure names the layout id directly.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        // After erasure this is a cast to View, so it cannot fail here.
        return (T) view;
    }
}
