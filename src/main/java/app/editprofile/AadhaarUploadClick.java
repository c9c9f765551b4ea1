/*
 * Handles a tap on the Aadhaar upload control of the customer profile screen, reading every field
 * from the fragment's mProfile. With no loaded profile the tap does nothing, and with no Aadhaar
 * number it only shows a caution snackbar. With a number but no image, it checks the other
 * identity documents and passes their flags to the fragment's showDialog. With a number and an
 * image, it opens the stored file in the document viewer through the navigation controller.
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
 * Kotlin function object of arity one, so it can serve as a (View) -> Unit click listener; the
 * tapped view is only null-checked and never otherwise read.
 */
public final class AadhaarUploadClick extends Lambda<Unit> implements Function1<View, Unit> {
  /**
   * Fragment that supplies the profile, view model, strings and navigation controller for every
   * branch.
   */
  public final CustomerProfileFragment fragment;

  public AadhaarUploadClick(CustomerProfileFragment customerProfileFragment) {
    super(1);
    this.fragment = customerProfileFragment;
  }

  @Override
  public final Unit invoke(View obj) {
    // Rejects a null view with an exception before any profile access.
    Intrinsics.checkNotNullParameter(obj, "it");
    // When the fragment reports no profile, the whole body is skipped and the tap has no visible
    // effect.
    if (CustomerProfileFragment.hasProfile(this.fragment)) {
      GetUserProfileResponse profile = this.fragment.mProfile;
      if (profile == null) {
        // mProfile is read again before every use; if it is still null this raises
        // UninitializedPropertyAccessException naming mProfile, so the throw after it is never
        // reached.
        Intrinsics.throwUninitializedPropertyAccessException("mProfile");
        throw null;
      }
      String aadhar_no = profile.getAADHAR_NO();
      // Null and empty numbers are treated alike: either one leads to the snackbar branch instead
      // of upload or viewing.
      if (!(aadhar_no == null || aadhar_no.length() == 0)) {
        profile = this.fragment.mProfile;
        if (profile == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mProfile");
          throw null;
        }
        String aadhar_image = profile.getAADHAR_IMAGE();
        // A non-empty image path means a file is already stored, so the tap shows it instead of
        // offering an upload.
        if (!(aadhar_image == null || aadhar_image.length() == 0)) {
          // Aadhaar already uploaded: open it in the document viewer
          Bundle bundle = new Bundle();
          bundle.putString("doc_type", "AADHAAR");
          profile = this.fragment.mProfile;
          if (profile == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mProfile");
            throw null;
          }
          // The viewer gets "2" for a path ending in .pdf and "1" otherwise; the match is
          // case-sensitive, so "a.pdf" gives "2" while "a.PDF" and "a.jpg" give "1".
          bundle.putString("file_type", String.valueOf(profile.getAADHAR_IMAGE()).endsWith(".pdf") ? "2" : "1");
          // The URL is the view model's image URL followed directly by the stored path, with no
          // separator added: base "B/" and path "x.jpg" give "B/x.jpg".
          StringBuilder builder = new StringBuilder().append(this.fragment.getViewModel().getImageUrl());
          profile = this.fragment.mProfile;
          if (profile == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mProfile");
            throw null;
          }
          bundle.putString("url", builder.append(profile.getAADHAR_IMAGE()).toString());
          NavHostFragment.findNavController(this.fragment).navigate(R.id.action_profile_to_document_viewer, bundle);
        } else {
          // a document counts as valid when it is not entered at all or is entered completely
          profile = this.fragment.mProfile;
          if (profile == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mProfile");
            throw null;
          }
          String pan_image = profile.getPAN_IMAGE();
          // PAN has no number check here. It counts as valid only when its image is present, so a
          // profile without a PAN image yields false.
          boolean panValid = !(pan_image == null || pan_image.length() == 0);
          profile = this.fragment.mProfile;
          if (profile == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mProfile");
            throw null;
          }
          String pass_number = profile.getPASS_NUMBER();
          boolean passportValid;
          // An empty passport number makes the passport valid without looking at its name or
          // image.
          if (pass_number == null || pass_number.length() == 0) {
            passportValid = true;
          } else {
            profile = this.fragment.mProfile;
            if (profile == null) {
              Intrinsics.throwUninitializedPropertyAccessException("mProfile");
              throw null;
            }
            pass_number = profile.getPASS_NUMBER();
            if (!(pass_number == null || pass_number.length() == 0)) {
              profile = this.fragment.mProfile;
              if (profile == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mProfile");
                throw null;
              }
              String pass_name = profile.getPASS_NAME();
              // An entered passport also needs both a name and an image. Number "X1" with an empty
              // name gives false even if an image exists.
              if (!(pass_name == null || pass_name.length() == 0)) {
                profile = this.fragment.mProfile;
                if (profile == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("mProfile");
                  throw null;
                }
                String pass_image = profile.getPASS_IMAGE();
                passportValid = !(pass_image == null || pass_image.length() == 0);
              } else {
                passportValid = false;
              }
            } else {
              passportValid = false;
            }
          }
          profile = this.fragment.mProfile;
          if (profile == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mProfile");
            throw null;
          }
          String voter_id_no = profile.getVOTER_ID_NO();
          boolean voterIdValid;
          // Voter ID and driving licence use a two-field form of the rule: an entered number needs
          // a non-empty image.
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
          // The third flag is false here. In the other upload handlers that position carries the
          // Aadhaar result, so Aadhaar is reported as not valid while the remaining flags describe
          // the other documents.
          CustomerProfileFragment.showDialog(this.fragment, panValid, passportValid, false, voterIdValid, drivingLicenseValid);
        }
      } else {
        // Reached when the Aadhaar number is null or empty. No dialog or navigation happens; only
        // the add_aadhaar_and_then_upload_aadhaar_msg string is shown as a caution snackbar on the
        // fragment's container.
        View fragmentContainer = this.fragment.getFragmentContainer();
        String message = this.fragment.getString(R.string.add_aadhaar_and_then_upload_aadhaar_msg);
        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.add_a…_then_upload_aadhaar_msg)");
        AppUtils.showCautionSnackbar(fragmentContainer, message);
      }
    }
    return Unit.INSTANCE;
  }
}
