/*
 * Shows the traveller held in the activity-scoped TravellersViewModel. onViewCreated binds each
 * required view and fills the personal, address, PAN and passport fields. It colours the
 * verification card from the two verified flags. Each document loads as an image through Glide,
 * or, when its URL ends in .pdf, as a downloaded file handed to PdfThumbnailLoader. The
 * image-presence flags written there are read later by showEditTravellerDialog when it builds the
 * upload sheet. Clicks go through throttled listener classes that receive this fragment, and the
 * sheet's finish callback posts delayed work back on the main thread.
 */
package org.fenvaren.forex.ui.travellers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
// left out { x0 is an R8 lambda class whose body is not in the tree, and nothing calls onUploadComplete (FileUploadSheet tells its listener only onFinish)
import androidx.appcompat.widget.x0;
// } left out
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelLazy;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.card.MaterialCardView;

import java.io.File;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.fenvaren.forex.R;
import org.fenvaren.forex.util.viewutil.TypefacedTextView;

import app.ui.binding.NavDrawerBinding;
import app.ui.binding.DetailCardBinding;

import app.travellers.ui.DeleteTravellerClickListener;
import app.travellers.ui.DocumentPickerClickListener;
import app.travellers.ui.EditTravellerClickListener;
import app.travellers.ui.HiltTravellerDetailsFragment;
import app.travellers.ui.NavigateUpClickListener;
import app.travellers.ui.PanDocumentClickListener;
import app.travellers.ui.PassportDocumentClickListener;
import app.travellers.ui.PdfThumbnailLoader;

import download.PdfRequest;
import download.PdfRequestBuilder;
import downloadmode.PdfDownloadMode;

import app.loader.LoaderDialog;

import observers.ScreenErrorObserver;

// left out { the PDF downloader's set-up: download.PdfRequest needs none
import screen.ScreenSetup;
// } left out

import app.callbacks.DelayedRunnable;

import app.ui.hilt.FileUploadSheet;

import app.coroutines.AppUtils;

/**
 * Acts as the FileUploadSheet.Listener: showEditTravellerDialog passes this fragment as the
 * sheet's first argument, and onFinish and onUploadComplete are the listener methods.
 */
public final class TravellerDetailsFragment extends HiltTravellerDetailsFragment implements FileUploadSheet.Listener {
   /**
    * NONE and ZERO both hold 0; NONE is assigned in the static initializer below instead of at its
    * declaration.
    */
   public static final int NONE;
   public static final int ZERO = 0;

   static {
      NONE = 0;
   }

   /**
    * Null until onViewCreated assigns it; showPdfPlaceholder, and downloadPdf through it,
    * dereference it, so they must run only after the view is bound.
    */
   public DetailCardBinding binding;
   /**
    * Filled by field injection; in this class it is read only through getLoader.
    */
   @Inject
   public LoaderDialog loader;
   /**
    * Resolves TravellersViewModel lazily, using the hosting activity's ViewModelStore and default
    * factory, so the instance and its selectedTraveller are shared at activity scope rather than
    * owned by this fragment. selectedTraveller is dereferenced throughout without null checks, so
    * it must already be set when this screen is shown.
    */
   public final ViewModelLazy viewModel$delegate = (ViewModelLazy) AppUtils.createViewModelHolder(this, Reflection.getOrCreateKotlinClass(TravellersViewModel.class), new ViewModelStoreSupplier(this), new ViewModelFactorySupplier(this));
   /**
    * Both flags start true. onViewCreated rewrites them from whether each image path is non-empty, and
    * showEditTravellerDialog passes their current values to the upload sheet.
    */
   public boolean hasPanImage;
   public boolean hasPassImage;
   /**
    * Permission checked by downloadPdf, and only on API 28 and lower.
    */
   public String storagePermission;

   public TravellerDetailsFragment() {
      super(R.layout.fragment_traveller_details);
      this.hasPanImage = true;
      this.hasPassImage = true;
      this.storagePermission = "android.permission.WRITE_EXTERNAL_STORAGE";
   }

   /**
    * Opens the upload sheet for the selected traveller. Each of the client id, the two KYC ids and
    * the privilege card number is sent as is when non-empty and as "0" when empty, so CLIENT_ID ""
    * becomes "0" while "42" stays "42". Those four getters must not return null, since length() is
    * called on them directly. hasPanImage and hasPassImage are read at call time, so the sheet
    * gets the values written by the most recent onViewCreated, or true if it never ran.
    */
   public static final void showEditTravellerDialog(TravellerDetailsFragment fragment) {
      String travellerId = String.valueOf(fragment.getViewModel().selectedTraveller.getID());
      Boolean panImage = fragment.hasPanImage;
      Boolean passImage = fragment.hasPassImage;
      Boolean enabled = Boolean.TRUE;
      String clientId = fragment.getViewModel().selectedTraveller.getCLIENT_ID();
      String clientIdValue = clientId.length() == 0 ? "0" : clientId;
      String panKycId = fragment.getViewModel().selectedTraveller.getCLIENT_KYC_ID_PAN();
      String panKycIdValue = panKycId.length() == 0 ? "0" : panKycId;
      String passportKycId = fragment.getViewModel().selectedTraveller.getCLIENT_KYC_ID_PASSPORT();
      String passportKycIdValue = passportKycId.length() == 0 ? "0" : passportKycId;
      String privilegeCardNo = fragment.getViewModel().selectedTraveller.getPRIVILEGE_CARD_NO();
      String privilegeCardNoValue = privilegeCardNo.length() == 0 ? "0" : privilegeCardNo;

      // The remaining flags and three of the strings are fixed values. The sheet is shown on the
      // child fragment manager, so it is managed by this fragment rather than by the activity.
      FileUploadSheet sheet = new FileUploadSheet(fragment, false, travellerId, panImage, passImage, enabled, enabled, enabled, true, clientIdValue, panKycIdValue, passportKycIdValue, "0", "0", "0", privilegeCardNoValue);
      sheet.show(fragment.getChildFragmentManager(), sheet.getTag());
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      // Holds the id currently being looked up, so after a failed lookup it still names the
      // missing view for the exception message.
      int id;
      DetailCardBinding viewBinding = null;
      // Each lookup breaks out of this block at the first missing view, leaving viewBinding null.
      // Several views are only checked for presence and are not passed to DetailCardBinding, yet
      // removing one of them from the layout still makes binding fail. The check order decides
      // which id is reported when several are missing.
      lookup: {
         id = R.id.btn_delete_traveller;
         LinearLayout btnDeleteTraveller = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
         if (btnDeleteTraveller == null) {
            break lookup;
         }
         id = R.id.card_homepage;
         if ((MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(view, id) == null) {
            break lookup;
         }
         id = R.id.card_homepage_bottom;
         if ((MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(view, id) == null) {
            break lookup;
         }
         id = R.id.card_pancard;
         if ((MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(view, id) == null) {
            break lookup;
         }
         id = R.id.card_passport;
         if ((MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(view, id) == null) {
            break lookup;
         }
         id = R.id.card_warning;
         MaterialCardView cardWarning = (MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
         if (cardWarning == null) {
            break lookup;
         }
         id = R.id.cl_header_container;
         if ((ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id) == null) {
            break lookup;
         }
         id = R.id.cl_image_view_container;
         if ((ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id) == null) {
            break lookup;
         }
         id = R.id.custom_toolbar;
         View customToolbarView = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
         if (customToolbarView == null) {
            break lookup;
         }
         // The toolbar is an included layout, so its own binding is built from the found root and
         // nested into DetailCardBinding.
         NavDrawerBinding customToolbar = NavDrawerBinding.bind(customToolbarView);
         id = R.id.guideline;
         if ((Guideline) androidx.viewbinding.ViewBindings.findChildViewById(view, id) == null) {
            break lookup;
         }
         id = R.id.guideline_next;
         if ((Guideline) androidx.viewbinding.ViewBindings.findChildViewById(view, id) == null) {
            break lookup;
         }
         id = R.id.iv_bg;
         if ((AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id) == null) {
            break lookup;
         }
         id = R.id.iv_bg_image;
         if ((AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id) == null) {
            break lookup;
         }
         id = R.id.iv_pancard;
         AppCompatImageView ivPancard = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
         if (ivPancard == null) {
            break lookup;
         }
         id = R.id.iv_passport;
         AppCompatImageView ivPassport = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
         if (ivPassport == null) {
            break lookup;
         }
         id = R.id.iv_verification_status;
         AppCompatImageView ivVerificationStatus = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
         if (ivVerificationStatus == null) {
            break lookup;
         }
         id = R.id.rl_address;
         if ((LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id) == null) {
            break lookup;
         }
         id = R.id.rl_documents;
         LinearLayout rlDocuments = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
         if (rlDocuments == null) {
            break lookup;
         }
         id = R.id.rl_pan_upload;
         RelativeLayout rlPanUpload = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
         if (rlPanUpload == null) {
            break lookup;
         }
         id = R.id.rl_passport_upload;
         RelativeLayout rlPassportUpload = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
         if (rlPassportUpload == null) {
            break lookup;
         }
         id = R.id.rl_passprtDetails;
         if ((LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id) == null) {
            break lookup;
         }
         id = R.id.rl_PersonelDetails;
         if ((LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id) == null) {
            break lookup;
         }
         id = R.id.scrollHere;
         if ((NestedScrollView) androidx.viewbinding.ViewBindings.findChildViewById(view, id) == null) {
            break lookup;
         }
         id = R.id.tv_email_id;
         TypefacedTextView tvEmailId = (TypefacedTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
         if (tvEmailId == null) {
            break lookup;
         }
         id = R.id.tv_full_name;
         TypefacedTextView tvFullName = (TypefacedTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
         if (tvFullName == null) {
            break lookup;
         }
         id = R.id.tv_name_short;
         TypefacedTextView tvNameShort = (TypefacedTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
         if (tvNameShort == null) {
            break lookup;
         }
         id = R.id.tv_pannumber;
         TypefacedTextView tvPannumber = (TypefacedTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
         if (tvPannumber == null) {
            break lookup;
         }
         id = R.id.tv_profile_status;
         TypefacedTextView tvProfileStatus = (TypefacedTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
         if (tvProfileStatus == null) {
            break lookup;
         }
         id = R.id.tv_tvr_address;
         if ((TypefacedTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id) == null) {
            break lookup;
         }
         id = R.id.tv_tvr_country_of_issue;
         TypefacedTextView tvTvrCountryOfIssue = (TypefacedTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
         if (tvTvrCountryOfIssue == null) {
            break lookup;
         }
         id = R.id.tv_tvr_dob;
         TypefacedTextView tvTvrDob = (TypefacedTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
         if (tvTvrDob == null) {
            break lookup;
         }
         id = R.id.tv_tvr_exp_date;
         TypefacedTextView tvTvrExpDate = (TypefacedTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
         if (tvTvrExpDate == null) {
            break lookup;
         }
         id = R.id.tv_tvr_gender;
         TypefacedTextView tvTvrGender = (TypefacedTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
         if (tvTvrGender == null) {
            break lookup;
         }
         id = R.id.tv_tvr_mail_phone;
         TypefacedTextView tvTvrMailPhone = (TypefacedTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
         if (tvTvrMailPhone == null) {
            break lookup;
         }
         id = R.id.tv_tvr_name;
         TypefacedTextView tvTvrName = (TypefacedTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
         if (tvTvrName == null) {
            break lookup;
         }
         id = R.id.tv_tvr_passport_name;
         TypefacedTextView tvTvrPassportName = (TypefacedTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
         if (tvTvrPassportName == null) {
            break lookup;
         }
         id = R.id.tv_tvr_passport_number;
         TypefacedTextView tvTvrPassportNumber = (TypefacedTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
         if (tvTvrPassportNumber == null) {
            break lookup;
         }
         id = R.id.tv_user_address_1;
         TypefacedTextView tvUserAddress1 = (TypefacedTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
         if (tvUserAddress1 == null) {
            break lookup;
         }
         id = R.id.tv_user_address_2;
         TypefacedTextView tvUserAddress2 = (TypefacedTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
         if (tvUserAddress2 == null) {
            break lookup;
         }
         id = R.id.tv_user_city;
         TypefacedTextView tvUserCity = (TypefacedTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
         if (tvUserCity == null) {
            break lookup;
         }
         id = R.id.tv_user_district;
         TypefacedTextView tvUserDistrict = (TypefacedTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
         if (tvUserDistrict == null) {
            break lookup;
         }
         id = R.id.tv_user_landmark;
         TypefacedTextView tvUserLandmark = (TypefacedTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
         if (tvUserLandmark == null) {
            break lookup;
         }
         id = R.id.tv_user_pin_code;
         TypefacedTextView tvUserPinCode = (TypefacedTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
         if (tvUserPinCode == null) {
            break lookup;
         }
         id = R.id.tv_user_state;
         TypefacedTextView tvUserState = (TypefacedTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
         if (tvUserState == null) {
            break lookup;
         }
         id = R.id.tv_verification_status;
         TypefacedTextView tvVerificationStatus = (TypefacedTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
         if (tvVerificationStatus == null) {
            break lookup;
         }
         // Reached only when every lookup above succeeded.
         viewBinding = new DetailCardBinding(btnDeleteTraveller, cardWarning, customToolbar, ivPancard,
                 ivPassport, ivVerificationStatus, rlDocuments, rlPanUpload, rlPassportUpload,
                 tvEmailId, tvFullName, tvNameShort, tvPannumber, tvProfileStatus,
                 tvTvrCountryOfIssue, tvTvrDob, tvTvrExpDate, tvTvrGender, tvTvrMailPhone,
                 tvTvrName, tvTvrPassportName, tvTvrPassportNumber, tvUserAddress1, tvUserAddress2,
                 tvUserCity, tvUserDistrict, tvUserLandmark, tvUserPinCode, tvUserState,
                 tvVerificationStatus);
      }

      // For example, if iv_passport is absent, the message ends with that view's full resource
      // name, taken from the id still held in id.
      if (viewBinding == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      }

      this.binding = viewBinding;
      // Its result is discarded; it throws IllegalStateException if the fragment is not attached
      // to an activity, which stops the bind before any view is filled.
      this.requireActivity();
      // left out { the PDF downloader's set-up: download.PdfRequest needs none
      ScreenSetup.prepare();
      // } left out

      ((TypefacedTextView) this.binding.customToolbar.tvToolbarTitle).setText(this.getString(R.string.traveller_details));
      ((AppCompatImageView) this.binding.customToolbar.navButtonBack).setVisibility(0);
      ((MaterialCardView) this.binding.customToolbar.cardTrvEdit).setVisibility(0);
      // Visibility 0 is View.VISIBLE, so the back button, the edit card and the edit view of the
      // shared toolbar are all shown on this screen.
      this.binding.customToolbar.viewEdit.setVisibility(0);

      MaterialCardView cardTrvEdit = (MaterialCardView) this.binding.customToolbar.cardTrvEdit;
      // Both toolbar actions go through AppUtils.setThrottledClickListener, and each listener
      // object receives this fragment.
      AppUtils.setThrottledClickListener(cardTrvEdit, new EditTravellerClickListener(this));
      AppCompatImageView navButtonBack = (AppCompatImageView) this.binding.customToolbar.navButtonBack;
      AppUtils.setThrottledClickListener(navButtonBack, new NavigateUpClickListener(this));

      TextView nameShort = this.binding.tvNameShort;
      String displayName = this.getViewModel().selectedTraveller.getDISPLAY_NAME();
      // Initials are computed only for a non-null display name; a null name sets null text, which
      // a TextView shows as empty.
      nameShort.setText(displayName != null ? AppUtils.getInitials(displayName) : null);
      this.binding.tvTvrName.setText(this.getViewModel().selectedTraveller.getDISPLAY_NAME());

      // The branches below only choose the text view, context and colour resource; the colour is
      // applied once after them.
      TextView statusText;
      Context context;
      int colorRes;
      // The traveller counts as verified only when both PAN_VERIFIED and PASS_VERIFIED equal "1".
      // Intrinsics.areEqual accepts null, so a missing flag falls to the unverified branch. For
      // example, PAN "1" with PASS "0" gives the red card, the error icon and theme-coloured text.
      // In the verified branch tvProfileStatus is disabled, so taps on it do not reach the
      // document picker listener set near the end.
      if (Intrinsics.areEqual(this.getViewModel().selectedTraveller.getPAN_VERIFIED(), "1") && Intrinsics.areEqual(this.getViewModel().selectedTraveller.getPASS_VERIFIED(), "1")) {
         this.binding.ivVerificationStatus.setImageResource(R.drawable.ic_done_tick);
         this.binding.cardWarning.setCardBackgroundColor(ContextCompat.getColor(this.requireContext(), R.color.filled_green));
         this.binding.tvProfileStatus.setEnabled(false);
         this.binding.tvProfileStatus.setText(this.getString(R.string.verified_status));
         this.binding.tvProfileStatus.setBackgroundResource(R.drawable.button_bg_green_varified);
         this.binding.tvVerificationStatus.setText(this.getString(R.string.verified_traveller));
         statusText = this.binding.tvVerificationStatus;
         context = this.requireContext();
         colorRes = R.color.charcol;
      } else {
         this.binding.ivVerificationStatus.setImageResource(R.drawable.ic_error);
         this.binding.cardWarning.setCardBackgroundColor(ContextCompat.getColor(this.requireContext(), R.color.filled_red));
         this.binding.tvProfileStatus.setEnabled(true);
         this.binding.tvProfileStatus.setText(this.getString(R.string.notverified_status));
         this.binding.tvProfileStatus.setBackgroundResource(R.drawable.button_background);
         this.binding.tvVerificationStatus.setText(this.getString(R.string.not_verified_yet_verify_documents));
         statusText = this.binding.tvVerificationStatus;
         context = this.requireContext();
         colorRes = R.color.theme;
      }

      statusText.setTextColor(ContextCompat.getColor(context, colorRes));

      // The documents section is hidden only when neither a PAN nor a passport image exists
      String panImage = this.getViewModel().selectedTraveller.getPAN_IMAGE();
      documents: {
         // Trace: PAN_IMAGE "" with PASS_IMAGE "p.jpg" skips the inner break and reaches the
         // visible call below; null or empty for both hides the section.
         if (panImage == null || panImage.length() == 0) {
            String passImage = this.getViewModel().selectedTraveller.getPASS_IMAGE();
            if (passImage == null || passImage.length() == 0) {
               LinearLayout rlDocuments = this.binding.rlDocuments;
               AppUtils.setVisible(rlDocuments, false);
               break documents;
            }
         }

         LinearLayout rlDocuments = this.binding.rlDocuments;
         AppUtils.setVisible(rlDocuments, true);
      }

      // The two upload rows are shown independently, so with only a passport image the passport
      // row is visible and the PAN row hidden. The same two tests decide below whether each
      // document is loaded, and they set hasPanImage and hasPassImage.
      boolean showPan = panImage != null && panImage.length() > 0;
      boolean showPass = this.getViewModel().selectedTraveller.getPASS_IMAGE() != null && this.getViewModel().selectedTraveller.getPASS_IMAGE().length() > 0;
      RelativeLayout rlPanUpload = this.binding.rlPanUpload;
      AppUtils.setVisible(rlPanUpload, showPan);
      RelativeLayout rlPassportUpload = this.binding.rlPassportUpload;
      AppUtils.setVisible(rlPassportUpload, showPass);

      TextView mailPhone = this.binding.tvTvrMailPhone;
      StringBuilder builder = new StringBuilder();
      String email = this.getViewModel().selectedTraveller.getEMAIL();
      // Email and mobile are decoded before display, and a null side becomes empty text. A null
      // email with a mobile therefore shows " / " followed by the decoded mobile.
      StringBuilder mailBuilder = builder.append(email != null ? AppUtils.decodeValue(email) : "").append(" / ");
      String mobile = this.getViewModel().selectedTraveller.getMOBILE();
      mailPhone.setText(mailBuilder.append(mobile != null ? AppUtils.decodeValue(mobile) : "").toString());

      // Address, name and gender fields are shown as stored, without decoding; null values give
      // empty text.
      this.binding.tvUserAddress1.setText(this.getViewModel().selectedTraveller.getADDRESS_1());
      this.binding.tvUserAddress2.setText(this.getViewModel().selectedTraveller.getADDRESS_2());
      this.binding.tvUserLandmark.setText(this.getViewModel().selectedTraveller.getLANDMARK());
      this.binding.tvUserCity.setText(this.getViewModel().selectedTraveller.getCITY());
      this.binding.tvUserDistrict.setText(this.getViewModel().selectedTraveller.getDISTRICT());
      this.binding.tvUserState.setText(this.getViewModel().selectedTraveller.getSTATE());
      this.binding.tvUserPinCode.setText(this.getViewModel().selectedTraveller.getPINCODE());
      this.binding.tvFullName.setText(this.getViewModel().selectedTraveller.getDISPLAY_NAME());
      this.binding.tvTvrGender.setText(this.getViewModel().selectedTraveller.getGENDER());

      TextView panNumberText = this.binding.tvPannumber;
      String panNumber = this.getViewModel().selectedTraveller.getPAN_NUMBER();
      String panValue;
      // A null or empty PAN number shows the not-applicable string; otherwise the number is read
      // again and decoded. The passport number below follows the same rule.
      if (panNumber == null || panNumber.length() == 0) {
         panValue = this.getString(R.string.not_applicable);
      } else {
         String panNumberAgain = this.getViewModel().selectedTraveller.getPAN_NUMBER();
         panValue = panNumberAgain != null ? AppUtils.decodeValue(panNumberAgain) : null;
      }

      panNumberText.setText(panValue);

      TextView dobText = this.binding.tvTvrDob;
      String dob = this.getViewModel().selectedTraveller.getDOB();
      // Date of birth and passport expiry both go through AppUtils.formatDate with the same second
      // argument 1; a null date leaves the field empty.
      dobText.setText(dob != null ? AppUtils.formatDate(dob, 1) : null);

      TextView emailText = this.binding.tvEmailId;
      String emailAgain = this.getViewModel().selectedTraveller.getEMAIL();
      emailText.setText(emailAgain != null ? AppUtils.decodeValue(emailAgain) : null);

      String passName = this.getViewModel().selectedTraveller.getPASS_NAME();
      TextView passNameText;
      String passNameValue;
      // A non-empty passport name is shown after the passport title and a space. A null or empty
      // name shows the not-applicable string in place of both parts.
      if (passName != null && passName.length() != 0) {
         passNameText = this.binding.tvTvrPassportName;
         passNameValue = this.getViewModel().selectedTraveller.getPASS_TITLE() + " " + this.getViewModel().selectedTraveller.getPASS_NAME();
      } else {
         passNameText = this.binding.tvTvrPassportName;
         passNameValue = this.getString(R.string.not_applicable);
      }

      passNameText.setText(passNameValue);

      TextView passNumberText = this.binding.tvTvrPassportNumber;
      String passNumber = this.getViewModel().selectedTraveller.getPASS_NUMBER();
      String passNumberValue;
      if (passNumber == null || passNumber.length() == 0) {
         passNumberValue = this.getString(R.string.not_applicable);
      } else {
         String passNumberAgain = this.getViewModel().selectedTraveller.getPASS_NUMBER();
         passNumberValue = passNumberAgain != null ? AppUtils.decodeValue(passNumberAgain) : null;
      }

      passNumberText.setText(passNumberValue);

      TextView expiryText = this.binding.tvTvrExpDate;
      String passExpiryDate = this.getViewModel().selectedTraveller.getPASS_EXPIRY_DATE();
      expiryText.setText(passExpiryDate != null ? AppUtils.formatDate(passExpiryDate, 1) : null);

      // Country of issue is a fixed string and does not come from the traveller record.
      this.binding.tvTvrCountryOfIssue.setText("India");

      // Each document URL is this base with the stored path appended. With base B and PAN path
      // x.pdf, the URL ends in .pdf and takes the download path, while x.jpg goes to Glide. The
      // suffix test is case-sensitive, so a path ending in .PDF is loaded by Glide.
      String baseUrl = this.getViewModel().getImageBaseUrl();
      if (showPan) {
         this.hasPanImage = true;
         String panUrl = new StringBuilder().append(baseUrl).append(this.getViewModel().selectedTraveller.getPAN_IMAGE()).toString();
         if (panUrl.endsWith(".pdf")) {
            // PAN uses document type 1. The placeholder is drawn first so the slot is not blank
            // while the file downloads, and downloadPdf draws it again when it cannot download.
            this.showPdfPlaceholder(1);
            this.downloadPdf(panUrl, 1);
         } else {
            FragmentActivity activity = this.requireActivity();
            // The Glide request is tied to the activity, and a progress drawable shows until the
            // image arrives.
            RequestBuilder<Drawable> request = Glide.with(activity).load(panUrl).placeholder(AppUtils.INSTANCE.createProgressDrawable(this.requireActivity()));
            request.into(this.binding.ivPancard);
         }
      } else {
         // With no PAN image the flag drops to false, so the next upload sheet receives false for
         // it.
         this.hasPanImage = false;
      }

      if (showPass) {
         this.hasPassImage = true;
         String passUrl = new StringBuilder().append(baseUrl).append(this.getViewModel().selectedTraveller.getPASS_IMAGE()).toString();
         if (passUrl.endsWith(".pdf")) {
            // Passport uses document type 2, which showPdfPlaceholder and downloadPdf handle as
            // any type other than 1.
            this.showPdfPlaceholder(2);
            this.downloadPdf(passUrl, 2);
         } else {
            FragmentActivity activity = this.requireActivity();
            RequestBuilder<Drawable> request = Glide.with(activity).load(passUrl).placeholder(AppUtils.INSTANCE.createProgressDrawable(this.requireActivity()));
            request.into(this.binding.ivPassport);
         }
      } else {
         this.hasPassImage = false;
      }

      LinearLayout btnDeleteTraveller = this.binding.btnDeleteTraveller;
      // The remaining actions use throttled listeners too: delete, tapping either document row,
      // and the profile status text, which is disabled in the verified state.
      AppUtils.setThrottledClickListener(btnDeleteTraveller, new DeleteTravellerClickListener(this));
      RelativeLayout panUpload = this.binding.rlPanUpload;
      AppUtils.setThrottledClickListener(panUpload, new PanDocumentClickListener(this));
      RelativeLayout passportUpload = this.binding.rlPassportUpload;
      AppUtils.setThrottledClickListener(passportUpload, new PassportDocumentClickListener(this));
      TypefacedTextView tvProfileStatus = this.binding.tvProfileStatus;
      AppUtils.setThrottledClickListener(tvProfileStatus, new DocumentPickerClickListener(this));
      // Observed with the view lifecycle owner, so the observer is removed when this view is
      // destroyed and a fresh one is added on the next onViewCreated.
      this.getViewModel().generalResult.observe(this.getViewLifecycleOwner(), new ScreenErrorObserver(this, 7));
   }

   // Shows the PDF placeholder in the PAN slot (1) or the passport slot (any other value)
   public final void showPdfPlaceholder(int documentType) {
      FragmentActivity activity = this.requireActivity();
      RequestBuilder<Drawable> request = Glide.with(activity).load(R.drawable.ic_pdf_placeholder);
      AppCompatImageView target;
      if (documentType == 1) {
         target = this.binding.ivPancard;
      } else {
         target = this.binding.ivPassport;
      }

      request.into(target);
   }

   // Up to API 28 the download needs the storage permission; without it only the placeholder stays
   public final void downloadPdf(String url, int documentType) {
      // A result other than 0 (PERMISSION_GRANTED) leaves only the placeholder. From API 29 the
      // check is skipped and the download always starts, writing into the app's own external files
      // directory.
      if (Build.VERSION.SDK_INT <= 28 && ContextCompat.checkSelfPermission(this.requireActivity(), this.storagePermission) != 0) {
         this.showPdfPlaceholder(documentType);
      } else {
         String dirPath = this.getDownloadDir();
         // Each document type writes to its own fixed file name in that directory. PAN and
         // passport downloads never share a file, and a later download of the same type reuses the
         // same name.
         String fileName = documentType == 1 ? "pantemp.pdf" : "passtemp.pdf";
         PdfRequestBuilder requestBuilder = new PdfRequestBuilder(url, dirPath, fileName);
         PdfRequest request = new PdfRequest(requestBuilder);
         request.downloadMode = PdfDownloadMode.FOREVER;
         // PdfThumbnailLoader is the download callback and receives this fragment and the same
         // document type.
         request.download(new PdfThumbnailLoader(this, documentType));
      }
   }

   @Override
   public final void onFinish() {
      (new Handler(Looper.getMainLooper())).postDelayed(new DelayedRunnable(this, 11), 1000L);
   }

   public final String getDownloadDir() {
      // getExternalFilesDir returns null when shared storage is unavailable, and then
      // getAbsolutePath on the next line throws NullPointerException.
      File externalFilesDir = this.requireActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
      String absolutePath = externalFilesDir.getAbsolutePath();
      return absolutePath;
   }

   public final LoaderDialog getLoader() {
      return this.loader;
   }

   public final TravellersViewModel getViewModel() {
      // The first call resolves the view model from the activity's store; later calls return the
      // same instance cached by the lazy delegate.
      return (TravellersViewModel) this.viewModel$delegate.getValue();
   }

   @Override
   public final void onUploadComplete(boolean success) {
      // Only a true result does anything: it posts delayed work to the main looper after 1000 ms,
      // as onFinish does. A false result is ignored.
      if (success) {
         // left out { x0 is an R8 lambda class whose body is not in the tree, and nothing calls onUploadComplete (FileUploadSheet tells its listener only onFinish)
         (new Handler(Looper.getMainLooper())).postDelayed(new x0(this, 10), 1000L);
         // } left out
      }
   }
}
