/*
 * Handles a tap on the passport upload control of the customer profile screen, reading the
 * fragment's mProfile. Nothing happens without a loaded profile, and a missing passport number
 * only shows a caution snackbar. With a number and a stored image, the file opens in the document
 * viewer. With a number but no image, the other documents are checked and their flags go to
 * showDialog, with the passport slot set to false.
 */
package app.editprofile;

import android.os.Bundle;
import android.view.View;

import app.coroutines.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.fenvaren.forex.R;
import org.fenvaren.forex.data.api.response.GetUserProfileResponse;
import org.fenvaren.forex.ui.home.profile.CustomerProfileFragment;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener in Kotlin function form that takes the tapped view, which is only null-checked.
 */
public final class PassportUploadClick extends Lambda<Unit> implements Function1<View, Unit> {
  /**
   * Fragment that supplies the profile, view model and navigation for each branch.
   */
  public final CustomerProfileFragment fragment;

  public PassportUploadClick(CustomerProfileFragment customerProfileFragment) {
    super(1);
    this.fragment = customerProfileFragment;
  }

  @Override
  public final Unit invoke(View obj) {
    Intrinsics.checkNotNullParameter(obj, "it");
    // No loaded profile means no action and no message.
    if (CustomerProfileFragment.hasProfile(this.fragment)) {
      GetUserProfileResponse profile = this.fragment.mProfile;
      if (profile == null) {
        // Raises UninitializedPropertyAccessException naming mProfile when it is still null, so
        // the throw after it is unreachable.
        Intrinsics.throwUninitializedPropertyAccessException("mProfile");
        throw null;
      }
      String pass_number = profile.getPASS_NUMBER();
      // Only the number gates the flow here; the passport name is not checked before viewing or
      // before the dialog.
      if (!(pass_number == null || pass_number.length() == 0)) {
        profile = this.fragment.mProfile;
        if (profile == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mProfile");
          throw null;
        }
        String pass_image = profile.getPASS_IMAGE();
        // An image path means an upload already exists, so the tap opens it rather than asking for
        // another.
        if (!(pass_image == null || pass_image.length() == 0)) {
          // passport already uploaded: open it in the document viewer
          Bundle bundle = new Bundle();
          bundle.putString("doc_type", "PASSPORT");
          profile = this.fragment.mProfile;
          if (profile == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mProfile");
            throw null;
          }
          // "2" marks a path ending in lowercase .pdf and "1" anything else, e.g. "pp.jpg" or
          // "pp.PDF".
          bundle.putString("file_type", String.valueOf(profile.getPASS_IMAGE()).endsWith(".pdf") ? "2" : "1");
          // No separator is inserted: base "B/" plus path "pp.jpg" yields "B/pp.jpg".
          StringBuilder builder = new StringBuilder().append(this.fragment.getViewModel().getImageUrl());
          profile = this.fragment.mProfile;
          if (profile == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mProfile");
            throw null;
          }
          bundle.putString("url", builder.append(profile.getPASS_IMAGE()).toString());
          NavHostFragment.findNavController(this.fragment).navigate(R.id.action_profile_to_document_viewer, bundle);
        } else {
          // a document counts as valid when it is not entered at all or is entered completely
          profile = this.fragment.mProfile;
          if (profile == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mProfile");
            throw null;
          }
          String pan_image = profile.getPAN_IMAGE();
          // PAN is judged by its image only, so an absent PAN image gives false rather than the
          // empty-means-valid result the other documents get.
          boolean panValid = !(pan_image == null || pan_image.length() == 0);
          profile = this.fragment.mProfile;
          if (profile == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mProfile");
            throw null;
          }
          String aadhar_no = profile.getAADHAR_NO();
          boolean aadhaarValid;
          // An empty Aadhaar number makes Aadhaar valid; with a number, the image must be
          // non-empty.
          if (aadhar_no == null || aadhar_no.length() == 0) {
            aadhaarValid = true;
          } else {
            profile = this.fragment.mProfile;
            if (profile == null) {
              Intrinsics.throwUninitializedPropertyAccessException("mProfile");
              throw null;
            }
            aadhar_no = profile.getAADHAR_NO();
            if (!(aadhar_no == null || aadhar_no.length() == 0)) {
              profile = this.fragment.mProfile;
              if (profile == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mProfile");
                throw null;
              }
              String aadhar_image = profile.getAADHAR_IMAGE();
              aadhaarValid = !(aadhar_image == null || aadhar_image.length() == 0);
            } else {
              aadhaarValid = false;
            }
          }
          profile = this.fragment.mProfile;
          if (profile == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mProfile");
            throw null;
          }
          String voter_id_no = profile.getVOTER_ID_NO();
          boolean voterIdValid;
          // Voter ID: number "V" with image "v.jpg" gives true, number "V" with no image gives
          // false, and no number gives true.
          if (voter_id_no == null || voter_id_no.length() == 0) {
            voterIdValid = true;
          } else {
            profile = this.fragment.mProfile;
            if (profile == null) {
              Intrinsics.throwUninitializedPropertyAccessException("mProfile");
              throw null;
            }
            voter_id_no = profile.getVOTER_ID_NO();
            if (!(voter_id_no == null || voter_id_no.length() == 0)) {
              profile = this.fragment.mProfile;
              if (profile == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mProfile");
                throw null;
              }
              String voter_id_image = profile.getVOTER_ID_IMAGE();
              voterIdValid = !(voter_id_image == null || voter_id_image.length() == 0);
            } else {
              voterIdValid = false;
            }
          }
          profile = this.fragment.mProfile;
          if (profile == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mProfile");
            throw null;
          }
          String driving_license_no = profile.getDRIVING_LICENSE_NO();
          boolean drivingLicenseValid;
          // Driving licence uses the same number-then-image test.
          if (driving_license_no == null || driving_license_no.length() == 0) {
            drivingLicenseValid = true;
          } else {
            profile = this.fragment.mProfile;
            if (profile == null) {
              Intrinsics.throwUninitializedPropertyAccessException("mProfile");
              throw null;
            }
            driving_license_no = profile.getDRIVING_LICENSE_NO();
            if (!(driving_license_no == null || driving_license_no.length() == 0)) {
              profile = this.fragment.mProfile;
              if (profile == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mProfile");
                throw null;
              }
              String driving_license_image = profile.getDRIVING_LICENSE_IMAGE();
              drivingLicenseValid = !(driving_license_image == null || driving_license_image.length() == 0);
            } else {
              drivingLicenseValid = false;
            }
          }
          // Passport sits in the second position, as in the other handlers, and is passed as false
          // because its image is missing on this path.
          CustomerProfileFragment.showDialog(this.fragment, panValid, false, aadhaarValid, voterIdValid, drivingLicenseValid);
        }
      } else {
        // Reached when the passport number is null or empty; only the
        // add_passport_and_then_upload_passport_msg string is shown as a caution snackbar.
        View fragmentContainer = this.fragment.getFragmentContainer();
        String message = this.fragment.getString(R.string.add_passport_and_then_upload_passport_msg);
        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.add_p…then_upload_passport_msg)");
        AppUtils.showCautionSnackbar(fragmentContainer, message);
      }
    }
    return Unit.INSTANCE;
  }
}
