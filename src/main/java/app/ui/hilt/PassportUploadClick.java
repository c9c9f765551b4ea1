package app.ui.hilt;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.coroutines.AppUtils;
import app.ui.binding.FileUploadBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Click handler for the passport upload control. The View argument is only null-checked and
 * otherwise unused.
 */
public final class PassportUploadClick extends Lambda implements Function1 {
    public final FileUploadSheet fragment;

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");

        org.fenvaren.forex.ui.fileupload.FileUploadViewModel viewModel = fragment.getViewModel();
        viewModel.uploadType = 2;
        FileUploadBinding binding = fragment.binding;
        // An unset binding throws UninitializedPropertyAccessException. The throw after that call
        // is never reached.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppCompatImageView imageView = binding.m;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivUploadPassport");
        AppUtils.setVisibleOrGone(imageView, true);
        // Runs after the type switch and the image is shown, resetting the file state with an
        // empty name and null.
        fragment.updateFileState("", null);

        return Unit.INSTANCE;
    }

    public PassportUploadClick(FileUploadSheet fileUploadSheet) {
        super(1);
        this.fragment = fileUploadSheet;
    }
}
