/*
 * Holds the views of a traveller detail card under two sets of names: generic ones such as
 * headerLayout, icon1 to icon3 and text1 to text21, and screen-specific ones such as
 * btnDeleteTraveller and tvEmailId. The constructor takes only the 30 generic arguments. It then
 * sets each of the 30 specific fields from one of those same parameters, so each pair of names
 * refers to one object. Both sets are final, so the pairing cannot change after construction. A
 * caller must pass views in the exact constructor order, because an argument's position decides
 * which specific name it is reached by.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;

import org.fenvaren.forex.util.viewutil.TypefacedTextView;

public final class DetailCardBinding {

    /**
     * This is the same object as btnDeleteTraveller, so a listener set through either name acts on
     * one view.
     */
    public final LinearLayout headerLayout;
    /**
     * Shared with cardWarning, one MaterialCardView under two names.
     */
    public final MaterialCardView cardView;

    /**
     * Also reachable as customToolbar.
     */
    public final NavDrawerBinding includedLayout;

    // ImageViews
    public final AppCompatImageView icon1;
    /**
     * icon1 also serves as ivPancard, icon2 as ivPassport and icon3 as ivVerificationStatus.
     */
    public final AppCompatImageView icon2;
    public final AppCompatImageView icon3;

    // Layouts
    public final LinearLayout linearLayout;
    /**
     * relativeLayout1 is also rlPanUpload and relativeLayout2 is rlPassportUpload. The
     * LinearLayout above, linearLayout, is read as rlDocuments.
     */
    public final RelativeLayout relativeLayout1;
    public final RelativeLayout relativeLayout2;

    // Texts 1–21
    public final TypefacedTextView text1;
    public final TypefacedTextView text2;
    public final TypefacedTextView text3;
    public final TypefacedTextView text4;
    public final TypefacedTextView text5;
    public final TypefacedTextView text6;
    public final TypefacedTextView text7;
    public final TypefacedTextView text8;
    public final TypefacedTextView text9;
    public final TypefacedTextView text10;
    public final TypefacedTextView text11;
    public final TypefacedTextView text12;
    public final TypefacedTextView text13;
    public final TypefacedTextView text14;
    public final TypefacedTextView text15;
    public final TypefacedTextView text16;
    public final TypefacedTextView text17;
    public final TypefacedTextView text18;
    public final TypefacedTextView text19;
    public final TypefacedTextView text20;
    /**
     * This is the last text, and it becomes tvVerificationStatus. The constructor maps each textN
     * to the Nth tv field below in declaration order, so text7 is tvTvrDob and text14 is
     * tvUserAddress1.
     */
    public final TypefacedTextView text21;

    // The same views under the names of fragment_traveller_details that TravellerDetailsFragment reads.
    public final LinearLayout btnDeleteTraveller;
    /**
     * Set from cardView.
     */
    public final MaterialCardView cardWarning;
    public final NavDrawerBinding customToolbar;
    /**
     * ivPancard, ivPassport and ivVerificationStatus are icon1, icon2 and icon3, in that order.
     */
    public final AppCompatImageView ivPancard;
    public final AppCompatImageView ivPassport;
    public final AppCompatImageView ivVerificationStatus;
    /**
     * Declared as a LinearLayout, and it holds the linearLayout view.
     */
    public final LinearLayout rlDocuments;
    public final RelativeLayout rlPanUpload;
    public final RelativeLayout rlPassportUpload;
    /**
     * From here down, each tv field is textN, where N is its place in this run of 21 and tvEmailId
     * counts as 1.
     */
    public final TypefacedTextView tvEmailId;
    public final TypefacedTextView tvFullName;
    public final TypefacedTextView tvNameShort;
    public final TypefacedTextView tvPannumber;
    public final TypefacedTextView tvProfileStatus;
    public final TypefacedTextView tvTvrCountryOfIssue;
    public final TypefacedTextView tvTvrDob;
    public final TypefacedTextView tvTvrExpDate;
    public final TypefacedTextView tvTvrGender;
    public final TypefacedTextView tvTvrMailPhone;
    public final TypefacedTextView tvTvrName;
    public final TypefacedTextView tvTvrPassportName;
    public final TypefacedTextView tvTvrPassportNumber;
    public final TypefacedTextView tvUserAddress1;
    public final TypefacedTextView tvUserAddress2;
    public final TypefacedTextView tvUserCity;
    public final TypefacedTextView tvUserDistrict;
    public final TypefacedTextView tvUserLandmark;
    public final TypefacedTextView tvUserPinCode;
    public final TypefacedTextView tvUserState;
    public final TypefacedTextView tvVerificationStatus;

    /**
     * The constructor stores the 30 arguments in the generic fields and then copies the same
     * references into the specific fields. Swapping two arguments of one type still compiles but
     * moves both names. For example, if the view meant for tvNameShort is passed as text4, then
     * text written through tvPannumber appears in that view.
     */
    public DetailCardBinding(
            LinearLayout headerLayout,
            MaterialCardView cardView,

            NavDrawerBinding includedLayout,

            AppCompatImageView icon1,
            AppCompatImageView icon2,
            AppCompatImageView icon3,

            LinearLayout linearLayout,
            RelativeLayout relativeLayout1,
            RelativeLayout relativeLayout2,

            TypefacedTextView text1,
            TypefacedTextView text2,
            TypefacedTextView text3,
            TypefacedTextView text4,
            TypefacedTextView text5,
            TypefacedTextView text6,
            TypefacedTextView text7,
            TypefacedTextView text8,
            TypefacedTextView text9,
            TypefacedTextView text10,
            TypefacedTextView text11,
            TypefacedTextView text12,
            TypefacedTextView text13,
            TypefacedTextView text14,
            TypefacedTextView text15,
            TypefacedTextView text16,
            TypefacedTextView text17,
            TypefacedTextView text18,
            TypefacedTextView text19,
            TypefacedTextView text20,
            TypefacedTextView text21
    ) {

        // Order within this block does not matter, because each specific field below reads the
        // parameter and not the field.
        this.headerLayout = headerLayout;
        this.cardView = cardView;

        this.includedLayout = includedLayout;

        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;

        this.linearLayout = linearLayout;
        this.relativeLayout1 = relativeLayout1;
        this.relativeLayout2 = relativeLayout2;

        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.text7 = text7;
        this.text8 = text8;
        this.text9 = text9;
        this.text10 = text10;
        this.text11 = text11;
        this.text12 = text12;
        this.text13 = text13;
        this.text14 = text14;
        this.text15 = text15;
        this.text16 = text16;
        this.text17 = text17;
        this.text18 = text18;
        this.text19 = text19;
        this.text20 = text20;
        this.text21 = text21;

        // Each line reuses a parameter, so btnDeleteTraveller == headerLayout, and the same holds
        // for all 30 pairs. No view is created or looked up here.
        this.btnDeleteTraveller = headerLayout;
        this.cardWarning = cardView;
        this.customToolbar = includedLayout;
        this.ivPancard = icon1;
        this.ivPassport = icon2;
        this.ivVerificationStatus = icon3;
        this.rlDocuments = linearLayout;
        this.rlPanUpload = relativeLayout1;
        this.rlPassportUpload = relativeLayout2;
        this.tvEmailId = text1;
        this.tvFullName = text2;
        this.tvNameShort = text3;
        this.tvPannumber = text4;
        this.tvProfileStatus = text5;
        this.tvTvrCountryOfIssue = text6;
        this.tvTvrDob = text7;
        this.tvTvrExpDate = text8;
        this.tvTvrGender = text9;
        this.tvTvrMailPhone = text10;
        this.tvTvrName = text11;
        this.tvTvrPassportName = text12;
        this.tvTvrPassportNumber = text13;
        this.tvUserAddress1 = text14;
        this.tvUserAddress2 = text15;
        this.tvUserCity = text16;
        this.tvUserDistrict = text17;
        this.tvUserLandmark = text18;
        this.tvUserPinCode = text19;
        this.tvUserState = text20;
        this.tvVerificationStatus = text21;
    }

}
