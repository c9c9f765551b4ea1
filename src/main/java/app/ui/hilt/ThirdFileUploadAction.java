/*
 * Click action for the third upload slot that first records 3 as both the sequence number and the
 * batch size in the view model, then branches on documentIndex. At 0 it shows the sheet's
 * permission rationale. At 1 it uploads the stored Aadhaar file with attemptCount and the string
 * "45". Any other value, such as 2, leaves only the two assignments as the effect.
 */
package app.ui.hilt;

import android.view.View;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.fenvaren.forex.ui.fileupload.FileUploadViewModel;

public final class ThirdFileUploadAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final FileUploadSheet fragment;

    public ThirdFileUploadAction(FileUploadSheet fileUploadSheet) {
        super(1);
        this.fragment = fileUploadSheet;
    }

    @Override
    public final Unit invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        this.fragment.getViewModel().sequenceNumber = 3;
        this.fragment.getViewModel().batchSize = 3;
        if (this.fragment.getViewModel().documentIndex == 0) {
            FileUploadSheet.showPermissionRationale(this.fragment);
        } else if (this.fragment.getViewModel().documentIndex == 1) {
            FileUploadViewModel viewModel = this.fragment.getViewModel();
            File aadhaarFile = this.fragment.getViewModel().aadhaarFile;
            // If documentIndex is 1 but no Aadhaar file was stored, checkNotNull throws before any
            // upload starts.
            Intrinsics.checkNotNull(aadhaarFile);
            this.fragment.uploadDocument(aadhaarFile, this.fragment.getViewModel().attemptCount, "45");
        }
        return Unit.INSTANCE;
    }
}
