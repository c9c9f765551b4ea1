package org.fenvaren.forex.ui.splash;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.fenvaren.forex.R;
import org.fenvaren.forex.data.api.response.GetAppVersionResponse;

import app.binding.ActivitySplashBinding;
import app.callbacks.DelayedRunnable;
import app.network.Result;
import app.coroutines.AppUtils;
import app.splash.SkipUpdateListener;
import app.splash.UpdateListener;
import app.splash.UpdateNowListener;

/**
 * The launcher. It checks the app version with the backend: the current version goes on to Home
 * after splashDelay, a still supported one offers an update that can be skipped, any other one
 * asks for the update; a failed check shows a retry button.
 */
public final class SplashActivity extends Hilt_SplashActivity {

    public boolean isLoading;
    public final long splashDelay = 2000L;
    public ActivitySplashBinding binding;
    private SplashViewModel viewModel;

    public final SplashViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(SplashViewModel.class);
        }
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.btnRetry.setOnClickListener(view -> handleButtonClick());
        getViewModel().splashState.observe(this, this::handleSplashState);
        checkAppVersion();
    }

    /** Loads the app version (GetAPPVersionAndroid) into the view model's splashState. */
    public final void checkAppVersion() {
        isLoading = true;
        getViewModel().checkAppVersion();
    }

    /** The retry button: checks the version again unless a check is running. */
    public final void handleButtonClick() {
        if (!isLoading) {
            setRetryVisible(false);
            checkAppVersion();
        }
    }

    /** Shows the retry button in place of the progress, or the progress in place of the button. */
    public final void setRetryVisible(boolean visible) {
        binding.btnRetry.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.progressBar.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    /** Goes on to Home (by name: the launcher does not build against Home's screens). */
    public final void openHome() {
        Intent intent = new Intent();
        intent.setClassName(this, "org.fenvaren.forex.ui.home.HomeActivity");
        startActivity(intent);
        finish();
    }

    /** Opens the app's Play Store page (the market link, else the web page) and closes the app. */
    public final void openPlayStore() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.playstore_url2))));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.playstore_url1))));
        }
        finish();
    }

    /** Observer of splashState (also reached through ScreenObserver case 5): the version gate. */
    public final void handleSplashState(Object obj) {
        SplashActivity splashActivity = this;
        Result result = (Result) obj;
        if (result instanceof Result.Success) {
            splashActivity.isLoading = false;
            Result.Success success = (Result.Success) result;
            // An empty version list shows the retry button instead. isLoading is still
            // cleared and the state call below still runs.
            if (((ArrayList) success.value).size() > 0) {
                // Only the first entry is compared. If VERSION equals "2.2", the app continues
                // after splashDelay. If only SUPPORT_VERSION equals "2.2", the update dialog
                // includes a skip button. Otherwise it offers update alone.
                if (Intrinsics.areEqual("2.2", ((GetAppVersionResponse) kotlin.collections.CollectionsKt.first((List) success.value)).getVERSION())) {
                    long splashDelay = splashActivity.splashDelay;
                    new Handler(Looper.getMainLooper()).postDelayed(new DelayedRunnable(splashActivity, 10), splashDelay);
                } else if (Intrinsics.areEqual("2.2", ((GetAppVersionResponse) kotlin.collections.CollectionsKt.first((List) success.value)).getSUPPORT_VERSION())) {
                    com.afollestad.materialdialogs.MaterialDialog updateDialog = new com.afollestad.materialdialogs.MaterialDialog(splashActivity, com.afollestad.materialdialogs.ModalDialog.INSTANCE);
                    updateDialog.title(R.string.update_available, null);
                    updateDialog.message(R.string.update_available_msg, null, null);
                    updateDialog.positiveButton(R.string.update, null, null);
                    updateDialog.positiveButton(null, null, new UpdateNowListener(splashActivity));
                    updateDialog.negativeButton(R.string.skip, null, null);
                    updateDialog.negativeButton(null, null, new SkipUpdateListener(splashActivity));
                    // Cancel and outside taps are turned off, so the dialog closes only through
                    // one of its buttons.
                    updateDialog.setCancelable(false);
                    updateDialog.setCanceledOnTouchOutside(false);
                    updateDialog.show();
                } else {
                    com.afollestad.materialdialogs.MaterialDialog forcedUpdateDialog = new com.afollestad.materialdialogs.MaterialDialog(splashActivity, com.afollestad.materialdialogs.ModalDialog.INSTANCE);
                    forcedUpdateDialog.title(R.string.update_available, null);
                    forcedUpdateDialog.message(R.string.update_available_msg, null, null);
                    forcedUpdateDialog.positiveButton(R.string.update, null, null);
                    forcedUpdateDialog.positiveButton(null, null, new UpdateListener(splashActivity));
                    // This dialog has no skip button, and it cannot be cancelled or dismissed by
                    // an outside tap.
                    forcedUpdateDialog.setCancelable(false);
                    forcedUpdateDialog.setCanceledOnTouchOutside(false);
                    forcedUpdateDialog.show();
                }
            } else {
                splashActivity.setRetryVisible(true);
            }
        } else {
            // States other than Success and Failure return here and skip the state reset at the
            // end.
            if (!(result instanceof Result.Failure)) {
                return;
            }
            splashActivity.isLoading = false;
            // On failure the retry control is shown and the error message appears in a snackbar on
            // the binding root.
            splashActivity.setRetryVisible(true);
            ActivitySplashBinding activitySplashBinding = splashActivity.binding;
            ConstraintLayout constraintLayout = activitySplashBinding.getRoot();
            AppUtils.showWarningSnackbar(constraintLayout, ((Result.Failure) result).errorMessage);
        }
        // This is reached after Success, with or without a dialog, and after Failure.
        splashActivity.getViewModel().splashState.setValue(Result.Empty.INSTANCE);
    }
}
