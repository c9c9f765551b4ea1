/*
 * Click action for the fifth upload slot that first records 5 as both the sequence number and the
 * batch size in the view model, then branches on retryCount. At 0 it shows the sheet's permission
 * rationale. At 1 it uploads the stored license file with maxFileSize and the string "47". Any
 * other value, such as 2, leaves only the two assignments as the effect.
 */
package app.ui.hilt;

import android.view.View;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.fenvaren.forex.ui.fileupload.FileUploadViewModel;

public final class FifthFileUploadAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final FileUploadSheet fragment;

    public FifthFileUploadAction(FileUploadSheet fileUploadSheet) {
        super(1);
        this.fragment = fileUploadSheet;
    }

    @Override
    public final Unit invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        this.fragment.getViewModel().sequenceNumber = 5;
        this.fragment.getViewModel().batchSize = 5;
        if (this.fragment.getViewModel().retryCount == 0) {
            FileUploadSheet.showPermissionRationale(this.fragment);
        } else if (this.fragment.getViewModel().retryCount == 1) {
            FileUploadViewModel viewModel = this.fragment.getViewModel();
            File licenseFile = this.fragment.getViewModel().licenseFile;
            // If retryCount is 1 but no license file was stored, checkNotNull throws before any
            // upload starts.
            Intrinsics.checkNotNull(licenseFile);
            this.fragment.uploadDocument(licenseFile, this.fragment.getViewModel().maxFileSize, "47");
        }
        return Unit.INSTANCE;
    }
}
