/*
 * Handles gallery pick results and the attached documents list for the travel documents screen. An
 * OK activity result passes the picked URI to the fragment for saving; other codes hide the upload
 * progress, and code 64 also shows an error. List results either show the loader, or replace the
 * view model's attachedDocuments and then reset the LiveData to Empty.
 */
package app.travel.documents;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.Observer;

import java.util.Collection;

import org.fenvaren.forex.R;
import org.fenvaren.forex.ui.buy_forex.documents.TravelDocumentsFragment;

import app.coroutines.AppUtils;
import app.network.Result;

import kotlin.jvm.internal.Intrinsics;

public final class DocumentPickHandler implements Observer, androidx.activity.result.ActivityResultCallback {

    /**
     * Source of the view, loader and view model this handler drives.
     */
    public final TravelDocumentsFragment fragment;

    public DocumentPickHandler(TravelDocumentsFragment travelDocumentsFragment) {
        this.fragment = travelDocumentsFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        TravelDocumentsFragment fragment = this.fragment;
        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;
        int i = TravelDocumentsFragment.INITIAL_DOCUMENT_INDEX;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(result, "result");
        int resultCode = result.getResultCode();
        Intent data = result.getData();
        // Any non-OK code ends the upload attempt by hiding the progress indicator.
        if (resultCode != -1) {
            // Result code 64 carries an error message in the intent extras
            if (resultCode == 64) {
                View view = fragment.requireView();
                String error = data != null ? data.getStringExtra("extra.error") : null;
                // Falls back to a fixed text when the intent or its error extra is absent.
                AppUtils.showWarningSnackbar(view, error == null ? "Unknown Error!" : error);
            }
            fragment.setUploadProgressVisible(false);
        } else {
            Uri uri = data != null ? data.getData() : null;
            // An OK result without a data URI throws here.
            Intrinsics.checkNotNull(uri);
            fragment.saveImageFromUri(uri);
        }
    }

    @Override
    public final void onChanged(Object r8) {
        Result result = (Result) r8;
        TravelDocumentsFragment fragment = this.fragment;
        int i = TravelDocumentsFragment.INITIAL_DOCUMENT_INDEX;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Idle only shows the loader; it returns before the hide and the reset below.
        if (result instanceof Result.Idle) {
            fragment.getLoader().show(fragment.requireContext());
            return;
        }
        if (result instanceof Result.Success) {
            Result.Success success = (Result.Success) result;
            // A non-empty list replaces the previous contents instead of being appended to them;
            // an empty one leaves the old list and warns "no data found".
            if (!((Collection) success.value).isEmpty()) {
                fragment.getViewModel().attachedDocuments.clear();
                fragment.getViewModel().attachedDocuments.addAll((Collection) success.value);
            } else {
                View requireView = fragment.getToolbarView();
                String string = fragment.getString(R.string.no_data_found);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.no_data_found)");
                AppUtils.showWarningSnackbar(requireView, string);
            }
        } else if (result instanceof Result.Failure) {
            View requireView2 = fragment.getToolbarView();
            String str = ((Result.Failure) result).errorMessage;
            AppUtils.showWarningSnackbar(requireView2, str);
        } else {
            // Values that are none of the three handled results, including the Empty set below,
            // return without touching the loader.
            return;
        }
        fragment.getLoader().hide();
        // Resetting to Empty stops a handled result from being processed again if the observer is
        // attached again.
        fragment.getViewModel().attachedDocumentsResult.setValue(Result.Empty.instance);
    }
}
