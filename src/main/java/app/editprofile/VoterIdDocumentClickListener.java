/*
 * Handles a tap on the voter ID entry of the customer profile screen, but only once the fragment's
 * hasProfile check passes. If the profile has both a voter ID number and an image, it opens the
 * document viewer for that image. If it has a number but no image, it computes completeness flags
 * for PAN, passport, Aadhar and driving license and passes them to the fragment's showDialog. If
 * it has no number, it shows a caution snackbar. Each read of mProfile is guarded, and a null
 * value raises UninitializedPropertyAccessException.
 */
package app.editprofile;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import app.coroutines.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.fenvaren.forex.R;
import org.fenvaren.forex.data.api.response.GetUserProfileResponse;
import org.fenvaren.forex.ui.home.profile.CustomerProfileFragment;

/**
 * Kotlin Function1 over View whose invoke is the click body; its only state is the fragment it
 * reads from.
 */
public final class VoterIdDocumentClickListener extends Lambda<Unit> implements Function1<View, Unit> {

    /**
     * Read on every click, so the decision follows the profile loaded at that time.
     */
    public final CustomerProfileFragment fragment;

    public VoterIdDocumentClickListener(CustomerProfileFragment profileFragment) {
        // Arity 1 for Kotlin's Lambda base, matching invoke's single View argument.
        super(1);
        this.fragment = profileFragment;
    }

    @Override
    public final Unit invoke(View obj) {
        View it = (View) obj;
        // The Kotlin runtime throws for a null view; the view is not used after this.
        Intrinsics.checkNotNullParameter(it, "it");
        // If the check fails, nothing is shown and the click just returns Unit.
        if (CustomerProfileFragment.hasProfile(this.fragment)) {
            GetUserProfileResponse profile = this.fragment.mProfile;
            // A null mProfile is treated like an unset lateinit property: the call throws, and the
            // throw null after it only keeps Java's flow analysis satisfied.
            if (profile == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mProfile");
                throw null;
            }
            CharSequence voter_ID_NO = profile.getVOTER_ID_NO();
            // An empty voter ID number is handled the same as a null one and leads to the
            // snackbar.
            if (!(voter_ID_NO == null || voter_ID_NO.length() == 0)) {
                GetUserProfileResponse profile2 = this.fragment.mProfile;
                if (profile2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mProfile");
                    throw null;
                }
                CharSequence voter_ID_IMAGE = profile2.getVOTER_ID_IMAGE();
                // With the image present the viewer opens directly; otherwise the upload dialog is
                // shown.
                if (!(voter_ID_IMAGE == null || voter_ID_IMAGE.length() == 0)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("doc_type", "VOTERID");
                    GetUserProfileResponse profile3 = this.fragment.mProfile;
                    if (profile3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mProfile");
                        throw null;
                    }
                    // File type "2" marks names ending in ".pdf" and "1" anything else. The match
                    // is case-sensitive, so "v.pdf" gives "2" and "v.png" gives "1".
                    bundle.putString("file_type", String.valueOf(profile3.getVOTER_ID_IMAGE()).endsWith(".pdf") ? "2" : "1");
                    StringBuilder url = new StringBuilder().append(this.fragment.getViewModel().getImageUrl());
                    GetUserProfileResponse profile4 = this.fragment.mProfile;
                    if (profile4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mProfile");
                        throw null;
                    }
                    // The prefix from the view model and the stored image value are joined with
                    // nothing between them: prefix "P/" and image "v.png" give "P/v.png".
                    bundle.putString("url", url.append(profile4.getVOTER_ID_IMAGE()).toString());
                    // Uses the same viewer action as the other document entries, so the viewer
                    // tells them apart by doc_type.
                    FragmentKt.findNavController(this.fragment).navigate(R.id.action_profile_to_document_viewer, bundle);
                } else {
                    GetUserProfileResponse profile5 = this.fragment.mProfile;
                    if (profile5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mProfile");
                        throw null;
                    }
                    CharSequence pAN_IMAGE = profile5.getPAN_IMAGE();
                    // PAN counts as available when its image is present; its number is not
                    // consulted.
                    boolean panAvailable = !(pAN_IMAGE == null || pAN_IMAGE.length() == 0);
                    GetUserProfileResponse profile6 = this.fragment.mProfile;
                    if (profile6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mProfile");
                        throw null;
                    }
                    // A document counts as valid when it is absent or complete
                    CharSequence pASS_NUMBER = profile6.getPASS_NUMBER();
                    boolean passportValid;
                    // For the passport, a missing number means valid, while a present number also
                    // needs a name and an image. Number "A1", name "N" and an empty image give
                    // false.
                    if (pASS_NUMBER == null || pASS_NUMBER.length() == 0) {
                        passportValid = true;
                    } else {
                        GetUserProfileResponse profile7 = this.fragment.mProfile;
                        if (profile7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mProfile");
                            throw null;
                        }
                        CharSequence pASS_NUMBER2 = profile7.getPASS_NUMBER();
                        if (!(pASS_NUMBER2 == null || pASS_NUMBER2.length() == 0)) {
                            GetUserProfileResponse profile8 = this.fragment.mProfile;
                            if (profile8 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mProfile");
                                throw null;
                            }
                            CharSequence pASS_NAME = profile8.getPASS_NAME();
                            if (!(pASS_NAME == null || pASS_NAME.length() == 0)) {
                                GetUserProfileResponse profile9 = this.fragment.mProfile;
                                if (profile9 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mProfile");
                                    throw null;
                                }
                                CharSequence pASS_IMAGE = profile9.getPASS_IMAGE();
                                passportValid = !(pASS_IMAGE == null || pASS_IMAGE.length() == 0);
                            } else {
                                passportValid = false;
                            }
                        } else {
                            passportValid = false;
                        }
                    }
                    GetUserProfileResponse profile10 = this.fragment.mProfile;
                    if (profile10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mProfile");
                        throw null;
                    }
                    CharSequence aADHAR_NO = profile10.getAADHAR_NO();
                    boolean aadharValid;
                    // Aadhar checks only its number and image, with no name, so number "9" with an
                    // image gives true.
                    if (aADHAR_NO == null || aADHAR_NO.length() == 0) {
                        aadharValid = true;
                    } else {
                        GetUserProfileResponse profile11 = this.fragment.mProfile;
                        if (profile11 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mProfile");
                            throw null;
                        }
                        CharSequence aADHAR_NO2 = profile11.getAADHAR_NO();
                        if (!(aADHAR_NO2 == null || aADHAR_NO2.length() == 0)) {
                            GetUserProfileResponse profile12 = this.fragment.mProfile;
                            if (profile12 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mProfile");
                                throw null;
                            }
                            CharSequence aADHAR_IMAGE = profile12.getAADHAR_IMAGE();
                            aadharValid = !(aADHAR_IMAGE == null || aADHAR_IMAGE.length() == 0);
                        } else {
                            aadharValid = false;
                        }
                    }
                    GetUserProfileResponse profile13 = this.fragment.mProfile;
                    if (profile13 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mProfile");
                        throw null;
                    }
                    CharSequence dRIVING_LICENSE_NO = profile13.getDRIVING_LICENSE_NO();
                    boolean drivingLicenseValid;
                    // The driving license follows the same number-then-image rule, giving the
                    // dialog a real value for that slot here.
                    if (dRIVING_LICENSE_NO == null || dRIVING_LICENSE_NO.length() == 0) {
                        drivingLicenseValid = true;
                    } else {
                        GetUserProfileResponse profile14 = this.fragment.mProfile;
                        if (profile14 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mProfile");
                            throw null;
                        }
                        CharSequence dRIVING_LICENSE_NO2 = profile14.getDRIVING_LICENSE_NO();
                        if (!(dRIVING_LICENSE_NO2 == null || dRIVING_LICENSE_NO2.length() == 0)) {
                            GetUserProfileResponse profile15 = this.fragment.mProfile;
                            if (profile15 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mProfile");
                                throw null;
                            }
                            CharSequence dRIVING_LICENSE_IMAGE = profile15.getDRIVING_LICENSE_IMAGE();
                            drivingLicenseValid = !(dRIVING_LICENSE_IMAGE == null || dRIVING_LICENSE_IMAGE.length() == 0);
                        } else {
                            drivingLicenseValid = false;
                        }
                    }
                    // The argument order is PAN, passport, Aadhar, voter ID, driving license. The
                    // voter ID slot is always false here, because this branch runs only when its
                    // image is missing.
                    CustomerProfileFragment.showDialog(this.fragment, panAvailable, passportValid, aadharValid, false, drivingLicenseValid);
                }
            } else {
                // With no voter ID number, the add_voter_id_and_then_upload_voter_id_msg text is
                // shown as a caution snackbar on the fragment's container view instead of any
                // dialog.
                View w0 = this.fragment.getFragmentContainer();
                String g0 = this.fragment.getString(R.string.add_voter_id_and_then_upload_voter_id_msg);
                // The Kotlin runtime throws if getString returned null.
                Intrinsics.checkNotNullExpressionValue(g0, "getString(R.string.add_v…then_upload_voter_id_msg)");
                AppUtils.showCautionSnackbar(w0, g0);
            }
        }
        return Unit.INSTANCE;
    }
}
