/*
 * Confirm-button action for a delete dialog on the travel documents screen. When invoked with the
 * dialog, it closes the dialog, reads the stored file name for the chosen document kind from the
 * fragment's current travel record, and asks the fragment's view model to delete that file. The
 * view model's result is handled elsewhere, by the observer that watches deleteDocumentResult.
 */
package app.travel.documents;

import org.fenvaren.forex.data.model.TravelDocumentsData;
import org.fenvaren.forex.ui.buy_forex.BelbeRenViewModel;
import org.fenvaren.forex.ui.buy_forex.documents.TravelDocumentsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteFileAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    // 1 deletes the visa copy, 2 the ticket copy
    public final int documentType;
    /**
     * Fragment whose view model and current travelDocuments record supply the delete call and its
     * file name.
     */
    public final TravelDocumentsFragment fragment;

    public DeleteFileAction(int documentType, TravelDocumentsFragment travelDocumentsFragment) {
        // Declares a one-argument function, so the dialog calls invoke with itself as the
        // argument.
        super(1);
        this.documentType = documentType;
        this.fragment = travelDocumentsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        com.afollestad.materialdialogs.MaterialDialog alertDialogBuilder = (com.afollestad.materialdialogs.MaterialDialog) obj;
        Intrinsics.checkNotNullParameter(alertDialogBuilder, "it");
        // The dialog is closed before the request is made, whichever document kind is chosen.
        alertDialogBuilder.dismiss();
        int documentType = this.documentType;
        String fileName = null;
        // Any documentType other than 1 or 2 closes the dialog and does nothing more.
        if (documentType == 1) {
            TravelDocumentsFragment travelDocumentsFragment = this.fragment;
            int i = TravelDocumentsFragment.INITIAL_DOCUMENT_INDEX;
            BelbeRenViewModel viewModel = travelDocumentsFragment.getViewModel();
            TravelDocumentsData travelDocuments = this.fragment.travelDocuments;
            // With no selected record, fileName stays null.
            if (travelDocuments != null) {
                fileName = travelDocuments.getFileNameVisa();
            }
            // String.valueOf turns a null name into the text "null", so deleteDocument always
            // receives a non-null string.
            viewModel.deleteDocument(String.valueOf(fileName));
        } else if (documentType == 2) {
            TravelDocumentsFragment travelDocumentsFragment2 = this.fragment;
            int i2 = TravelDocumentsFragment.INITIAL_DOCUMENT_INDEX;
            BelbeRenViewModel viewModel = travelDocumentsFragment2.getViewModel();
            TravelDocumentsData travelDocuments = this.fragment.travelDocuments;
            if (travelDocuments != null) {
                fileName = travelDocuments.getFileNameTicket();
            }
            viewModel.deleteDocument(String.valueOf(fileName));
        }
        // Returns Unit because the caller expects a function result and there is no value to give.
        return kotlin.Unit.INSTANCE;
    }
}
