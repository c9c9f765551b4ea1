/*
 * Click handler that sets the fragment's delivery mode to TRUE. When the PIN field's
 * getTrimmedText result is non-empty, it then copies that text into the save request's PINCODE.
 * Both reads go through the fragment's binding, which must already be set.
 */
package app.belberen.ui;

import android.view.View;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.coroutines.AppUtils;
import app.ui.binding.FormDialogBinding;
import org.fenvaren.forex.data.api.request.SaveTransactionRequest;
import org.fenvaren.forex.ui.buy_forex.delivery.BelbeRenOrderDetailsFragment;

public final class SubmitPinCodeClickListener extends Lambda implements Function1<View, Unit> {

    public final BelbeRenOrderDetailsFragment fragment;

    public SubmitPinCodeClickListener(BelbeRenOrderDetailsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        // The mode changes before the PIN check, so it switches even when the PIN field is empty.
        this.fragment.setDeliveryMode(Boolean.TRUE, true);
        FormDialogBinding formDialogBinding = this.fragment.binding;
        // A missing binding throws UninitializedPropertyAccessException after the mode has already
        // changed.
        if (formDialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else if (AppUtils.getTrimmedText(formDialogBinding.etPinCode).length() > 0) {
            SaveTransactionRequest saveRequest = this.fragment.getSaveRequest();
            FormDialogBinding formDialogBinding2 = this.fragment.binding;
            if (formDialogBinding2 != null) {
                MaterialAutoCompleteTextView pinCodeView = formDialogBinding2.etPinCode;
                Intrinsics.checkNotNullExpressionValue(pinCodeView, "binding.etPinCode");
                // The value stored is getTrimmedText's result, read again from the field, not the
                // raw field text.
                saveRequest.setPINCODE(AppUtils.getTrimmedText(pinCodeView));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
