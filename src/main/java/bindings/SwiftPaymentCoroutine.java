/*
 * Holds the drawer menu's views so HomeActivity can wire each entry once: the menu card and main
 * layout, a profile header with user name, mobile and a view-profile link, one LinearLayout per
 * menu entry, a version text and a view named for the FAQ entry. Each field is final and set in
 * the constructor. The class does no lookups and has no getRoot, so the activity finds the views
 * and passes them in.
 */
package bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.material.card.MaterialCardView;

import org.fenvaren.forex.util.viewutil.TypefacedTextView;

/**
 * Views of HomeActivity's drawer menu (the custom_nav_menu include), in the order HomeActivity looks them up.
 */
public final class SwiftPaymentCoroutine {
    /**
     * Card around the menu, stored apart from drawerMainLayout, the RelativeLayout kept next to
     * it.
     */
    public final MaterialCardView cvMenu;
    public final RelativeLayout drawerMainLayout;
    public final LinearLayout llMobileContainer;
    /**
     * Every nav field and llNavMyOrders is a whole menu entry as a LinearLayout, so a click
     * listener set on it covers everything inside that entry.
     */
    public final LinearLayout llNavMyOrders;
    public final LinearLayout llProfileHeader;
    public final LinearLayout navBranchLocatorList;
    public final LinearLayout navBranchesList;
    public final LinearLayout navCancellationPolicy;
    public final LinearLayout navDisclaimer;
    public final LinearLayout navFaq;
    public final LinearLayout navLlBeneficiaries;
    public final LinearLayout navLlSavedAddressList;
    /**
     * The drawer's logout entry, a different field from the toolbar's llLogout held by
     * FetchPinCodesTask.
     */
    public final LinearLayout navLogout;
    public final LinearLayout navOptAboutus;
    public final LinearLayout navPrivacyPolicy;
    public final LinearLayout navSetAlert;
    public final LinearLayout navTermsAndConditions;
    public final LinearLayout navTravellers;
    public final TypefacedTextView tvUserMobile;
    public final TypefacedTextView tvUserName;
    public final TypefacedTextView tvVersionName;
    public final TypefacedTextView tvViewProfile;
    /**
     * A plain View named after navFaq, kept as its own field rather than reached through the
     * entry.
     */
    public final View viewFaq;

    /**
     * Twenty-three views in declaration order; sixteen share the LinearLayout type and four the
     * TypefacedTextView type, so a swapped pair compiles and wires a click or a text to the wrong
     * entry.
     */
    public SwiftPaymentCoroutine(
            MaterialCardView cvMenu,
            RelativeLayout drawerMainLayout,
            LinearLayout llMobileContainer,
            LinearLayout llNavMyOrders,
            LinearLayout llProfileHeader,
            LinearLayout navBranchLocatorList,
            LinearLayout navBranchesList,
            LinearLayout navCancellationPolicy,
            LinearLayout navDisclaimer,
            LinearLayout navFaq,
            LinearLayout navLlBeneficiaries,
            LinearLayout navLlSavedAddressList,
            LinearLayout navLogout,
            LinearLayout navOptAboutus,
            LinearLayout navPrivacyPolicy,
            LinearLayout navSetAlert,
            LinearLayout navTermsAndConditions,
            LinearLayout navTravellers,
            TypefacedTextView tvUserMobile,
            TypefacedTextView tvUserName,
            TypefacedTextView tvVersionName,
            TypefacedTextView tvViewProfile,
            View viewFaq) {
        this.cvMenu = cvMenu;
        this.drawerMainLayout = drawerMainLayout;
        this.llMobileContainer = llMobileContainer;
        this.llNavMyOrders = llNavMyOrders;
        this.llProfileHeader = llProfileHeader;
        this.navBranchLocatorList = navBranchLocatorList;
        this.navBranchesList = navBranchesList;
        this.navCancellationPolicy = navCancellationPolicy;
        this.navDisclaimer = navDisclaimer;
        this.navFaq = navFaq;
        this.navLlBeneficiaries = navLlBeneficiaries;
        this.navLlSavedAddressList = navLlSavedAddressList;
        this.navLogout = navLogout;
        this.navOptAboutus = navOptAboutus;
        this.navPrivacyPolicy = navPrivacyPolicy;
        this.navSetAlert = navSetAlert;
        this.navTermsAndConditions = navTermsAndConditions;
        this.navTravellers = navTravellers;
        this.tvUserMobile = tvUserMobile;
        this.tvUserName = tvUserName;
        this.tvVersionName = tvVersionName;
        this.tvViewProfile = tvViewProfile;
        this.viewFaq = viewFaq;
    }
}
