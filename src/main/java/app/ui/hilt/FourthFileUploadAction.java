/*
 * Click action for the fourth upload slot that first records 4 as both the sequence number and the
 * batch size in the view model, then branches on documentCount. At 0 it shows the sheet's
 * permission rationale. At 1 it uploads the stored voter ID file with fileCount and the string
 * "46". Any other value, such as 2, leaves only the two assignments as the effect.
 */
package app.ui.hilt;

import android.view.View;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.fenvaren.forex.ui.fileupload.FileUploadViewModel;

public final class FourthFileUploadAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final FileUploadSheet fragment;

    public FourthFileUploadAction(FileUploadSheet fileUploadSheet) {
        super(1);
        this.fragment = fileUploadSheet;
    }

    @Override
    public final Unit invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        this.fragment.getViewModel().sequenceNumber = 4;
        this.fragment.getViewModel().batchSize = 4;
        if (this.fragment.getViewModel().documentCount == 0) {
            FileUploadSheet.showPermissionRationale(this.fragment);
        } else if (this.fragment.getViewModel().documentCount == 1) {
            FileUploadViewModel viewModel = this.fragment.getViewModel();
            File voterIdFile = this.fragment.getViewModel().voterIdFile;
            // If documentCount is 1 but no voter ID file was stored, checkNotNull throws before
            // any upload starts.
            Intrinsics.checkNotNull(voterIdFile);
            this.fragment.uploadDocument(voterIdFile, this.fragment.getViewModel().fileCount, "46");
        }
        return Unit.INSTANCE;
    }
}
