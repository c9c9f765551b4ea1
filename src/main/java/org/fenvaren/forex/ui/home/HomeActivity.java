/*
 * Runs the home screen: onCreate inflates activity_home, binds the drawer menu and toolbar views
 * into a NavDrawerBinding, wires click actions and hosts the navigation graph in
 * fragmentContainerView. HomeViewModel, made lazily through ViewModelLazy, supplies the login
 * state and user data that updateNavMenu and the drawer header read. Process-wide AppState fields
 * carry state between screens: showPendingNotice shows a waiting session or maintenance notice
 * from onCreate and onNewIntent, onRestart starts a version check whose LiveData result reaches
 * handleAppVersion, and onResume raises the update sheet once an update is required. Back presses
 * close the drawer first, then apply the dashboard's logout or exit handling.
 */
package org.fenvaren.forex.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.Navigation;

import home.actions.AddressClickAction;
import home.actions.AppVersionLoader;
import home.actions.AuthGatedClickAction;
import home.actions.AuthGatedDrawerClickAction;
import home.actions.BackPressAction;
import home.actions.BeneficiaryClickAction;
import home.actions.DismissDialogAction;
import home.actions.HomeDrawerOpenAction;
import actions.FaqClickAction;
import home.actions.HomeDrawerCloseAction;
import home.actions.HomeItemFiveClickAction;
import home.actions.HomeItemFourClickAction;
import home.actions.HomeItemOneClickAction;
import home.actions.HomeItemSixClickAction;
import home.actions.HomeItemThreeClickAction;
import home.actions.HomeItemTwoClickAction;
import home.actions.HomeMenuOpenAction;
import home.actions.HomeTravellersTask;
import home.actions.NoOpClickAction;
import home.actions.PlayStoreRedirectAction;
import home.actions.ProfileOrLoginClickAction;
import actions.SessionExpiredAction;
import home.actions.SetAlertClickAction;
import home.actions.TravellersClickAction;

import bindings.FetchPinCodesTask;
import app.ui.binding.NavDrawerBinding;
import bindings.SwiftPaymentCoroutine;

import callbacks.ToastDismissTask;

import com.afollestad.materialdialogs.LayoutMode;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.bottomsheets.BottomSheet;
import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.navigation.NavigationView;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.ui.hilt.ClickDispatcher;
import app.ui.hilt.FileUploadSheet;

import app.network.Result;
import app.network.SecureApiClient;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.fenvaren.forex.ForexApplication;
import org.fenvaren.forex.R;
import org.fenvaren.forex.data.api.response.GetAppVersionResponse;
import org.fenvaren.forex.data.api.response.GetUserProfileResponse;
import org.fenvaren.forex.data.model.User;
import org.fenvaren.forex.ui.address.AddressActivity;
import org.fenvaren.forex.ui.auth.AuthActivity;
import org.fenvaren.forex.ui.home.dashboard.DashboardFragment;
import org.fenvaren.forex.util.viewutil.TypefacedTextView;

import app.coroutines.AppUtils;
import app.state.AppState;

/**
 * Main screen hosting the fragment container, the navigation drawer and the
 * toolbar; also shows the session, maintenance and app update dialogs.
 */
@AndroidEntryPoint
public final class HomeActivity extends Hilt_HomeActivity {

    public static final int DEFAULT_INDEX = 0;

    /** Primary ViewBinding wrapper for drawer components and toolbar elements */
    public NavDrawerBinding binding;

    /** Injected remote data source */
    @Inject
    public SecureApiClient remoteDataSource;
    public long delayMillis = 270L;
    // Lazily created view model scoped to this activity
    public final ViewModelLazy viewModelLazy = new ViewModelLazy<HomeViewModel>(
            Reflection.getOrCreateKotlinClass(HomeViewModel.class),
            new ViewModelStoreProvider(this),
            new DefaultFactoryProvider(this),
            () -> getDefaultViewModelCreationExtras()
    );

    /**
     * Closes the drawer and, unless the login destination is already shown,
     * pops the back stack and navigates to it.
     */
    public final void navigateToLogin() {
        ((DrawerLayout) binding.cardEdit).closeDrawers();

        // getCurrentFragment yields the first child of the container's fragment, so this compares
        // against the destination on screen; if login is already there, the drawer closes and
        // nothing else happens.
        if (!(getCurrentFragment() instanceof LoginHereFragment)) {
            // The shown destination is popped first, so login takes its place on the back stack
            // instead of being pushed above it.
            Navigation.findNavController(
                    this,
                    R.id.fragmentContainerView
            ).popBackStack();

            // The controller is looked up again after the pop. The action must be reachable from
            // whatever destination the pop left current, or the navigation library throws
            // IllegalArgumentException.
            Navigation.findNavController(
                    this,
                    R.id.fragmentContainerView
            ).navigate(
                    R.id.action_home_to_login_here,
                    null
            );
        }
    }

    /** Back from a screen's own toolbar: the same handling as the system back button. */
    public final void handleBackNavigation() {
        // Calls this class's own onBackPressed override, so an open drawer is closed first and the
        // dashboard's logout or exit rules apply to this button too.
        onBackPressed();
    }

    /** Logs out at once (the caller has asked for confirmation) and restarts Home as a guest. */
    public final void logout() {
        // Passes this activity to HomeViewModel.logout. showLogoutDialog reaches the same call
        // from its positive button, after dismissing its sheet.
        getViewModel().logout(this);
    }

    /** Opens the saved addresses; isSelect tells AddressActivity whether an address is to be picked. */
    public final void openAddress(final boolean isSelect) {
        // Started with startActivity, not for a result, so this method gets nothing back from
        // AddressActivity.
        Intent intent = new Intent(this, AddressActivity.class);
        // The key "select_address" and the boolean type must match what AddressActivity reads.
        intent.putExtra("select_address", isSelect);
        startActivity(intent);
    }

    /**
     * Opens the KYC upload sheet for verification with only the slots of one proof shown: 3 PAN,
     * 4 passport, 5 Aadhaar, voter ID or driving licence. The sheet reports to the shown screen.
     */
    public final void openBottomSheet(final int type) {
        // User and profile are read from the repository each time the sheet opens, so any change
        // stored since an earlier opening is picked up.
        User user = getViewModel().userRepository.getUser();
        GetUserProfileResponse profile = getViewModel().userRepository.getUserProfile();
        // The listener is the shown fragment cast to FileUploadSheet.Listener: the sheet may only
        // be opened while such a fragment is in front, or the cast throws ClassCastException, and
        // a null fragment is passed on as a null listener. Trace of the five flags after the
        // mobile number: type 4 gives true, false, true, true, true; type 5 gives true, true,
        // false, false, false. A null PAN or passport id becomes an empty string; the three "0"
        // values and both false flags never vary.
        FileUploadSheet sheet = new FileUploadSheet(
                (FileUploadSheet.Listener) getCurrentFragment(),
                false,
                String.valueOf(user.getMobileNumber()),
                type != 3,
                type != 4,
                type != 5,
                type != 5,
                type != 5,
                false,
                String.valueOf(profile.getCLIENT_ID()),
                profile.getCLIENT_KYC_ID_PAN() == null ? "" : profile.getCLIENT_KYC_ID_PAN(),
                profile.getCLIENT_KYC_ID_PASSPORT() == null ? "" : profile.getCLIENT_KYC_ID_PASSPORT(),
                "0",
                "0",
                "0",
                String.valueOf(profile.getPRIVILEGE_CARD_NO()));
        // Shown through the activity's fragment manager under the sheet's own tag, so the sheet is
        // not a child of the shown fragment, even though that fragment receives its callbacks.
        sheet.show(getSupportFragmentManager(), sheet.getTag());
    }

    /**
     * Asks the user to confirm logging out.
     */
    public final void showLogoutDialog() {
        // Each sheet in this class uses MaterialDialog's bottom-sheet mode with wrap-content
        // height; this is the logout prompt.
        LayoutMode warpContent = LayoutMode.WRAP_CONTENT;
        MaterialDialog alertDialog = new MaterialDialog(
                this,
                new BottomSheet(warpContent)
        );

        alertDialog.icon(R.drawable.logo_red, null);
        alertDialog.title(R.string.logout, null);

        alertDialog.message(
                R.string.logout_msg, null, null
        );

        // Sets only the label. The click callback is attached by a second positiveButton call
        // below that passes no label; MaterialDialog then adds the listener and keeps this text.
        alertDialog.positiveButton(
                R.string.okay, null, null
        );

        // Local callback class that captures the enclosing HomeActivity; a new instance is made
        // each time the sheet is built.
        final class LogoutAction
                extends Lambda
                implements Function1 {

            @Override
            public final Object invoke(Object dialog) {
                MaterialDialog alertDialog = (MaterialDialog) dialog;

                // Throws NullPointerException naming "it" if the dialog handed to the callback
                // were null.
                Intrinsics.checkNotNullParameter(alertDialog, "it");
                // The sheet is dismissed first, then logout runs on the enclosing activity's view
                // model with that activity passed in.
                alertDialog.dismiss();

                HomeActivity.this.getViewModel()
                        .logout(HomeActivity.this);

                // Function1 must return a value; Unit stands for none.
                return Unit.INSTANCE;
            }

            /**
             * The arity given to Lambda is 1, matching Function1.
             */
            public LogoutAction() {
                super(1);
            }
        }

        // Adds the logout callback without touching the label set above.
        alertDialog.positiveButton(
                null, null, new LogoutAction()
        );

        // The same two-call pattern as the positive button: the label here, then
        // DismissAction.INSTANCE below, so cancel only closes the sheet.
        alertDialog.negativeButton(
                R.string.cancel, null, null
        );

        alertDialog.negativeButton(
                null, null, DismissAction.INSTANCE
        );

        // Back or an outside tap also closes this sheet without logging out, unlike the session,
        // maintenance and update sheets, which turn both off.
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
    }

    /**
     * Updates the toolbar login/logout action and the drawer items for the
     * current login state.
     */
    public final void updateNavMenu() {
        // The login state is read on each call; onCreate calls this at its end and onResume on
        // every resume, so a login or logout made on another screen shows when Home returns. The
        // two branches set the same four drawer views to opposite states.
        if (!this.getViewModel().isLoggedIn()) {
            // Glide.with(this) ties the icon request to this activity's lifecycle; the drawable
            // resource is loaded into the toolbar's login button.
            Glide.with(this)
                    .asDrawable()
                    .load(R.drawable.ic_login_in)
                    .into(binding.customToolbar.loginButton);

            // While logged out the toolbar text offers login; the logged-in branch swaps in the
            // logout string.
            binding.customToolbar.logOperationText
                    .setText(this.getString(R.string.login));

            LinearLayout navLogout = binding.customNavMenu.navLogout;
            // These Kotlin checks throw NullPointerException with the field path as message if a
            // binding field is null, before any visibility change.
            Intrinsics.checkNotNullExpressionValue(
                    navLogout,
                    "binding.customNavMenu.navLogout"
            );

            // No logout row while logged out.
            AppUtils.setVisibleOrGone(navLogout, false);

            LinearLayout navFaq = binding.customNavMenu.navFaq;
            Intrinsics.checkNotNullExpressionValue(
                    navFaq,
                    "binding.customNavMenu.navFaq"
            );

            // The FAQ row is shown only while logged out.
            AppUtils.setVisibleOrGone(navFaq, true);

            View viewFaq = binding.customNavMenu.viewFaq;
            Intrinsics.checkNotNullExpressionValue(
                    viewFaq,
                    "binding.customNavMenu.viewFaq"
            );

            // The view_faq view follows the FAQ row, so the two always show or hide together.
            AppUtils.setVisibleOrGone(viewFaq, true);

            TypefacedTextView tvViewProfile = binding.customNavMenu.tvViewProfile;
            Intrinsics.checkNotNullExpressionValue(
                    tvViewProfile,
                    "binding.customNavMenu.tvViewProfile"
            );

            // The view-profile label is hidden while logged out and shown again by the other
            // branch.
            AppUtils.setVisibleOrGone(tvViewProfile, false);
        } else {
            // Logged-in branch: the logout icon and text replace the login ones, and each of the
            // four drawer views takes the opposite state.
            Glide.with(this)
                    .asDrawable()
                    .load(R.drawable.ic_logout_out)
                    .into(binding.customToolbar.loginButton);

            binding.customToolbar.logOperationText
                    .setText(this.getString(R.string.logout));

            LinearLayout navLogout = binding.customNavMenu.navLogout;
            Intrinsics.checkNotNullExpressionValue(
                    navLogout,
                    "binding.customNavMenu.navLogout"
            );

            // The logout row appears only while logged in.
            AppUtils.setVisibleOrGone(navLogout, true);

            LinearLayout navFaq = binding.customNavMenu.navFaq;
            Intrinsics.checkNotNullExpressionValue(
                    navFaq,
                    "binding.customNavMenu.navFaq"
            );

            // FAQ row and its companion view are both hidden while logged in.
            AppUtils.setVisibleOrGone(navFaq, false);

            View viewFaq = binding.customNavMenu.viewFaq;
            Intrinsics.checkNotNullExpressionValue(
                    viewFaq,
                    "binding.customNavMenu.viewFaq"
            );

            AppUtils.setVisibleOrGone(viewFaq, false);

            TypefacedTextView tvViewProfile = binding.customNavMenu.tvViewProfile;
            Intrinsics.checkNotNullExpressionValue(
                    tvViewProfile,
                    "binding.customNavMenu.tvViewProfile"
            );

            // View-profile label shown only for a logged-in user.
            AppUtils.setVisibleOrGone(tvViewProfile, true);
        }
    }

    /**
     * Opens the in-app browser destination with the page selected by the given key.
     *
     * @param prifix Key of the page to show ("1" to "7").
     */
    public final void openInfoPage(final String prifix) {
        // Throws Kotlin's UninitializedPropertyAccessException if Hilt has not set
        // remoteDataSource yet; Hilt injects this activity during onCreate, so calls before then
        // fail here.
        if (this.remoteDataSource == null) {
            Intrinsics.throwUninitializedPropertyAccessException("remoteDataSource");
        }

        // Defaults for a key that no case matches: an empty title and the base address.
        String title = "";
        String url = "https://portal.example:16110/";

        // A null key makes the String switch throw NullPointerException; any key outside "1" to
        // "7" keeps the defaults, so the browser opens the base address under an empty title.
        switch (prifix) {

            // Each case takes a localized title and a page address; the title goes both into the
            // toolbar and into the destination's arguments.
            case "1": {
                title = this.getString(R.string.about_us);
                // The Kotlin check throws if getString returned null; for a valid string resource
                // it returns text.
                Intrinsics.checkNotNullExpressionValue(
                        title,
                        "getString(R.string.about_us)"
                );
                url = "https://portal.example:16110//Techprocess/AboutUs.html";
                break;
            }

            // Key "2": cancellation policy page.
            case "2": {
                title = this.getString(R.string.cancellation_policy);
                Intrinsics.checkNotNullExpressionValue(
                        title,
                        "getString(R.string.cancellation_policy)"
                );
                url = "https://portal.example:16110//Techprocess/CancellationPolicy.html";
                break;
            }

            // Key "3": privacy policy page.
            case "3": {
                title = this.getString(R.string.privacy_policy);
                Intrinsics.checkNotNullExpressionValue(
                        title,
                        "getString(R.string.privacy_policy)"
                );
                url = "https://portal.example:16110//Techprocess/Privacy.html";
                break;
            }

            // Key "4": terms and conditions page.
            case "4": {
                title = this.getString(R.string.terms_and_conditions);
                Intrinsics.checkNotNullExpressionValue(
                        title,
                        "getString(R.string.terms_and_conditions)"
                );
                url = "https://portal.example:16110//Techprocess/TermsandCondition.html";
                break;
            }

            case "5": {
                title = this.getString(R.string.branch_locator);
                Intrinsics.checkNotNullExpressionValue(
                        title,
                        "getString(R.string.branch_locator)"
                );
                // Key "5" is the only case whose address is on a different host from the base
                // address.
                url = "https://www.branches.example/branch-locator";
                break;
            }

            // Key "6": disclaimer page.
            case "6": {
                title = this.getString(R.string.disclaimer);
                Intrinsics.checkNotNullExpressionValue(
                        title,
                        "getString(R.string.disclaimer)"
                );
                url = "https://portal.example:16110//Techprocess/Disclaimer.html";
                break;
            }

            // Key "7": FAQ page.
            case "7": {
                title = this.getString(R.string.faq);
                Intrinsics.checkNotNullExpressionValue(
                        title,
                        "getString(R.string.faq)"
                );
                url = "https://portal.example:16110//Techprocess/FAQ.html";
                break;
            }
        }

        // The browser destination gets its page through the "url" and "title" arguments; these key
        // names must match what it reads.
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);

        // The toolbar title is set before navigating, so it shows even if the destination sets
        // none; an unmatched key leaves it empty.
        this.setToolbarTitle(title);

        // The dashboard-to-browser action must be reachable from the current destination, or the
        // navigation library throws IllegalArgumentException.
        Navigation.findNavController(
                this,
                R.id.fragmentContainerView
        ).navigate(R.id.action_dashboard_to_browser, bundle);
    }

    /**
     * Closes an open drawer; on the dashboard asks to log out when logged in,
     * otherwise exits on a second back press within two seconds.
     */
    @Override
    public final void onBackPressed() {
        // binding.cardEdit is cast to DrawerLayout here and wherever the drawer is opened or
        // closed; the cast throws ClassCastException if that field holds another view type.
        DrawerLayout drawerLayout = (DrawerLayout) binding.cardEdit;
        // Only a drawer on the start edge counts as open here; a
        // drawer attached to the end edge is not checked.
        boolean isDrawerOpen = drawerLayout.isDrawerOpen(GravityCompat.START);

        // Closing the drawer consumes the press. The dashboard check below runs only when no
        // drawer was open.
        if (isDrawerOpen) {
            ((DrawerLayout) binding.cardEdit).closeDrawers();
            // Returning here also skips super.onBackPressed, so the same press does not pop a
            // destination.
            return;
        }

        // Only the dashboard gets this handling; on any other destination the press goes to the
        // default handling at the end.
        if (this.getCurrentFragment() instanceof DashboardFragment) {
            HomeViewModel viewModel = this.getViewModel();
            // On the dashboard a logged-in user gets the logout prompt instead of leaving the app.
            if (viewModel.isLoggedIn()) {
                this.showLogoutDialog();
            } else if (viewModel.isRefreshing) {
                // finishAffinity closes this activity and those below it in the task with the same
                // affinity; System.exit(0) then ends the process, so static state such as
                // AppState's fields is lost.
                this.finishAffinity();
                System.exit(0);
            } else {
                // Set before the toast, so a press that comes while the toast is showing already
                // takes the exit branch.
                viewModel.isRefreshing = true;

                // Exit hint shown on the first press.
                String text = this.getString(R.string.back_exit);
                Intrinsics.checkNotNullExpressionValue(
                        text,
                        "getString(R.string.back_exit)"
                );

                // Duration 0 is Toast.LENGTH_SHORT. After show, two main-looper tasks are posted:
                // ToastDismissTask gets the toast after 1000 ms, and HomeTravellersTask gets this
                // activity after 2000 ms.
                Toast toast = Toast.makeText(this, text, 0);

                toast.show();
                (new Handler(Looper.getMainLooper())).postDelayed(new ToastDismissTask(toast, 12), 1000L);
                (new Handler(Looper.getMainLooper())).postDelayed(new HomeTravellersTask(this, 0), 2000L);
            }
        } else {
            // Outside the dashboard the activity's default back handling runs.
            super.onBackPressed();
        }
    }

    /**
     * Builds the screen in order: injection and state restore, inflation, a lookup of every
     * required view, binding, content view, pending notice, user data, listeners, observer,
     * login-dependent items. A missing view stops the chain at the first id not found and throws
     * NullPointerException naming that id, so a layout change must keep every id looked up here.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must come first: Hilt performs field injection inside it, and getViewModel below needs
        // the activity's view model store.
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = this.getLayoutInflater();
        // Inflated with no parent and not attached, so nothing is shown until setContentView after
        // all lookups pass.
        View rootView = layoutInflater.inflate(R.layout.activity_home, null, false);
        // Bind the layout's views; any missing required view ends in an exception naming its id
        int id = R.id.custom_nav_menu;
        // id holds the root-level lookup in progress; if the drawer menu is missing, control skips
        // the whole block and the last throw names custom_nav_menu.
        View customNavMenu = AppUtils.findViewRecursive(rootView, id);
        // The labeled block lets any root-level failure break out to the final throw with id set,
        // while a missing drawer-menu child unwinds to the throw that uses id2 and a missing
        // toolbar child to the one that uses id3.
        missingView:
        {
            if (customNavMenu != null) {
                // id2 tracks the drawer-menu child being looked up. Lookups go in alphabetical id
                // order, which decides the reported id when several are missing: with both nav_faq
                // and nav_logout absent, nav_faq is named.
                int id2 = R.id.cv_menu;
                // Searches start from the drawer menu view, not the root. Each cast throws
                // ClassCastException if the layout gives this id to a view of another type.
                MaterialCardView cvMenu = (MaterialCardView) AppUtils.findViewRecursive(customNavMenu, id2);
                if (cvMenu != null) {
                    id2 = R.id.drawerMainLayout;
                    // This layout later gets the action that closes the drawer when tapped.
                    RelativeLayout drawerMainLayout = (RelativeLayout) AppUtils.findViewRecursive(customNavMenu, id2);
                    if (drawerMainLayout != null) {
                        id2 = R.id.guideline_07;
                        // Presence check only: none of the six guidelines is passed into the
                        // binding, yet a layout without one still fails here with its id.
                        Guideline guideline07 = (Guideline) AppUtils.findViewRecursive(customNavMenu, id2);
                        if (guideline07 != null) {
                            id2 = R.id.guideline_20;
                            // Second guideline, also checked only for presence.
                            Guideline guideline20 = (Guideline) AppUtils.findViewRecursive(customNavMenu, id2);
                            if (guideline20 != null) {
                                id2 = R.id.guideline_h1;
                                // Third guideline, presence only.
                                Guideline guidelineH1 = (Guideline) AppUtils.findViewRecursive(customNavMenu, id2);
                                if (guidelineH1 != null) {
                                    id2 = R.id.guideline_h11;
                                    // Fourth guideline, presence only.
                                    Guideline guidelineH11 = (Guideline) AppUtils.findViewRecursive(customNavMenu, id2);
                                    if (guidelineH11 != null) {
                                        id2 = R.id.guideline_h2;
                                        // Fifth guideline, presence only.
                                        Guideline guidelineH2 = (Guideline) AppUtils.findViewRecursive(customNavMenu, id2);
                                        if (guidelineH2 != null) {
                                            id2 = R.id.guideline_h22;
                                            // Sixth and last guideline, presence only.
                                            Guideline guidelineH22 = (Guideline) AppUtils.findViewRecursive(customNavMenu, id2);
                                            if (guidelineH22 != null) {
                                                id2 = R.id.ll_menuLayout;
                                                // The menu layout is also required but not handed to
                                                // the binding.
                                                LinearLayout llMenuLayout = (LinearLayout) AppUtils.findViewRecursive(customNavMenu, id2);
                                                if (llMenuLayout != null) {
                                                    id2 = R.id.ll_mobile_container;
                                                    // Hidden later when the user has no customer name.
                                                    LinearLayout llMobileContainer = (LinearLayout) AppUtils.findViewRecursive(customNavMenu, id2);
                                                    if (llMobileContainer != null) {
                                                        id2 = R.id.ll_nav_my_orders;
                                                        // Gets ProfileOrLoginClickAction later.
                                                        LinearLayout llNavMyOrders = (LinearLayout) AppUtils.findViewRecursive(customNavMenu, id2);
                                                        if (llNavMyOrders != null) {
                                                            id2 = R.id.ll_nav_profile_header;
                                                            // Passed to the menu binding as its fifth view.
                                                            LinearLayout llNavProfileHeader = (LinearLayout) AppUtils.findViewRecursive(customNavMenu, id2);
                                                            if (llNavProfileHeader != null) {
                                                                id2 = R.id.nav_branch_locator_list;
                                                                // Branch locator row; gets HomeItemFiveClickAction.
                                                                LinearLayout navBranchLocatorList = (LinearLayout) AppUtils.findViewRecursive(customNavMenu, id2);
                                                                if (navBranchLocatorList != null) {
                                                                    id2 = R.id.nav_branches_list;
                                                                    // Branches row; gets HomeMenuOpenAction, not a
                                                                    // numbered item action.
                                                                    LinearLayout navBranchesList = (LinearLayout) AppUtils.findViewRecursive(customNavMenu, id2);
                                                                    if (navBranchesList != null) {
                                                                        id2 = R.id.nav_cancellationPolicy;
                                                                        LinearLayout navCancellationPolicy = (LinearLayout) AppUtils.findViewRecursive(customNavMenu, id2);
                                                                        if (navCancellationPolicy != null) {
                                                                            id2 = R.id.nav_disclaimer;
                                                                            LinearLayout navDisclaimer = (LinearLayout) AppUtils.findViewRecursive(customNavMenu, id2);
                                                                            if (navDisclaimer != null) {
                                                                                id2 = R.id.nav_faq;
                                                                                // Shown only while logged out, together with
                                                                                // view_faq.
                                                                                LinearLayout navFaq = (LinearLayout) AppUtils.findViewRecursive(customNavMenu, id2);
                                                                                if (navFaq != null) {
                                                                                    id2 = R.id.nav_ll_beneficiaries;
                                                                                    LinearLayout navLlBeneficiaries = (LinearLayout) AppUtils.findViewRecursive(customNavMenu, id2);
                                                                                    if (navLlBeneficiaries != null) {
                                                                                        id2 = R.id.nav_ll_saved_address_list;
                                                                                        // Saved addresses row; gets AddressClickAction.
                                                                                        LinearLayout navLlSavedAddressList = (LinearLayout) AppUtils.findViewRecursive(customNavMenu, id2);
                                                                                        if (navLlSavedAddressList != null) {
                                                                                            id2 = R.id.nav_logout;
                                                                                            // Shown only while logged in; gets
                                                                                            // AuthGatedDrawerClickAction.
                                                                                            LinearLayout navLogout = (LinearLayout) AppUtils.findViewRecursive(customNavMenu, id2);
                                                                                            if (navLogout != null) {
                                                                                                id2 = R.id.nav_opt_Aboutus;
                                                                                                LinearLayout navOptAboutus = (LinearLayout) AppUtils.findViewRecursive(customNavMenu, id2);
                                                                                                if (navOptAboutus != null) {
                                                                                                    id2 = R.id.nav_privacyPolicy;
                                                                                                    LinearLayout navPrivacyPolicy = (LinearLayout) AppUtils.findViewRecursive(customNavMenu, id2);
                                                                                                    if (navPrivacyPolicy != null) {
                                                                                                        id2 = R.id.nav_set_alert;
                                                                                                        // Gets SetAlertClickAction later.
                                                                                                        LinearLayout navSetAlert = (LinearLayout) AppUtils.findViewRecursive(customNavMenu, id2);
                                                                                                        if (navSetAlert != null) {
                                                                                                            id2 = R.id.nav_termsAndConditions;
                                                                                                            LinearLayout navTermsAndConditions = (LinearLayout) AppUtils.findViewRecursive(customNavMenu, id2);
                                                                                                            if (navTermsAndConditions != null) {
                                                                                                                id2 = R.id.nav_travellers;
                                                                                                                // Gets TravellersClickAction later.
                                                                                                                LinearLayout navTravellers = (LinearLayout) AppUtils.findViewRecursive(customNavMenu, id2);
                                                                                                                if (navTravellers != null) {
                                                                                                                    id2 = R.id.tv_user_mobile;
                                                                                                                    // Filled with the masked mobile number, or left
                                                                                                                    // empty.
                                                                                                                    TypefacedTextView tvUserMobile = (TypefacedTextView) AppUtils.findViewRecursive(customNavMenu, id2);
                                                                                                                    if (tvUserMobile != null) {
                                                                                                                        id2 = R.id.tv_user_name;
                                                                                                                        // Shows the customer name or, without one, the app
                                                                                                                        // title.
                                                                                                                        TypefacedTextView tvUserName = (TypefacedTextView) AppUtils.findViewRecursive(customNavMenu, id2);
                                                                                                                        if (tvUserName != null) {
                                                                                                                            id2 = R.id.tv_verification_status;
                                                                                                                            // Required by this chain but not passed into the
                                                                                                                            // menu binding.
                                                                                                                            TypefacedTextView tvVerificationStatus = (TypefacedTextView) AppUtils.findViewRecursive(customNavMenu, id2);
                                                                                                                            if (tvVerificationStatus != null) {
                                                                                                                                id2 = R.id.tv_versionName;
                                                                                                                                // Gets the fixed version label.
                                                                                                                                TypefacedTextView tvVersionName = (TypefacedTextView) AppUtils.findViewRecursive(customNavMenu, id2);
                                                                                                                                if (tvVersionName != null) {
                                                                                                                                    id2 = R.id.tv_view_profile;
                                                                                                                                    // Its visibility follows login state in
                                                                                                                                    // updateNavMenu.
                                                                                                                                    TypefacedTextView tvViewProfile = (TypefacedTextView) AppUtils.findViewRecursive(customNavMenu, id2);
                                                                                                                                    if (tvViewProfile != null) {
                                                                                                                                        id2 = R.id.view_about_us;
                                                                                                                                        // The view_ ids from here on are checked for
                                                                                                                                        // presence only, except view_faq, which the binding
                                                                                                                                        // keeps and updateNavMenu toggles.
                                                                                                                                        View viewAboutUs = AppUtils.findViewRecursive(customNavMenu, id2);
                                                                                                                                        if (viewAboutUs != null) {
                                                                                                                                            id2 = R.id.view_beneficiaries;
                                                                                                                                            View viewBeneficiaries = AppUtils.findViewRecursive(customNavMenu, id2);
                                                                                                                                            if (viewBeneficiaries != null) {
                                                                                                                                                id2 = R.id.view_branch_locator;
                                                                                                                                                View viewBranchLocator = AppUtils.findViewRecursive(customNavMenu, id2);
                                                                                                                                                if (viewBranchLocator != null) {
                                                                                                                                                    id2 = R.id.view_branches;
                                                                                                                                                    View viewBranches = AppUtils.findViewRecursive(customNavMenu, id2);
                                                                                                                                                    if (viewBranches != null) {
                                                                                                                                                        id2 = R.id.view_cancellation;
                                                                                                                                                        View viewCancellation = AppUtils.findViewRecursive(customNavMenu, id2);
                                                                                                                                                        if (viewCancellation != null) {
                                                                                                                                                            id2 = R.id.view_disclaimer;
                                                                                                                                                            View viewDisclaimer = AppUtils.findViewRecursive(customNavMenu, id2);
                                                                                                                                                            if (viewDisclaimer != null) {
                                                                                                                                                                id2 = R.id.view_faq;
                                                                                                                                                                // The one view_ id passed into the menu binding.
                                                                                                                                                                View viewFaq = AppUtils.findViewRecursive(customNavMenu, id2);
                                                                                                                                                                if (viewFaq != null) {
                                                                                                                                                                    id2 = R.id.view_my_notification;
                                                                                                                                                                    View viewMyNotification = AppUtils.findViewRecursive(customNavMenu, id2);
                                                                                                                                                                    if (viewMyNotification != null) {
                                                                                                                                                                        id2 = R.id.view_my_orders;
                                                                                                                                                                        View viewMyOrders = AppUtils.findViewRecursive(customNavMenu, id2);
                                                                                                                                                                        if (viewMyOrders != null) {
                                                                                                                                                                            id2 = R.id.view_privacy_policy;
                                                                                                                                                                            View viewPrivacyPolicy = AppUtils.findViewRecursive(customNavMenu, id2);
                                                                                                                                                                            if (viewPrivacyPolicy != null) {
                                                                                                                                                                                id2 = R.id.view_saved_address;
                                                                                                                                                                                View viewSavedAddress = AppUtils.findViewRecursive(customNavMenu, id2);
                                                                                                                                                                                if (viewSavedAddress != null) {
                                                                                                                                                                                    id2 = R.id.view_set_alert;
                                                                                                                                                                                    View viewSetAlert = AppUtils.findViewRecursive(customNavMenu, id2);
                                                                                                                                                                                    if (viewSetAlert != null) {
                                                                                                                                                                                        id2 = R.id.view_terms;
                                                                                                                                                                                        View viewTerms = AppUtils.findViewRecursive(customNavMenu, id2);
                                                                                                                                                                                        if (viewTerms != null) {
                                                                                                                                                                                            id2 = R.id.view_travellers;
                                                                                                                                                                                            View viewTravellers = AppUtils.findViewRecursive(customNavMenu, id2);
                                                                                                                                                                                            // Last drawer-menu lookup; past it the menu binding
                                                                                                                                                                                            // is built.
                                                                                                                                                                                            if (viewTravellers != null) {
                                                                                                                                                                                                // The drawer menu root must be a ConstraintLayout,
                                                                                                                                                                                                // or this cast throws ClassCastException.
                                                                                                                                                                                                ConstraintLayout customNavMenuLayout = (ConstraintLayout) customNavMenu;
                                                                                                                                                                                                // The twenty-three drawer-menu views go into
                                                                                                                                                                                                // SwiftPaymentCoroutine in its parameter order; many
                                                                                                                                                                                                // share a type, so swapping two LinearLayout
                                                                                                                                                                                                // arguments would compile yet wire the wrong rows.
                                                                                                                                                                                                SwiftPaymentCoroutine navMenuBinding = new SwiftPaymentCoroutine(
                                                                                                                                                                                                        cvMenu,
                                                                                                                                                                                                        drawerMainLayout,
                                                                                                                                                                                                        llMobileContainer,
                                                                                                                                                                                                        llNavMyOrders,
                                                                                                                                                                                                        llNavProfileHeader,
                                                                                                                                                                                                        navBranchLocatorList,
                                                                                                                                                                                                        navBranchesList,
                                                                                                                                                                                                        navCancellationPolicy,
                                                                                                                                                                                                        navDisclaimer,
                                                                                                                                                                                                        navFaq,
                                                                                                                                                                                                        navLlBeneficiaries,
                                                                                                                                                                                                        navLlSavedAddressList,
                                                                                                                                                                                                        navLogout,
                                                                                                                                                                                                        navOptAboutus,
                                                                                                                                                                                                        navPrivacyPolicy,
                                                                                                                                                                                                        navSetAlert,
                                                                                                                                                                                                        navTermsAndConditions,
                                                                                                                                                                                                        navTravellers,
                                                                                                                                                                                                        tvUserMobile,
                                                                                                                                                                                                        tvUserName,
                                                                                                                                                                                                        tvVersionName,
                                                                                                                                                                                                        tvViewProfile,
                                                                                                                                                                                                        viewFaq
                                                                                                                                                                                                );
                                                                                                                                                                                                // id is reused for the toolbar lookup, searched
                                                                                                                                                                                                // again from the root view.
                                                                                                                                                                                                id = R.id.custom_toolbar;
                                                                                                                                                                                                View customToolbar = AppUtils.findViewRecursive(rootView, id);
                                                                                                                                                                                                if (customToolbar != null) {
                                                                                                                                                                                                    // id3 tracks the toolbar child being looked up, so
                                                                                                                                                                                                    // the toolbar throw names the first one missing.
                                                                                                                                                                                                    int id3 = R.id.btn_login;
                                                                                                                                                                                                    AppCompatImageView loginButton = (AppCompatImageView) AppUtils.findViewRecursive(customToolbar, id3);
                                                                                                                                                                                                    if (loginButton != null) {
                                                                                                                                                                                                        id3 = R.id.ll_logout;
                                                                                                                                                                                                        LinearLayout llLogout = (LinearLayout) AppUtils.findViewRecursive(customToolbar, id3);
                                                                                                                                                                                                        if (llLogout != null) {
                                                                                                                                                                                                            id3 = R.id.nav_button;
                                                                                                                                                                                                            // Menu button, shown only when setNavButtonVisible
                                                                                                                                                                                                            // gets true; opens the drawer through
                                                                                                                                                                                                            // HomeDrawerOpenAction.
                                                                                                                                                                                                            AppCompatImageView navButton = (AppCompatImageView) AppUtils.findViewRecursive(customToolbar, id3);
                                                                                                                                                                                                            if (navButton != null) {
                                                                                                                                                                                                                id3 = R.id.nav_button_back;
                                                                                                                                                                                                                // Back button, shown only when setNavButtonVisible
                                                                                                                                                                                                                // gets false; runs BackPressAction.
                                                                                                                                                                                                                AppCompatImageView navButtonBack = (AppCompatImageView) AppUtils.findViewRecursive(customToolbar, id3);
                                                                                                                                                                                                                if (navButtonBack != null) {
                                                                                                                                                                                                                    id3 = R.id.tv_log_operation;
                                                                                                                                                                                                                    TypefacedTextView tv = (TypefacedTextView) AppUtils.findViewRecursive(customToolbar, id3);
                                                                                                                                                                                                                    if (tv != null) {
                                                                                                                                                                                                                        // The toolbar root must be a ConstraintLayout, or
                                                                                                                                                                                                                        // this cast throws ClassCastException.
                                                                                                                                                                                                                        ConstraintLayout customToolbarLayout = (ConstraintLayout) customToolbar;

                                                                                                                                                                                                                        // Looked up after that cast, unlike its siblings; a
                                                                                                                                                                                                                        // missing title still reaches the toolbar throw with
                                                                                                                                                                                                                        // id3 naming it.
                                                                                                                                                                                                                        id3 = R.id.tv_toolbar_title;
                                                                                                                                                                                                                        TypefacedTextView tvToolbarTitle = (TypefacedTextView) AppUtils.findViewRecursive(customToolbar, id3);
                                                                                                                                                                                                                        if (tvToolbarTitle != null) {
                                                                                                                                                                                                                            // The six toolbar views go into FetchPinCodesTask in
                                                                                                                                                                                                                            // its parameter order; three are AppCompatImageView,
                                                                                                                                                                                                                            // so their order matters.
                                                                                                                                                                                                                            FetchPinCodesTask toolbarBinder = new FetchPinCodesTask(
                                                                                                                                                                                                                                    loginButton, llLogout, navButton, navButtonBack, tv, tvToolbarTitle
                                                                                                                                                                                                                            );
                                                                                                                                                                                                                            // The inflated root must be a DrawerLayout; it
                                                                                                                                                                                                                            // serves as the binding's root and as the content
                                                                                                                                                                                                                            // view.
                                                                                                                                                                                                                            DrawerLayout rootLayout = (DrawerLayout) rootView;
                                                                                                                                                                                                                            // Unlike the menu and toolbar children, these three
                                                                                                                                                                                                                            // are searched from the root, and a missing one sets
                                                                                                                                                                                                                            // id and breaks to the root-level throw.
                                                                                                                                                                                                                            FragmentContainerView fragmentContainerView = (FragmentContainerView) AppUtils.findViewRecursive(rootView, R.id.fragmentContainerView);
                                                                                                                                                                                                                            if (fragmentContainerView != null) {
                                                                                                                                                                                                                                NavigationView navView = (NavigationView) AppUtils.findViewRecursive(rootView, R.id.nav_view);
                                                                                                                                                                                                                                if (navView != null) {
                                                                                                                                                                                                                                    Toolbar toolbar = (Toolbar) AppUtils.findViewRecursive(rootView, R.id.toolbar);
                                                                                                                                                                                                                                    if (toolbar != null) {
                                                                                                                                                                                                                                        // binding must be set before anything below, since
                                                                                                                                                                                                                                        // showPendingNotice, updateNavMenu and every
                                                                                                                                                                                                                                        // listener read it. The root DrawerLayout is passed
                                                                                                                                                                                                                                        // twice, as the root and as one of the views.
                                                                                                                                                                                                                                        binding = new NavDrawerBinding((DrawerLayout) rootView, navMenuBinding, toolbarBinder, rootLayout, fragmentContainerView, navView, toolbar);
                                                                                                                                                                                                                                        // Runs only after every lookup passed, so a layout
                                                                                                                                                                                                                                        // error never leaves a half-bound screen showing.
                                                                                                                                                                                                                                        this.setContentView(rootLayout);
                                                                                                                                                                                                                                        // The pending notice comes up once the content is
                                                                                                                                                                                                                                        // set, before the user data and listeners are filled
                                                                                                                                                                                                                                        // in.
                                                                                                                                                                                                                                        showPendingNotice();
                                                                                                                                                                                                                                        ((DrawerLayout) binding.cardEdit).setDrawerElevation(0.0F);
                                                                                                                                                                                                                                        // A null or empty customer name counts as none: the
                                                                                                                                                                                                                                        // mobile row is hidden and the app title is shown in
                                                                                                                                                                                                                                        // its place.
                                                                                                                                                                                                                                        String customerName = getViewModel().userRepository.getUser().getCustomerName();
                                                                                                                                                                                                                                        if (!(customerName == null || customerName.length() == 0)) {
                                                                                                                                                                                                                                            binding.customNavMenu.tvUserName.setText(getViewModel().userRepository.getUser().getCustomerName());
                                                                                                                                                                                                                                            View mobileContainer = binding.customNavMenu.llMobileContainer;
                                                                                                                                                                                                                                            Intrinsics.checkNotNullExpressionValue(mobileContainer, "binding.customNavMenu.llMobileContainer");
                                                                                                                                                                                                                                            AppUtils.setVisibleOrGone(mobileContainer, true);
                                                                                                                                                                                                                                        } else {
                                                                                                                                                                                                                                            View mobileContainer = binding.customNavMenu.llMobileContainer;
                                                                                                                                                                                                                                            Intrinsics.checkNotNullExpressionValue(mobileContainer, "binding.customNavMenu.llMobileContainer");
                                                                                                                                                                                                                                            AppUtils.setVisibleOrGone(mobileContainer, false);
                                                                                                                                                                                                                                            binding.customNavMenu.tvUserName.setText(this.getString(R.string.app_title));
                                                                                                                                                                                                                                        }

                                                                                                                                                                                                                                        // The number is read and tested for null or empty
                                                                                                                                                                                                                                        // first; only a non-empty one is masked through
                                                                                                                                                                                                                                        // AppUtils.maskMiddle, otherwise the field is set to
                                                                                                                                                                                                                                        // an empty string.
                                                                                                                                                                                                                                        String mobileNumber = getViewModel().userRepository.getUser().getMobileNumber();
                                                                                                                                                                                                                                        boolean isMobileEmpty = mobileNumber == null || mobileNumber.length() == 0;
                                                                                                                                                                                                                                        String mobileText = "";
                                                                                                                                                                                                                                        TextView mobileView = binding.customNavMenu.tvUserMobile;
                                                                                                                                                                                                                                        if (!isMobileEmpty) {
                                                                                                                                                                                                                                            String number = getViewModel().userRepository.getUser().getMobileNumber();
                                                                                                                                                                                                                                            // Kotlin check on the second read; it throws if that
                                                                                                                                                                                                                                            // read returns null although the first did not.
                                                                                                                                                                                                                                            Intrinsics.checkNotNull(number);
                                                                                                                                                                                                                                            mobileText = AppUtils.maskMiddle(number);
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                        mobileView.setText(mobileText);
                                                                                                                                                                                                                                        // The version text is the literal "2.2" after the
                                                                                                                                                                                                                                        // localized prefix; handleAppVersion compares
                                                                                                                                                                                                                                        // against the same literal, so both must change
                                                                                                                                                                                                                                        // together.
                                                                                                                                                                                                                                        binding.customNavMenu.tvVersionName.setText(this.getString(R.string.version) + " 2.2");
                                                                                                                                                                                                                                        // Every target below goes through
                                                                                                                                                                                                                                        // setThrottledClickListener except the profile
                                                                                                                                                                                                                                        // header, which gets a plain listener.
                                                                                                                                                                                                                                        View clickTarget = binding.customToolbar.llLogout;
                                                                                                                                                                                                                                        Intrinsics.checkNotNullExpressionValue(clickTarget, "binding.customToolbar.llLogout");
                                                                                                                                                                                                                                        // The toolbar's login and logout area and the
                                                                                                                                                                                                                                        // drawer's logout row get different action classes,
                                                                                                                                                                                                                                        // each built with this activity.
                                                                                                                                                                                                                                        AppUtils.setThrottledClickListener(clickTarget, new AuthGatedClickAction(this));
                                                                                                                                                                                                                                        clickTarget = binding.customNavMenu.navLogout;
                                                                                                                                                                                                                                        Intrinsics.checkNotNullExpressionValue(clickTarget, "binding.customNavMenu.navLogout");
                                                                                                                                                                                                                                        AppUtils.setThrottledClickListener(clickTarget, new AuthGatedDrawerClickAction(this));
                                                                                                                                                                                                                                        clickTarget = binding.customToolbar.navButton;
                                                                                                                                                                                                                                        Intrinsics.checkNotNullExpressionValue(clickTarget, "binding.customToolbar.navButton");
                                                                                                                                                                                                                                        AppUtils.setThrottledClickListener(clickTarget, new HomeDrawerOpenAction(this));
                                                                                                                                                                                                                                        clickTarget = binding.customToolbar.navButtonBack;
                                                                                                                                                                                                                                        Intrinsics.checkNotNullExpressionValue(clickTarget, "binding.customToolbar.navButtonBack");
                                                                                                                                                                                                                                        AppUtils.setThrottledClickListener(clickTarget, new BackPressAction(this));
                                                                                                                                                                                                                                        clickTarget = binding.customNavMenu.navOptAboutus;
                                                                                                                                                                                                                                        Intrinsics.checkNotNullExpressionValue(clickTarget, "binding.customNavMenu.navOptAboutus");
                                                                                                                                                                                                                                        // The numbers in the item action names line up with
                                                                                                                                                                                                                                        // openInfoPage's keys: about-us One and 1,
                                                                                                                                                                                                                                        // cancellation Two and 2, privacy Three and 3, terms
                                                                                                                                                                                                                                        // Four and 4, branch locator Five and 5, disclaimer
                                                                                                                                                                                                                                        // Six and 6.
                                                                                                                                                                                                                                        AppUtils.setThrottledClickListener(clickTarget, new HomeItemOneClickAction(this));
                                                                                                                                                                                                                                        clickTarget = binding.customNavMenu.navDisclaimer;
                                                                                                                                                                                                                                        Intrinsics.checkNotNullExpressionValue(clickTarget, "binding.customNavMenu.navDisclaimer");
                                                                                                                                                                                                                                        AppUtils.setThrottledClickListener(clickTarget, new HomeItemSixClickAction(this));
                                                                                                                                                                                                                                        clickTarget = binding.customNavMenu.navCancellationPolicy;
                                                                                                                                                                                                                                        Intrinsics.checkNotNullExpressionValue(clickTarget, "binding.customNavMenu.navCancellationPolicy");
                                                                                                                                                                                                                                        AppUtils.setThrottledClickListener(clickTarget, new HomeItemTwoClickAction(this));
                                                                                                                                                                                                                                        clickTarget = binding.customNavMenu.navPrivacyPolicy;
                                                                                                                                                                                                                                        Intrinsics.checkNotNullExpressionValue(clickTarget, "binding.customNavMenu.navPrivacyPolicy");
                                                                                                                                                                                                                                        AppUtils.setThrottledClickListener(clickTarget, new HomeItemThreeClickAction(this));
                                                                                                                                                                                                                                        clickTarget = binding.customNavMenu.navFaq;
                                                                                                                                                                                                                                        Intrinsics.checkNotNullExpressionValue(clickTarget, "binding.customNavMenu.navFaq");
                                                                                                                                                                                                                                        // The FAQ row uses FaqClickAction instead of a
                                                                                                                                                                                                                                        // numbered item action, although openInfoPage also
                                                                                                                                                                                                                                        // has FAQ as key "7".
                                                                                                                                                                                                                                        AppUtils.setThrottledClickListener(clickTarget, new FaqClickAction(this));
                                                                                                                                                                                                                                        clickTarget = binding.customNavMenu.navBranchesList;
                                                                                                                                                                                                                                        Intrinsics.checkNotNullExpressionValue(clickTarget, "binding.customNavMenu.navBranchesList");
                                                                                                                                                                                                                                        AppUtils.setThrottledClickListener(clickTarget, new HomeMenuOpenAction(this));
                                                                                                                                                                                                                                        clickTarget = binding.customNavMenu.navBranchLocatorList;
                                                                                                                                                                                                                                        Intrinsics.checkNotNullExpressionValue(clickTarget, "binding.customNavMenu.navBranchLocatorList");
                                                                                                                                                                                                                                        AppUtils.setThrottledClickListener(clickTarget, new HomeItemFiveClickAction(this));
                                                                                                                                                                                                                                        clickTarget = binding.customNavMenu.llNavMyOrders;
                                                                                                                                                                                                                                        Intrinsics.checkNotNullExpressionValue(clickTarget, "binding.customNavMenu.llNavMyOrders");
                                                                                                                                                                                                                                        // The my-orders row gets ProfileOrLoginClickAction.
                                                                                                                                                                                                                                        AppUtils.setThrottledClickListener(clickTarget, new ProfileOrLoginClickAction(this));
                                                                                                                                                                                                                                        clickTarget = binding.customNavMenu.navTermsAndConditions;
                                                                                                                                                                                                                                        Intrinsics.checkNotNullExpressionValue(clickTarget, "binding.customNavMenu.navTermsAndConditions");
                                                                                                                                                                                                                                        AppUtils.setThrottledClickListener(clickTarget, new HomeItemFourClickAction(this));
                                                                                                                                                                                                                                        RelativeLayout mainLayout = binding.customNavMenu.drawerMainLayout;
                                                                                                                                                                                                                                        Intrinsics.checkNotNullExpressionValue(mainLayout, "binding.customNavMenu.drawerMainLayout");
                                                                                                                                                                                                                                        // Taps on the drawer's main layout run the close
                                                                                                                                                                                                                                        // action; the menu card gets the shared
                                                                                                                                                                                                                                        // NoOpClickAction.INSTANCE instead.
                                                                                                                                                                                                                                        AppUtils.setThrottledClickListener(mainLayout, new HomeDrawerCloseAction(this));
                                                                                                                                                                                                                                        MaterialCardView menuCard = binding.customNavMenu.cvMenu;
                                                                                                                                                                                                                                        Intrinsics.checkNotNullExpressionValue(menuCard, "binding.customNavMenu.cvMenu");
                                                                                                                                                                                                                                        AppUtils.setThrottledClickListener(menuCard, NoOpClickAction.INSTANCE);
                                                                                                                                                                                                                                        clickTarget = binding.customNavMenu.navLlSavedAddressList;
                                                                                                                                                                                                                                        Intrinsics.checkNotNullExpressionValue(clickTarget, "binding.customNavMenu.navLlSavedAddressList");
                                                                                                                                                                                                                                        // AddressClickAction, built with this activity.
                                                                                                                                                                                                                                        AppUtils.setThrottledClickListener(clickTarget, new AddressClickAction(this));
                                                                                                                                                                                                                                        clickTarget = binding.customNavMenu.navTravellers;
                                                                                                                                                                                                                                        Intrinsics.checkNotNullExpressionValue(clickTarget, "binding.customNavMenu.navTravellers");
                                                                                                                                                                                                                                        AppUtils.setThrottledClickListener(clickTarget, new TravellersClickAction(this));
                                                                                                                                                                                                                                        clickTarget = binding.customNavMenu.navLlBeneficiaries;
                                                                                                                                                                                                                                        Intrinsics.checkNotNullExpressionValue(clickTarget, "binding.customNavMenu.navLlBeneficiaries");
                                                                                                                                                                                                                                        AppUtils.setThrottledClickListener(clickTarget, new BeneficiaryClickAction(this));
                                                                                                                                                                                                                                        // ClickDispatcher takes this activity and the
                                                                                                                                                                                                                                        // selector 1; unlike the rows around it, the header
                                                                                                                                                                                                                                        // is not throttled.
                                                                                                                                                                                                                                        binding.customNavMenu.llProfileHeader.setOnClickListener(new ClickDispatcher(this, 1));
                                                                                                                                                                                                                                        clickTarget = binding.customNavMenu.navSetAlert;
                                                                                                                                                                                                                                        Intrinsics.checkNotNullExpressionValue(clickTarget, "binding.customNavMenu.navSetAlert");
                                                                                                                                                                                                                                        AppUtils.setThrottledClickListener(clickTarget, new SetAlertClickAction(this));
                                                                                                                                                                                                                                        // The version checks of onRestart are answered here.
                                                                                                                                                                                                                                        getViewModel().appVersionLiveData.observe(this, this::handleAppVersion);
                                                                                                                                                                                                                                        // Sets the login-dependent toolbar and drawer items
                                                                                                                                                                                                                                        // before the first frame; onResume runs it again.
                                                                                                                                                                                                                                        this.updateNavMenu();
                                                                                                                                                                                                                                        // Normal exit; every path that gets past this return
                                                                                                                                                                                                                                        // ends in one of the three throws below.
                                                                                                                                                                                                                                        return;
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                    // Reached when the Toolbar widget is missing; id
                                                                                                                                                                                                                                    // names it for the root-level throw.
                                                                                                                                                                                                                                    id = R.id.toolbar;
                                                                                                                                                                                                                                    break missingView;
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                // Reached when the navigation view is missing.
                                                                                                                                                                                                                                id = R.id.nav_view;
                                                                                                                                                                                                                                break missingView;
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                            // Reached when the fragment container is missing.
                                                                                                                                                                                                                            id = R.id.fragmentContainerView;
                                                                                                                                                                                                                            break missingView;
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                    // Reached when a toolbar child is missing; id3 still
                                                                                                                                                                                                    // holds that child's id, so the message names it.
                                                                                                                                                                                                    // getResourceName throws Resources.NotFoundException
                                                                                                                                                                                                    // for an id it cannot resolve.
                                                                                                                                                                                                    String toolbarResourceName = customToolbar.getResources().getResourceName(id3);
                                                                                                                                                                                                    throw new NullPointerException("Missing required view with ID: ".concat(toolbarResourceName));
                                                                                                                                                                                                }
                                                                                                                                                                                                // Reached when the toolbar container is missing; id
                                                                                                                                                                                                // is still custom_toolbar.
                                                                                                                                                                                                break missingView;
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // Any missing drawer-menu child lands here with id2 naming it; a layout without
                // nav_faq, for example, stops at that lookup and reports it, whatever follows in
                // the chain.
                String resourceName = customNavMenu.getResources().getResourceName(id2);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        // Reached when the drawer menu, the toolbar container, the fragment container, the
        // navigation view or the Toolbar widget is missing; id holds whichever lookup failed.
        String rootResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(rootResourceName));
    }

    /**
     * ForexApplication.onApiStateChanged brings the running Home back (single top): it shows the
     * notice here, as a new Home does in onCreate, and its onResume follows.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        // super.onNewIntent does not replace the stored intent; the next line does.
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent instead of the one that first
        // launched Home.
        setIntent(intent);
        // showPendingNotice does nothing while an update is required, and onResume shows the
        // update sheet only then, so with the flag unchanged a return shows either a notice or the
        // update sheet, never both.
        showPendingNotice();
    }

    /**
     * Back on Home from another screen or from the background: the app version is checked again
     * (AppVersionLoader into appVersionLiveData, answered by handleAppVersion).
     */
    @Override
    protected void onRestart() {
        // onRestart runs only after the activity was stopped, never on its first start, so the
        // first launch gets no check from here.
        super.onRestart();
        // The view model is fetched once and captured by the coroutine block.
        HomeViewModel model = getViewModel();
        // Launched in the scope AppUtils.getViewModelScope returns for the view model;
        // EmptyCoroutineContext adds nothing to that scope's context, and CoroutineStart.DEFAULT
        // schedules the load at once. The result arrives through appVersionLiveData, which
        // onCreate observes.
        BuildersKt.launch(AppUtils.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new AppVersionLoader(model).load(continuation));
    }

    /**
     * Observer of appVersionLiveData. The version is judged as the splash judges it: one that is
     * neither the current version (2.2) nor still supported requires the update. AppState keeps it
     * with its message, and ForexApplication brings Home back, whose onResume shows the update sheet.
     */
    public final void handleAppVersion(Result<ArrayList<GetAppVersionResponse>> result) {
        // Failed or non-success results do nothing, and so does any result once the flag is set,
        // so flag and message are written once while the flag stays true.
        if (result instanceof Result.Success && !AppState.isUpdateRequired) {
            ArrayList<GetAppVersionResponse> versions = ((Result.Success<ArrayList<GetAppVersionResponse>>) result).value;
            // Only the first entry is compared. Trace: VERSION "2.3" with SUPPORT_VERSION "2.1"
            // requires the update; VERSION "2.2", or SUPPORT_VERSION "2.2", does not; an empty
            // list does not. A null field counts as a mismatch, since "2.2".equals(null) is false.
            if (!versions.isEmpty() && !"2.2".equals(versions.get(0).getVERSION()) && !"2.2".equals(versions.get(0).getSUPPORT_VERSION())) {
                // Set before the application is called, so code it runs finds the requirement
                // already stored.
                AppState.isUpdateRequired = true;
                // The localized message is stored for onResume, which puts it in the update sheet.
                AppState.updateMessage = getString(R.string.update_available_msg);
                // The update sheet itself comes from onResume, not from here.
                ForexApplication.getInstance().onApiStateChanged();
            }
        }
    }

    /**
     * Shows the session or maintenance notice that safeApiCall left in AppState: called by
     * onCreate for a new Home and by onNewIntent for the Home that ForexApplication brings back.
     */
    private void showPendingNotice() {
        // While an update is required no notice is shown, and pendingAction and serverErrorMessage
        // stay as they are for a later call.
        if (!AppState.isUpdateRequired) {
            // AppState.pendingAction is process-wide. Checks run
            // in order: clearUserDetails, then goToLoginScreen,
            // then the maintenance message. At most one of these
            // is handled per onCreate.
            if (kotlin.text.StringsKt.equals(AppState.pendingAction, "clearUserDetails", false)) {
                // pendingAction moves to "goToLoginScreen" before the sheet is shown, so the next
                // call of this method opens AuthActivity even if this sheet was never answered.
                // Trace: "clearUserDetails", then "goToLoginScreen", then "".
                AppState.pendingAction = "goToLoginScreen";
                // State still advances when the sheet is skipped because the activity is
                // finishing.
                if (!this.isFinishing()) {
                    LayoutMode warpContent = LayoutMode.WRAP_CONTENT;
                    MaterialDialog alertDialog = new MaterialDialog(this, new BottomSheet(warpContent));
                    alertDialog.icon(R.drawable.logo_red, null);

                    alertDialog.title(R.string.session_expire_title, null);
                    alertDialog.message(R.string.session_expire_msg, null, null);
                    alertDialog.positiveButton(R.string.ok_caps, null, null);
                    // SessionExpiredAction gets this activity; with back and outside taps turned
                    // off, this button is the only way to close the sheet from the sheet itself.
                    alertDialog.positiveButton(null, null, (Function1) (new SessionExpiredAction(this)));
                    alertDialog.setCancelable(false);
                    alertDialog.setCanceledOnTouchOutside(false);
                    alertDialog.show();
                }
            } else if (kotlin.text.StringsKt.equals(AppState.pendingAction, "goToLoginScreen", false)) {
                // Cleared before the start, so each "goToLoginScreen" value opens the login screen
                // once.
                AppState.pendingAction = "";
                // AuthActivity starts above Home; Home is not finished here.
                this.startActivity(new Intent(this, AuthActivity.class));
            } else {
                // A null message means no maintenance notice is waiting; an empty one still shows,
                // with the default text.
                String maintenanceMessage = AppState.serverErrorMessage;
                if (maintenanceMessage != null) {
                    if (!this.isFinishing()) {
                        // Trace: "" shows R.string.server_maintenance; any non-empty text is shown
                        // as given.
                        String alertText = maintenanceMessage.length() == 0 ? this.getString(R.string.server_maintenance)
                                : maintenanceMessage;
                        LayoutMode warpContent = LayoutMode.WRAP_CONTENT;
                        MaterialDialog alertDialog = new MaterialDialog(this, new BottomSheet(warpContent));

                        alertDialog.title(R.string.alert, null);
                        // Passed as a string, so the resource argument is null.
                        alertDialog.message(null, alertText, null);
                        alertDialog.positiveButton(R.string.ok_caps, null, null);
                        // DismissDialogAction.INSTANCE closes the sheet; back and outside taps are
                        // off.
                        alertDialog.positiveButton(null, null, DismissDialogAction.INSTANCE);
                        alertDialog.setCancelable(false);
                        alertDialog.setCanceledOnTouchOutside(false);
                        alertDialog.show();
                    }
                    // Cleared whether or not the sheet was shown, so a notice skipped because the
                    // activity was finishing is dropped, not retried.
                    AppState.serverErrorMessage = null;
                }
            }
        }
    }

    /**
     * Runs on every return to the front: refreshes the login-dependent items, then raises the
     * update sheet if one is due and has not been shown.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // Picks up login or logout changes made while Home was hidden.
        this.updateNavMenu();

        String message;
        // The check runs on every resume, but the sheet is raised at most once while
        // AppState.isUpdateDialogShown stays true. That flag is process-wide, and nothing here
        // clears it.
        if (AppState.isUpdateRequired) {
            // The message is read whenever the flag is set, even when the sheet is skipped.
            message = AppState.updateMessage;
            // isUpdateDialogShown is set before show, so another resume while the sheet is up does
            // not stack a second sheet.
            if (!this.isFinishing() && !AppState.isUpdateDialogShown) {
                AppState.isUpdateDialogShown = true;
                LayoutMode warpContent = LayoutMode.WRAP_CONTENT;
                MaterialDialog updateDialog = new MaterialDialog(this, new BottomSheet(warpContent));

                updateDialog.title(R.string.app_update_title, null);
                updateDialog.message(null, message, null);
                updateDialog.positiveButton(R.string.update_caps, null, null);
                // The sheet's one button goes to PlayStoreRedirectAction; back and outside taps
                // cannot close it.
                updateDialog.positiveButton(null, null, (Function1) (new PlayStoreRedirectAction(this)));
                updateDialog.setCancelable(false);
                updateDialog.setCanceledOnTouchOutside(false);
                updateDialog.show();
            }
        }
    }

    // Returns the first child fragment of the navigation host in the fragment container.
    public final Fragment getCurrentFragment() {
        // findFragmentById returns null while the container holds no fragment, which leads to the
        // null result below.
        Fragment fragment = this.getSupportFragmentManager().findFragmentById(R.id.fragmentContainerView);
        if (fragment != null) {
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            if (childFragmentManager != null) {
                List<Fragment> fragments = childFragmentManager.getFragments();
                if (fragments != null) {
                    // The first entry of the child manager's list is taken as the shown
                    // destination; navigateToLogin, openBottomSheet and onBackPressed all rely on
                    // it.
                    return fragments.get(0);
                }
            }
        }

        // With a null result the callers' instanceof checks read false, and the cast in
        // openBottomSheet passes null on as the listener.
        return null;
    }

    /**
     * Returns the activity-scoped HomeViewModel: the first call creates it through viewModelLazy,
     * later calls return the same instance, and since it lives in the activity's view model store
     * it also survives a configuration change.
     */
    public final HomeViewModel getViewModel() {
        return (HomeViewModel) this.viewModelLazy.getValue();
    }

    // Shows the menu button and logout action, or only the back button when hidden
    public final void setNavButtonVisible(final boolean visible) {
        // Trace: true shows the logout area and the menu button and hides back; false hides both
        // and shows back, so exactly one of the menu and back buttons is visible.
        LinearLayout llLogout = this.binding.customToolbar.llLogout;
        Intrinsics.checkNotNullExpressionValue(llLogout, "binding.customToolbar.llLogout");
        AppUtils.setVisibleOrGone(llLogout, visible);

        AppCompatImageView navButtonBack = this.binding.customToolbar.navButtonBack;
        Intrinsics.checkNotNullExpressionValue(navButtonBack, "binding.customToolbar.navButtonBack");
        AppUtils.setVisibleOrGone(navButtonBack, (boolean) !visible);

        AppCompatImageView navButton = this.binding.customToolbar.navButton;
        Intrinsics.checkNotNullExpressionValue(navButton, "binding.customToolbar.navButton");
        AppUtils.setVisibleOrGone(navButton, visible);
    }

    /**
     * openInfoPage calls this before it navigates, so the browser page opens under its title.
     */
    public final void setToolbarTitle(final String title) {
        this.binding.customToolbar.tvToolbarTitle.setText(title);
    }

    /**
     * binding.toolbar is cast back to Toolbar, and the Kotlin check throws if it is null, before
     * the visibility change.
     */
    public final void setToolbarVisible(final boolean visible) {
        Toolbar toolbar = (Toolbar) this.binding.toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "binding.toolbar");
        AppUtils.setVisibleOrGone(toolbar, visible);
    }
}
