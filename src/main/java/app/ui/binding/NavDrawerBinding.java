/*
 * Serves several layouts through one class, told apart by kind. The drawer constructor always sets
 * kind 0, bind builds kind 3 from a toolbar layout, and the positional constructor takes kind from
 * its caller. The positional constructor stores each view in a generic slot and in a cart-row
 * alias, and fills the traveller-toolbar aliases, with casts, only when kind is 3. Each
 * constructor sets the fields it does not fill to null, so callers read only the fields that match
 * the kind they built.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.navigation.NavigationView;

import org.fenvaren.forex.R;
import org.fenvaren.forex.util.viewutil.TypefacedTextView;

import app.coroutines.AppUtils;

import bindings.FetchPinCodesTask;
import bindings.SwiftPaymentCoroutine;

/**
 * The back and close slots are typed Object; HomeActivity's drawer fills customNavMenu and
 * customToolbar instead.
 */
public final class NavDrawerBinding {
    public final int kind;
    public final Object navBackButton;
    public final View cardEdit;
    public final Object navCloseButton;
    public final SwiftPaymentCoroutine customNavMenu;
    public final FetchPinCodesTask customToolbar;
    public final View fragmentContainer;
    public final View navigationView;
    public final View toolbar;
    public final ViewGroup root;
    /** Kind 1, a row of the forex cart (R.layout.card_cart_currency_layout): flag, delete icon, amount and its rupee value. */
    public final View ivCurrencyIcon;
    public final View ivDeleteIcon;
    public final View tvAmountValue;
    public final View tvConvertAmountValue;
    /** The traveller toolbar's views (kind 3, from bind) under the names its screens read. */
    public final AppCompatImageView navButtonBack;
    public final AppCompatImageView navButtonClose;
    public final MaterialCardView cardTrvEdit;
    public final TypefacedTextView tvToolbarTitle;
    public final View viewEdit;

    /**
     * Casts root to ConstraintLayout for every kind; the switch gives the same result in each
     * case.
     */
    public final ConstraintLayout getRoot() {
        switch (kind){
            case 1: return (ConstraintLayout) root;
            default: return (ConstraintLayout) root;
        }
    }

    /**
     * Arguments map by position: view to cardEdit and ivCurrencyIcon, view2 to navBackButton and
     * ivDeleteIcon, the image view to navCloseButton, view3 to fragmentContainer and
     * tvAmountValue, view4 to navigationView and tvConvertAmountValue, view5 to toolbar.
     */
    public NavDrawerBinding(ConstraintLayout constraintLayout, View view, View view2, AppCompatImageView appCompatImageView, View view3, View view4, View view5, int i) {
        this.kind = i;
        this.root = constraintLayout;
        this.cardEdit = view;
        this.navBackButton = view2;
        this.navCloseButton = appCompatImageView;
        this.fragmentContainer = view3;
        this.navigationView = view4;
        this.toolbar = view5;
        this.customNavMenu = null;
        this.customToolbar = null;
        this.ivCurrencyIcon = view;
        this.ivDeleteIcon = view2;
        this.tvAmountValue = view3;
        this.tvConvertAmountValue = view4;
        // Only kind 3 fills the traveller aliases. It needs view2 to be an AppCompatImageView,
        // view a MaterialCardView and view5 a TypefacedTextView, or these casts throw
        // ClassCastException. Other kinds leave the aliases null and skip the casts.
        boolean travellerToolbar = i == 3;
        this.navButtonBack = travellerToolbar ? (AppCompatImageView) view2 : null;
        this.navButtonClose = travellerToolbar ? appCompatImageView : null;
        this.cardTrvEdit = travellerToolbar ? (MaterialCardView) view : null;
        this.tvToolbarTitle = travellerToolbar ? (TypefacedTextView) view5 : null;
        this.viewEdit = travellerToolbar ? view3 : null;
    }

    /**
     * Always kind 0; the menu and toolbar bindings fill customNavMenu and customToolbar, and the
     * second drawer fills cardEdit.
     */
    public NavDrawerBinding(DrawerLayout drawerLayout, SwiftPaymentCoroutine swiftPaymentCoroutine, FetchPinCodesTask fetchPinCodesTask, DrawerLayout drawerLayout2, FragmentContainerView fragmentContainerView, NavigationView navigationView, Toolbar toolbar) {
        this.kind = 0;
        this.root = drawerLayout;
        this.navBackButton = null;
        this.navCloseButton = null;
        this.customNavMenu = swiftPaymentCoroutine;
        this.customToolbar = fetchPinCodesTask;
        this.cardEdit = drawerLayout2;
        this.fragmentContainer = fragmentContainerView;
        this.navigationView = navigationView;
        this.toolbar = toolbar;
        this.ivCurrencyIcon = null;
        this.ivDeleteIcon = null;
        this.tvAmountValue = null;
        this.tvConvertAmountValue = null;
        this.navButtonBack = null;
        this.navButtonClose = null;
        this.cardTrvEdit = null;
        this.tvToolbarTitle = null;
        this.viewEdit = null;
    }

    /**
     * Looks up the traveller toolbar's views in order, keeping the last id tried in i so the
     * NullPointerException at the end names whichever one was not found.
     */
    public static NavDrawerBinding bind(View view) {
        int i = R.id.card_trv_edit;
        MaterialCardView materialCardView = (MaterialCardView) AppUtils.findViewRecursive(view, i);
        if (materialCardView != null) {
            i = R.id.nav_button_back;
            AppCompatImageView appCompatImageView = (AppCompatImageView) AppUtils.findViewRecursive(view, i);
            if (appCompatImageView != null) {
                i = R.id.nav_button_close;
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) AppUtils.findViewRecursive(view, i);
                if (appCompatImageView2 != null) {
                    i = R.id.tb_bottomline;
                    View findViewRecursive = AppUtils.findViewRecursive(view, i);
                    if (findViewRecursive != null) {
                        // The root is cast before the title lookup, so a view that is not a
                        // ConstraintLayout fails here with ClassCastException even if the title is
                        // missing.
                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
                        i = R.id.tv_toolbar_title;
                        TypefacedTextView typefacedTextView = (TypefacedTextView) AppUtils.findViewRecursive(view, i);
                        if (typefacedTextView != null) {
                            // Traced through the positional constructor with kind 3, the card
                            // becomes cardTrvEdit and back and close become the nav buttons.
                            // tb_bottomline goes to fragmentContainer and viewEdit, the root
                            // itself fills navigationView, and the title fills toolbar and
                            // tvToolbarTitle.
                            return new NavDrawerBinding(constraintLayout, materialCardView, appCompatImageView, appCompatImageView2, findViewRecursive, constraintLayout, typefacedTextView, 3);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
