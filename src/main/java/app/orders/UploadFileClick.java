/*
 * Click handler that starts an upload of the fragment's selected file for its current order ID.
 * The file and order ID are read at click time and passed, with the view model, into
 * swiftPdfUploadCoroutine, which is launched on the view model's scope, so invoke returns before
 * the upload finishes.
 */
package app.orders;

import android.view.View;

import java.io.File;

import app.coroutines.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.fenvaren.forex.ui.orders.MyOrdersViewModel;
import org.fenvaren.forex.ui.orders.OrderDetailsFragment;

public final class UploadFileClick extends Lambda implements Function1 {

    public final OrderDetailsFragment fragment;

    public UploadFileClick(OrderDetailsFragment orderDetailsFragment) {
        super(1);
        fragment = orderDetailsFragment;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) view, "it");
        MyOrdersViewModel viewModel = fragment.getViewModel();
        String orderId = fragment.orderId;
        File file = fragment.selectedFile;
        // Clicking before a file has been selected throws an uninitialized-property exception and
        // launches nothing.
        if (file == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("selectedFile");
            throw null;
        }

        kotlinx.coroutines.BuildersKt.launch(AppUtils.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (coroutineScope, continuation) -> app.orders.SwiftPdfUploadCoroutineKt.swiftPdfUploadCoroutine(viewModel, file, orderId, continuation));
        return Unit.INSTANCE;
    }
}
