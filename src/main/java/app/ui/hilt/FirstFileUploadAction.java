/*
 * Click action for the first upload slot that first records 1 as both the sequence number and the
 * batch size in the view model, then branches on uploadCount. At 0 it shows the sheet's permission
 * rationale. At 1 it uploads the stored PAN file with kycType and the string "1". Any other value,
 * such as 2, leaves only the two assignments as the effect.
 */
package app.ui.hilt;

import android.view.View;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.fenvaren.forex.ui.fileupload.FileUploadViewModel;

public final class FirstFileUploadAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final FileUploadSheet fragment;

    public FirstFileUploadAction(FileUploadSheet fileUploadSheet) {
        super(1);
        this.fragment = fileUploadSheet;
    }

    @Override
    public final Unit invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        this.fragment.getViewModel().sequenceNumber = 1;
        this.fragment.getViewModel().batchSize = 1;
        if (this.fragment.getViewModel().uploadCount == 0) {
            FileUploadSheet.showPermissionRationale(this.fragment);
        } else if (this.fragment.getViewModel().uploadCount == 1) {
            FileUploadViewModel viewModel = this.fragment.getViewModel();
            File panFile = this.fragment.getViewModel().panFile;
            // If uploadCount is 1 but no PAN file was stored, checkNotNull throws before any
            // upload starts.
            Intrinsics.checkNotNull(panFile);
            this.fragment.uploadDocument(panFile, this.fragment.getViewModel().kycType, "1");
        }
        return Unit.INSTANCE;
    }
}
