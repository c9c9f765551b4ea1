/*
 * Like ProceedAction, but it passes the sheet's pendingRetry value to listener.proceedWithFlag
 * before calling U0. The flag is forced to true when any slot counter equals 2; otherwise its
 * existing value is passed unchanged. For example, with retryCount 2 and the other four counters
 * at 0, proceedWithFlag(true) is called.
 */
package app.ui.hilt;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProceedWithFlagAction extends Lambda implements Function1<View, Unit> {
    public final FileUploadSheet fragment;

    public ProceedWithFlagAction(FileUploadSheet fileUploadSheet) {
        super(1);
        this.fragment = fileUploadSheet;
    }

    @Override
    public final Unit invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        if (this.fragment.getViewModel().uploadCount == 2 || this.fragment.getViewModel().pageIndex == 2 || this.fragment.getViewModel().documentIndex == 2 || this.fragment.getViewModel().documentCount == 2 || this.fragment.getViewModel().retryCount == 2) {
            this.fragment.pendingRetry = true;
        }
        this.fragment.listener.proceedWithFlag(this.fragment.pendingRetry);
        this.fragment.U0();
        return Unit.INSTANCE;
    }
}
