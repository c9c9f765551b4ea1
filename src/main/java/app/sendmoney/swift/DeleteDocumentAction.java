/*
 * Confirm action for a delete dialog. It closes the dialog, copies the fragment's current document
 * type into the view model's selectedIndex, and launches a coroutine in that view model's scope.
 * The coroutine deletes the named file through deleteDocumentsJob, which receives the name wrapped
 * as a single DeletedFileName in a one-element list.
 */
package app.sendmoney.swift;

import java.util.ArrayList;

import org.fenvaren.forex.data.api.request.DeletedFileName;
import org.fenvaren.forex.ui.send_money.fragments.payment.SwiftPaymentFragment;
import org.fenvaren.forex.ui.send_money.fragments.payment.SwiftPaymentViewModel;

import app.coroutines.AppUtils;
import com.afollestad.materialdialogs.MaterialDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeleteDocumentAction extends Lambda implements Function1 {
   public final SwiftPaymentFragment fragment;
   public final String documentName;

   public DeleteDocumentAction(SwiftPaymentFragment fragment, String documentName) {
      super(1);
      this.fragment = fragment;
      this.documentName = documentName;

   }

   public final void invoke(MaterialDialog it) {
      Intrinsics.checkNotNullParameter(it, "it");
      it.dismiss();
      SwiftPaymentViewModel swiftViewModel = this.fragment.getSwiftViewModel();
      // This is written before the coroutine is launched, so the view model already holds the
      // document type by the time deleteDocumentsJob starts.
      swiftViewModel.selectedIndex = this.fragment.currentDocType;
      swiftViewModel = this.fragment.getSwiftViewModel();
      String documentName = this.documentName;
      // documentName comes from the constructor. A null name throws here after the dialog is
      // already dismissed and before any coroutine is launched.
      Intrinsics.checkNotNullParameter(documentName, "documentName");
      ArrayList<DeletedFileName> files = new ArrayList<>();
      files.add(new DeletedFileName(documentName));
      // The coroutine starts with default start on the view model's scope, and this method returns
      // without waiting. The job is cancelled if that scope is cancelled.
      kotlinx.coroutines.BuildersKt.launch(AppUtils.getViewModelScope(swiftViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (coroutineScope, continuation) -> app.sendmoney.swift.DeleteDocumentsJobKt.deleteDocumentsJob(this.fragment.getSwiftViewModel(), files, continuation));
   }

   @Override
   public Object invoke(Object var1) {
      this.invoke((MaterialDialog)var1);
      return Unit.INSTANCE;
   }
}
