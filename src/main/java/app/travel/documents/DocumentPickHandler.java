package app.travel.documents;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.u_2;

import java.util.Collection;

import org.fenvaren.forex.R;
import org.fenvaren.forex.ui.buy_forex.documents.TravelDocumentsFragment;

import app.coroutines.AppUtils;
import app.network.Result;

import w.l_2;

/**
 * Success fills attachedDocuments; a failed activity result may carry an error message.
 */
public final class DocumentPickHandler implements u_2, androidx.activity.result.b_2 {

    public final TravelDocumentsFragment fragment;

    public DocumentPickHandler(TravelDocumentsFragment travelDocumentsFragment) {
        this.fragment = travelDocumentsFragment;
    }

    @Override
    public final void d(Object obj) {
        TravelDocumentsFragment fragment = this.fragment;
        androidx.activity.result.a_2 result = (androidx.activity.result.a_2) obj;
        int i = TravelDocumentsFragment.INITIAL_DOCUMENT_INDEX;
        l_2.v(fragment, "this$0");
        l_2.v(result, "result");
        int resultCode = result.q;
        Intent data = result.r;
        // Every code other than -1 (Activity.RESULT_OK) ends by hiding upload progress, with or
        // without a message.
        if (resultCode != -1) {
            // Result code 64 carries an error message in the intent extras
            if (resultCode == 64) {
                View view = fragment.N0();
                String error = data != null ? data.getStringExtra("extra.error") : null;
                // A null intent and a missing extra both fall back to the fixed text.
                AppUtils.showWarningSnackbar(view, error == null ? "Unknown Error!" : error);
            }
            fragment.setUploadProgressVisible(false);
        } else {
            Uri uri = data != null ? data.getData() : null;
            l_2.s(uri);
            fragment.saveImageFromUri(uri);
        }
    }

    @Override
    public final void i(Object r8) {
        Result result = (Result) r8;
        TravelDocumentsFragment fragment = this.fragment;
        int i = TravelDocumentsFragment.INITIAL_DOCUMENT_INDEX;
        l_2.v(fragment, "this$0");
        if (result instanceof Result.Idle) {
            fragment.getLoader().show(fragment.M0());
            return;
        }
        if (result instanceof Result.Success) {
            Result.Success success = (Result.Success) result;
            // Clearing first makes a non-empty result replace the list rather than add to it.
            if (!((Collection) success.value).isEmpty()) {
                fragment.getViewModel().attachedDocuments.clear();
                fragment.getViewModel().attachedDocuments.addAll((Collection) success.value);
            } else {
                // An empty result keeps the previous list and only warns.
                View requireView = fragment.getToolbarView();
                String string = fragment.g0(R.string.no_data_found);
                l_2.u(string, "getString(R.string.no_data_found)");
                AppUtils.showWarningSnackbar(requireView, string);
            }
        } else if (result instanceof Result.Failure) {
            View requireView2 = fragment.getToolbarView();
            String str = ((Result.Failure) result).errorMessage;
            AppUtils.showWarningSnackbar(requireView2, str);
        } else {
            // Idle returns above; other states, Empty included, skip the hide and the reset.
            return;
        }
        fragment.getLoader().hide();
        fragment.getViewModel().attachedDocumentsResult.j(Result.Empty.instance);
    }
}
