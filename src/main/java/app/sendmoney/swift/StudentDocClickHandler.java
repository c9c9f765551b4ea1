/*
 * Click handler that sets the fragment's current doc type to 9 and opens its document viewer for
 * type 9, labelled "PP DOC OF STUDENT". The Object overload casts to View and returns Unit.
 */
package app.sendmoney.swift;

import android.view.View;

import org.fenvaren.forex.ui.send_money.fragments.payment.SwiftPaymentFragment;

public final class StudentDocClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final SwiftPaymentFragment fragment;

    public StudentDocClickHandler(SwiftPaymentFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((View) obj);
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(View it) {
        this.fragment.currentDocType = 9;
        SwiftPaymentFragment.openDocumentViewer(this.fragment, 9, "PP DOC OF STUDENT");
    }
}
