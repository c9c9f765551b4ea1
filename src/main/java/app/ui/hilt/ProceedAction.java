/*
 * Click action that calls proceed on the sheet's listener and then calls U0 on the sheet.
 * Beforehand it sets the sheet's pendingRetry flag when any of uploadCount, pageIndex,
 * documentIndex, documentCount or retryCount equals 2. This action never clears the flag.
 */
package app.ui.hilt;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProceedAction extends Lambda implements Function1<View, Unit> {
    public final FileUploadSheet fragment;

    public ProceedAction(FileUploadSheet fileUploadSheet) {
        super(1);
        this.fragment = fileUploadSheet;
    }

    @Override
    public final Unit invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        if (this.fragment.getViewModel().uploadCount == 2 || this.fragment.getViewModel().pageIndex == 2 || this.fragment.getViewModel().documentIndex == 2 || this.fragment.getViewModel().documentCount == 2 || this.fragment.getViewModel().retryCount == 2) {
            this.fragment.pendingRetry = true;
        }
        this.fragment.listener.proceed();
        this.fragment.U0();
        return Unit.INSTANCE;
    }
}
