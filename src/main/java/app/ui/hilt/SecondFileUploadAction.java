/*
 * Click action for the second upload slot that first records 2 as both the sequence number and the
 * batch size in the view model, then branches on pageIndex. At 0 it shows the sheet's permission
 * rationale. At 1 it uploads the stored passport file with uploadStatus and the string "2". Any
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

public final class SecondFileUploadAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final FileUploadSheet fragment;

    public SecondFileUploadAction(FileUploadSheet fileUploadSheet) {
        super(1);
        this.fragment = fileUploadSheet;
    }

    @Override
    public final Unit invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        this.fragment.getViewModel().sequenceNumber = 2;
        this.fragment.getViewModel().batchSize = 2;
        if (this.fragment.getViewModel().pageIndex == 0) {
            FileUploadSheet.showPermissionRationale(this.fragment);
        } else if (this.fragment.getViewModel().pageIndex == 1) {
            FileUploadViewModel viewModel = this.fragment.getViewModel();
            File passportFile = this.fragment.getViewModel().passportFile;
            // If pageIndex is 1 but no passport file was stored, checkNotNull throws before any
            // upload starts.
            Intrinsics.checkNotNull(passportFile);
            this.fragment.uploadDocument(passportFile, this.fragment.getViewModel().uploadStatus, "2");
        }
        return Unit.INSTANCE;
    }
}
