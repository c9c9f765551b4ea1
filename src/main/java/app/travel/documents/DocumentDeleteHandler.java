/*
 * Handles the travel documents screen's delete flow on two fronts: the result of a launched
 * activity, and the LiveData results of a delete request. A delete result drives the loader, shows
 * snackbars, clears the deleted visa or ticket data from the matching traveller records, and
 * resets the upload widgets. Each handled result then sets the LiveData back to Empty.
 */
package app.travel.documents;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.Collection;

import org.fenvaren.forex.R;
import org.fenvaren.forex.data.api.response.GeneralResponse;
import org.fenvaren.forex.data.model.TravelDocumentsData;
import org.fenvaren.forex.ui.buy_forex.documents.TravelDocumentsFragment;

import app.coroutines.AppUtils;
import app.network.Result;
import app.ui.binding.FragmentTravelDocumentsBinding;

import kotlin.jvm.internal.Intrinsics;

public final class DocumentDeleteHandler implements Observer, androidx.activity.result.ActivityResultCallback {

    /**
     * All UI, view model and selection state is read from this fragment; the handler keeps no
     * state of its own.
     */
    public final TravelDocumentsFragment fragment;

    public DocumentDeleteHandler(TravelDocumentsFragment travelDocumentsFragment) {
        this.fragment = travelDocumentsFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        TravelDocumentsFragment fragment = this.fragment;
        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;
        int i = TravelDocumentsFragment.INITIAL_DOCUMENT_INDEX;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(result, "result");
        // -1 is Activity.RESULT_OK; only then is a picked image expected.
        if (result.getResultCode() == -1) {
            Intent intent = result.getData();
            Uri uri = intent != null ? intent.getData() : null;
            // Throws if an OK result arrives without a data URI.
            Intrinsics.checkNotNull(uri);
            fragment.saveImageFromUri(uri);
            return;
        }
        // Cancel or any other code hides the upload progress that was shown before launch.
        fragment.setUploadProgressVisible(false);
    }

    @Override
    public final void onChanged(Object obj) {
        TravelDocumentsFragment fragment = this.fragment;
        Result result = (Result) obj;
        int i = TravelDocumentsFragment.INITIAL_DOCUMENT_INDEX;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Idle shows the loader and returns, so the later reset to Empty does not run for it.
        if (result instanceof Result.Idle) {
            fragment.getLoader().show(fragment.requireContext());
            return;
        }
        if (result instanceof Result.Success) {
            Result.Success success = (Result.Success) result;
            boolean deleted = false;
            // deleted stays false for an empty list or a first value of zero or less, and the
            // warning below is shown; for example "1" counts as success and "0" does not.
            if (!((Collection) success.value).isEmpty()) {
                String value = ((GeneralResponse) ((ArrayList) success.value).get(0)).getValue();
                Intrinsics.checkNotNull(value);
                // A value that is not an integer throws NumberFormatException here.
                if (Integer.parseInt(value) > 0) {
                    View toolbarView = fragment.getToolbarView();
                    String message = fragment.getString(R.string.deleted_successfully);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.deleted_successfully)");
                    AppUtils.showSuccessSnackbar(toolbarView, message);
                    // Every entry in the view model list whose travellerId and travellerType both
                    // equal the selected record's is cleared; a null selected record compares
                    // against null ids.
                    int size = fragment.getViewModel().getTravelDocuments().size();
                    for (int index = 0; index < size; index++) {
                        TravelDocumentsData traveller = fragment.getViewModel().getTravelDocuments().get(index);
                        TravelDocumentsData selected = fragment.travelDocuments;
                        // Skips entries that differ from the selected record on either key.
                        if (!Intrinsics.areEqual(traveller.getTravellerId(), selected != null ? selected.getTravellerId() : null)
                                || !Intrinsics.areEqual(traveller.getTravellerType(), selected != null ? selected.getTravellerType() : null)) {
                            continue;
                        }
                        FragmentTravelDocumentsBinding binding = fragment.binding;
                        // 1 is the visa copy, 2 the ticket copy
                        int documentType = fragment.selectedDocumentType;
                        if (documentType == 1) {
                            traveller.setBase64Visa("");
                            traveller.setFileNameVisa("");
                            if (selected != null) {
                                selected.setBase64Visa("");
                            }
                            if (selected != null) {
                                selected.setVisaUploadStatus(0);
                            }
                            // After a visa delete the upload icon is disabled while the container
                            // becomes clickable again, so the user can browse for a new copy.
                            binding.ivUploadVisaCopy.setEnabled(false);
                            binding.ivUploadVisaCopy.setImageResource(R.drawable.ic_attach_file);
                            binding.clUploadVisaCopy.setEnabled(true);
                            binding.clUploadVisaCopy.setClickable(true);
                            binding.tvUploadVisaCopyHint.setText(fragment.getString(R.string.tap_to_browse_visa_copy));
                            binding.clUploadVisaCopy.setBackgroundResource(R.drawable.ic_black_dotted_filled_rectangle);
                            AppUtils.setVisible(binding.ivUploadVisaCopy, true);
                            AppUtils.setVisible(binding.ivDeleteServerVisaCopy, false);
                            AppUtils.setVisible(binding.ivViewVisaCopy, false);
                        } else if (documentType == 2) {
                            // The list entry loses both data and file name, while the selected
                            // record loses only its data and has its upload status set to 0.
                            traveller.setBase64Ticket("");
                            traveller.setFileNameTicket("");
                            if (selected != null) {
                                selected.setBase64Ticket("");
                            }
                            if (selected != null) {
                                selected.setTicketUploadStatus(0);
                            }
                            // Unlike the visa branch, the ticket icon is left enabled.
                            binding.clUploadTicketCopy.setEnabled(true);
                            binding.clUploadTicketCopy.setClickable(true);
                            binding.ivUploadTicketCopy.setEnabled(true);
                            binding.ivUploadTicketCopy.setImageResource(R.drawable.ic_attach_file);
                            binding.tvUploadTicketCopyHint.setText(fragment.getString(R.string.tap_to_browse_ticket_copy));
                            binding.clUploadTicketCopy.setBackgroundResource(R.drawable.ic_black_dotted_filled_rectangle);
                            AppUtils.setVisible(binding.ivUploadTicketCopy, true);
                            AppUtils.setVisible(binding.ivDeleteServerTicketCopy, false);
                            AppUtils.setVisible(binding.ivViewTicketCopy, false);
                        }
                    }
                    // Logs the updated list as JSON once all matching entries have been cleared.
                    AppUtils.toJsonLog(fragment.getViewModel().getTravelDocuments());
                    deleted = true;
                }
            }
            if (!deleted) {
                View toolbarView = fragment.getToolbarView();
                String message = fragment.getString(R.string.something_went_wrong);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.something_went_wrong)");
                AppUtils.showWarningSnackbar(toolbarView, message);
            }
            // The loader is hidden whether or not the delete succeeded.
            fragment.getLoader().hide();
        } else if (result instanceof Result.Failure) {
            fragment.getLoader().hide();
            AppUtils.showWarningSnackbar(fragment.getToolbarView(), ((Result.Failure) result).errorMessage);
        } else {
            // Any other value, such as the Empty set below, returns at once, so the reset does not
            // set the value again.
            return;
        }
        // Replacing the handled result with Empty means a re-attached observer does not run the
        // success or failure handling again.
        fragment.getViewModel().deleteDocumentResult.setValue(Result.Empty.instance);
    }
}
