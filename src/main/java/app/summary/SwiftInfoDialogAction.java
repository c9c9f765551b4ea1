package app.summary;

import android.view.View;

import org.fenvaren.forex.R;
import org.fenvaren.forex.ui.buy_forex.itinerary.SummaryDetailsFragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.ModalDialog;

/**
 * Click handler that shows the SWIFT info dialog. Unlike the round-off dialog, back and outside
 * touches close it.
 */
public final class SwiftInfoDialogAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final SummaryDetailsFragment fragment;

    public SwiftInfoDialogAction(SummaryDetailsFragment summaryDetailsFragment) {
        super(1);
        this.fragment = summaryDetailsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) obj, "it");
        // A new dialog is built on every click, so repeated taps can stack dialogs.
        MaterialDialog dialog = new MaterialDialog(this.fragment.requireContext(), ModalDialog.INSTANCE);
        dialog.title(R.string.app_title, null);
        dialog.message(R.string.swift_info_message, null, null);
        dialog.positiveButton(R.string.ok, null, null);
        dialog.positiveButton(null, null, DialogDismissOnlyAction.INSTANCE);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        return kotlin.Unit.INSTANCE;
    }
}
