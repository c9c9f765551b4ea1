/*
 * Click callback in Function1 form for FileUploadSheet's passport upload. It sets the view model's
 * sequenceNumber to 2, shows the passport image, calls updateFileState with an empty string and
 * null, and returns Unit.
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

public final class PassportUploadClick extends Lambda<Unit> implements Function1<View, Unit> {
    public final FileUploadSheet fragment;

    @Override
    public final Unit invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "it");

        org.fenvaren.forex.ui.fileupload.FileUploadViewModel viewModel = fragment.getViewModel();
        // Set before the binding check, so the value stays changed even if the binding is missing
        // and the call throws.
        viewModel.sequenceNumber = 2;
        FileUploadBinding binding = fragment.binding;
        // Throws UninitializedPropertyAccessException if clicked before the sheet has built its
        // binding.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppCompatImageView imageView = binding.ivUploadPassport;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivUploadPassport");
        AppUtils.setVisibleOrGone(imageView, true);
        // Runs only after the passport image has been made visible.
        fragment.updateFileState("", null);

        return Unit.INSTANCE;
    }

    public PassportUploadClick(FileUploadSheet fileUploadSheet) {
        super(1);
        this.fragment = fileUploadSheet;
    }
}
