/*
 * Handles a tap on the PAN upload control of the customer profile screen using the fragment's
 * mProfile. Unlike the Aadhaar and passport handlers, it has no number check and no snackbar. A
 * stored PAN image opens in the document viewer; otherwise the other documents are checked and
 * their flags go to showDialog. With no loaded profile the tap does nothing.
 */
package app.editprofile;

import android.os.Bundle;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.fenvaren.forex.R;
import org.fenvaren.forex.data.api.response.GetUserProfileResponse;
import org.fenvaren.forex.ui.home.profile.CustomerProfileFragment;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * Single-argument Kotlin function object used as the (View) -> Unit click listener; the view is
 * only null-checked.
 */
public final class PanUploadClick extends Lambda<Unit> implements Function1<View, Unit> {
  /**
   * Source of the profile, the image base URL and the navigation controller for every branch.
   */
  public final CustomerProfileFragment fragment;

  public PanUploadClick(CustomerProfileFragment customerProfileFragment) {
    super(1);
    this.fragment = customerProfileFragment;
  }

  @Override
  public final Unit invoke(View obj) {
    // A null view fails here, before the profile is touched.
    Intrinsics.checkNotNullParameter(obj, "it");
    // Without a loaded profile every branch is skipped and the tap has no effect.
    if (CustomerProfileFragment.hasProfile(this.fragment)) {
      GetUserProfileResponse profile = this.fragment.mProfile;
      if (profile == null) {
        // A null mProfile at any of these reads raises UninitializedPropertyAccessException naming
        // the property; the throw after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("mProfile");
        throw null;
      }
      String pan_image = profile.getPAN_IMAGE();
      // PAN presence is judged by the image path alone, so a null or empty path always leads to
      // the dialog branch.
      if (!(pan_image == null || pan_image.length() == 0)) {
        // PAN already uploaded: open it in the document viewer
        Bundle bundle = new Bundle();
        bundle.putString("doc_type", "PAN");
        profile = this.fragment.mProfile;
        if (profile == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mProfile");
          throw null;
        }
        // The extension check is case-sensitive: "pan.pdf" maps to "2", while "pan.PDF" or
        // "pan.png" maps to "1".
        bundle.putString("file_type", String.valueOf(profile.getPAN_IMAGE()).endsWith(".pdf") ? "2" : "1");
        // The base image URL and the stored path are joined as plain text, so base "B/" and path
        // "p/pan.pdf" produce "B/p/pan.pdf".
        StringBuilder builder = new StringBuilder().append(this.fragment.getViewModel().getImageUrl());
        profile = this.fragment.mProfile;
        if (profile == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mProfile");
          throw null;
        }
        bundle.putString("url", builder.append(profile.getPAN_IMAGE()).toString());
        NavHostFragment.findNavController(this.fragment).navigate(R.id.action_profile_to_document_viewer, bundle);
      } else {
        // a document counts as valid when it is not entered at all or is entered completely
        profile = this.fragment.mProfile;
        if (profile == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mProfile");
          throw null;
        }
        String pass_number = profile.getPASS_NUMBER();
        boolean passportValid;
        // A missing passport number counts as valid, since nothing was entered that could be
        // incomplete.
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
            // An entered passport needs both a name and an image; if either is null or empty, the
            // flag is false.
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
        String aadhar_no = profile.getAADHAR_NO();
        boolean aadhaarValid;
        // Aadhaar, voter ID and driving licence each use the two-field form of the rule: an empty
        // number gives true, otherwise the image decides. Number "N" with an empty image gives
        // false.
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
        // The first flag holds PAN in every handler's call. It is fixed to false here because no
        // PAN image is stored on this path.
        CustomerProfileFragment.showDialog(this.fragment, false, passportValid, aadhaarValid, voterIdValid, drivingLicenseValid);
      }
    }
    // The result is always Unit; the navigation, dialog or nothing at all is the only effect.
    return Unit.INSTANCE;
  }
}
