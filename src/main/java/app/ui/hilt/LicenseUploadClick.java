/*
 * Click handler that resets the fifth document slot: it records 5 as the view model's
 * sequenceNumber, makes the license upload icon visible, then calls updateFileState on the sheet
 * with an empty string and null. The handler reads the sheet's binding, so it must only fire after
 * the sheet has created that binding.
 */
package app.ui.hilt;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.coroutines.AppUtils;
import app.ui.binding.FileUploadBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LicenseUploadClick extends Lambda<Unit> implements Function1<View, Unit> {
    public final FileUploadSheet fragment;

    public LicenseUploadClick(FileUploadSheet fileUploadSheet) {
        super(1);
        this.fragment = fileUploadSheet;
    }

    @Override
    public final Unit invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        this.fragment.getViewModel().sequenceNumber = 5;
        FileUploadBinding fileUploadBinding = this.fragment.binding;
        // A null binding means the sheet's view was never created, and the Kotlin
        // uninitialized-property exception is thrown here instead.
        if (fileUploadBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppCompatImageView appCompatImageView = fileUploadBinding.ivUploadLicense;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "binding.ivUploadLicense");
        AppUtils.setVisibleOrGone(appCompatImageView, true);
        this.fragment.updateFileState("", null);
        return Unit.INSTANCE;
    }
}
