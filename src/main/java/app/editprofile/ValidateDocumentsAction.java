/*
 * Click handler that checks the loaded profile's identity documents and, when any entered document
 * is not yet verified, asks the fragment to show a dialog about which documents are complete. It
 * makes two passes over fragment.mProfile. The first stops at the first document whose number is
 * filled in but whose verified flag is not "1", and returns with no dialog if there is none. The
 * second works out one completeness flag per document and passes all five to
 * CustomerProfileFragment.showDialog.
 */
package app.editprofile;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.fenvaren.forex.data.api.response.GetUserProfileResponse;
import org.fenvaren.forex.ui.home.profile.CustomerProfileFragment;

public final class ValidateDocumentsAction extends Lambda implements Function1 {
    /**
     * Host fragment; every step reads fragment.mProfile again rather than keeping a local copy,
     * and each read throws UninitializedPropertyAccessException when it is unset.
     */
    public final CustomerProfileFragment fragment;

    public ValidateDocumentsAction(CustomerProfileFragment customerProfileFragment) {
        super(1);
        this.fragment = customerProfileFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The clicked view is only null-checked and plays no other part.
        Intrinsics.checkNotNullParameter((View) obj, "it");
        GetUserProfileResponse getUserProfileResponse = this.fragment.mProfile;
        if (getUserProfileResponse == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mProfile");
            throw null;
        }
        String pan_NUMBER = getUserProfileResponse.getPAN_NUMBER();
        // In the first pass a null number throws at checkNotNull, but only for documents reached
        // before the pass stops.
        Intrinsics.checkNotNull(pan_NUMBER);
        // Left early at the first entered document that is not verified
        checkVerified:
        {
            // An empty number counts as not entered and skips the flag check. The flag must equal
            // the string "1" exactly, so null or any other value counts as unverified.
            if (pan_NUMBER.length() > 0) {
                GetUserProfileResponse getUserProfileResponse2 = this.fragment.mProfile;
                if (getUserProfileResponse2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mProfile");
                    throw null;
                }
                if (!Intrinsics.areEqual(getUserProfileResponse2.getPAN_VERIFIED(), "1")) {
                    // Leaving the labeled block jumps straight to the second pass, so later
                    // documents go unchecked here. Example: PAN "A1" with flag "1", passport
                    // empty, Aadhaar "B2" with flag "0" stops at Aadhaar.
                    break checkVerified;
                }
            }
            GetUserProfileResponse getUserProfileResponse3 = this.fragment.mProfile;
            if (getUserProfileResponse3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mProfile");
                throw null;
            }
            String pASS_NUMBER = getUserProfileResponse3.getPASS_NUMBER();
            Intrinsics.checkNotNull(pASS_NUMBER);
            if (pASS_NUMBER.length() > 0) {
                GetUserProfileResponse getUserProfileResponse4 = this.fragment.mProfile;
                if (getUserProfileResponse4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mProfile");
                    throw null;
                }
                if (!Intrinsics.areEqual(getUserProfileResponse4.getPASS_VERIFIED(), "1")) {
                    break checkVerified;
                }
            }
            GetUserProfileResponse getUserProfileResponse5 = this.fragment.mProfile;
            if (getUserProfileResponse5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mProfile");
                throw null;
            }
            String aADHAR_NO = getUserProfileResponse5.getAADHAR_NO();
            Intrinsics.checkNotNull(aADHAR_NO);
            if (aADHAR_NO.length() > 0) {
                GetUserProfileResponse getUserProfileResponse6 = this.fragment.mProfile;
                if (getUserProfileResponse6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mProfile");
                    throw null;
                }
                if (!Intrinsics.areEqual(getUserProfileResponse6.getAADHAR_VERIFIED(), "1")) {
                    break checkVerified;
                }
            }
            GetUserProfileResponse getUserProfileResponse7 = this.fragment.mProfile;
            if (getUserProfileResponse7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mProfile");
                throw null;
            }
            String vOTER_ID_NO = getUserProfileResponse7.getVOTER_ID_NO();
            Intrinsics.checkNotNull(vOTER_ID_NO);
            if (vOTER_ID_NO.length() > 0) {
                GetUserProfileResponse getUserProfileResponse8 = this.fragment.mProfile;
                if (getUserProfileResponse8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mProfile");
                    throw null;
                }
                if (!Intrinsics.areEqual(getUserProfileResponse8.getVOTER_ID_VERIFIED(), "1")) {
                    break checkVerified;
                }
            }
            GetUserProfileResponse getUserProfileResponse9 = this.fragment.mProfile;
            if (getUserProfileResponse9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mProfile");
                throw null;
            }
            String dRIVING_LICENSE_NO = getUserProfileResponse9.getDRIVING_LICENSE_NO();
            Intrinsics.checkNotNull(dRIVING_LICENSE_NO);
            // The licence is checked last and, unlike the others, ends the method itself: an empty
            // licence number here means every earlier entered document was verified, so no dialog
            // is shown.
            if (!(dRIVING_LICENSE_NO.length() > 0)) {
                return Unit.INSTANCE;
            }
            GetUserProfileResponse getUserProfileResponse10 = this.fragment.mProfile;
            if (getUserProfileResponse10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mProfile");
                throw null;
            }
            // A verified licence also returns without a dialog; only an unverified licence falls
            // through to the second pass.
            if (Intrinsics.areEqual(getUserProfileResponse10.getDRIVING_LICENSE_VERIFIED(), "1")) {
                return Unit.INSTANCE;
            }
        }
        // Second pass, reached only when some entered document failed its verified check.
        GetUserProfileResponse getUserProfileResponse11 = this.fragment.mProfile;
        if (getUserProfileResponse11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mProfile");
            throw null;
        }
        String pAN_IMAGE = getUserProfileResponse11.getPAN_IMAGE();
        Intrinsics.checkNotNull(pAN_IMAGE);
        // The PAN flag depends only on whether an image is present, not on the number or its
        // verification, and a null PAN image throws at checkNotNull.
        boolean hasPanImage = pAN_IMAGE.length() > 0;
        GetUserProfileResponse getUserProfileResponse12 = this.fragment.mProfile;
        if (getUserProfileResponse12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mProfile");
            throw null;
        }
        String pASS_NUMBER2 = getUserProfileResponse12.getPASS_NUMBER();
        boolean passportComplete;
        // From here nulls are tolerated, and a null or empty number counts as complete because
        // nothing was entered. This matters for documents the first pass never reached, such as a
        // null passport number after a stop at PAN.
        if (pASS_NUMBER2 == null || pASS_NUMBER2.length() == 0) {
            passportComplete = true;
        } else {
            GetUserProfileResponse getUserProfileResponse13 = this.fragment.mProfile;
            if (getUserProfileResponse13 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mProfile");
                throw null;
            }
            String pASS_NUMBER3 = getUserProfileResponse13.getPASS_NUMBER();
            // The number is read again from mProfile; when it is non-empty the passport needs both
            // a holder name and an image to count as complete.
            if (pASS_NUMBER3 == null || pASS_NUMBER3.length() == 0) {
                passportComplete = false;
            } else {
                GetUserProfileResponse getUserProfileResponse14 = this.fragment.mProfile;
                if (getUserProfileResponse14 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mProfile");
                    throw null;
                }
                String pass_NAME = getUserProfileResponse14.getPASS_NAME();
                if (pass_NAME == null || pass_NAME.length() == 0) {
                    passportComplete = false;
                } else {
                    GetUserProfileResponse getUserProfileResponse15 = this.fragment.mProfile;
                    if (getUserProfileResponse15 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mProfile");
                        throw null;
                    }
                    String pass_IMAGE = getUserProfileResponse15.getPASS_IMAGE();
                    // Example: number "P1", name "N" and an empty image give false; with an image
                    // as well the result is true.
                    passportComplete = !(pass_IMAGE == null || pass_IMAGE.length() == 0);
                }
            }
        }
        GetUserProfileResponse getUserProfileResponse16 = this.fragment.mProfile;
        if (getUserProfileResponse16 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mProfile");
            throw null;
        }
        // Aadhaar, voter ID and licence follow the passport rule minus the name check: an entered
        // number needs only a non-empty image.
        String aADHAR_NO2 = getUserProfileResponse16.getAADHAR_NO();
        boolean aadharComplete;
        if (aADHAR_NO2 == null || aADHAR_NO2.length() == 0) {
            aadharComplete = true;
        } else {
            GetUserProfileResponse getUserProfileResponse17 = this.fragment.mProfile;
            if (getUserProfileResponse17 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mProfile");
                throw null;
            }
            String aADHAR_NO3 = getUserProfileResponse17.getAADHAR_NO();
            if (aADHAR_NO3 == null || aADHAR_NO3.length() == 0) {
                aadharComplete = false;
            } else {
                GetUserProfileResponse getUserProfileResponse18 = this.fragment.mProfile;
                if (getUserProfileResponse18 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mProfile");
                    throw null;
                }
                String aadhar_IMAGE = getUserProfileResponse18.getAADHAR_IMAGE();
                aadharComplete = !(aadhar_IMAGE == null || aadhar_IMAGE.length() == 0);
            }
        }
        GetUserProfileResponse getUserProfileResponse19 = this.fragment.mProfile;
        if (getUserProfileResponse19 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mProfile");
            throw null;
        }
        String vOTER_ID_NO2 = getUserProfileResponse19.getVOTER_ID_NO();
        boolean voterIdComplete;
        // Example: an empty voter number gives true without reading the image, while number "V1"
        // with a null image gives false.
        if (vOTER_ID_NO2 == null || vOTER_ID_NO2.length() == 0) {
            voterIdComplete = true;
        } else {
            GetUserProfileResponse getUserProfileResponse20 = this.fragment.mProfile;
            if (getUserProfileResponse20 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mProfile");
                throw null;
            }
            String vOTER_ID_NO3 = getUserProfileResponse20.getVOTER_ID_NO();
            if (vOTER_ID_NO3 == null || vOTER_ID_NO3.length() == 0) {
                voterIdComplete = false;
            } else {
                GetUserProfileResponse getUserProfileResponse21 = this.fragment.mProfile;
                if (getUserProfileResponse21 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mProfile");
                    throw null;
                }
                String voter_ID_IMAGE = getUserProfileResponse21.getVOTER_ID_IMAGE();
                voterIdComplete = !(voter_ID_IMAGE == null || voter_ID_IMAGE.length() == 0);
            }
        }
        GetUserProfileResponse getUserProfileResponse22 = this.fragment.mProfile;
        if (getUserProfileResponse22 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mProfile");
            throw null;
        }
        String dRIVING_LICENSE_NO2 = getUserProfileResponse22.getDRIVING_LICENSE_NO();
        boolean drivingLicenseComplete;
        if (dRIVING_LICENSE_NO2 == null || dRIVING_LICENSE_NO2.length() == 0) {
            drivingLicenseComplete = true;
        } else {
            GetUserProfileResponse getUserProfileResponse23 = this.fragment.mProfile;
            if (getUserProfileResponse23 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mProfile");
                throw null;
            }
            String dRIVING_LICENSE_NO3 = getUserProfileResponse23.getDRIVING_LICENSE_NO();
            if (dRIVING_LICENSE_NO3 == null || dRIVING_LICENSE_NO3.length() == 0) {
                drivingLicenseComplete = false;
            } else {
                GetUserProfileResponse getUserProfileResponse24 = this.fragment.mProfile;
                if (getUserProfileResponse24 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mProfile");
                    throw null;
                }
                String driving_LICENSE_IMAGE = getUserProfileResponse24.getDRIVING_LICENSE_IMAGE();
                drivingLicenseComplete = !(driving_LICENSE_IMAGE == null || driving_LICENSE_IMAGE.length() == 0);
            }
        }
        // Argument order is PAN, passport, Aadhaar, voter ID, licence; the dialog receives only
        // these flags, not which document failed the verified check.
        CustomerProfileFragment.showDialog(this.fragment, hasPanImage, passportComplete, aadharComplete, voterIdComplete, drivingLicenseComplete);
        return Unit.INSTANCE;
    }
}
