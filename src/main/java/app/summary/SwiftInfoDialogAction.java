/*
 * Click callback that builds and shows an information dialog: app title, the SWIFT info message,
 * and an OK button whose callback, DialogDismissOnlyAction, just closes it.
 */
package app.summary;

import android.view.View;

import org.fenvaren.forex.R;
import org.fenvaren.forex.ui.buy_forex.itinerary.SummaryDetailsFragment;

import dialogs.AlertDialogBuilder;
import dialogs.DialogStyle;

public final class SwiftInfoDialogAction extends mb.h_2 implements lb.l_2 {
    public final SummaryDetailsFragment fragment;

    public SwiftInfoDialogAction(SummaryDetailsFragment summaryDetailsFragment) {
        super(1);
        this.fragment = summaryDetailsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        w.l_2.v((View) obj, "it");
        // The View passed in is only checked, not used; the dialog is built from the fragment.
        AlertDialogBuilder dialog = new AlertDialogBuilder(this.fragment.M0(), DialogStyle.DEFAULT);
        dialog.title(R.string.app_title, null);
        AlertDialogBuilder.setMessage(dialog, R.string.swift_info_message, null, 6);
        AlertDialogBuilder.setPositiveButton(dialog, R.string.ok, null, 6);
        AlertDialogBuilder.setPositiveButton(dialog, null, DialogDismissOnlyAction.INSTANCE, 3);
        // Back press and outside touch are both enabled, so the dialog can close without pressing
        // OK. Nothing depends on how it closes.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        return bb.j_2.a;
    }
}
