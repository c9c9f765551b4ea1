/*
 * Click handler that shows or hides the beneficiary details block on the SWIFT transfer screen and
 * turns the arrow icon to match.
 */
package app.ui.sendmoney;

import android.view.View;
import android.widget.LinearLayout;

import app.coroutines.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.fenvaren.forex.ui.send_money.fragments.SwiftTransferFragment;

public final class ToggleDetailsClick extends Lambda implements Function1 {
    public final SwiftTransferFragment fragment;

    /**
     * Expands or collapses the beneficiary details section.
     */
    @Override
    public final Object invoke(Object view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) view, "it");
        LinearLayout details = this.fragment.getBinding().llBeneficiaryDetails;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(details, "binding.llBeneficiaryDetails");
        // 0 is View.VISIBLE. INVISIBLE and GONE both count as hidden, so either way the next click
        // shows the block.
        boolean isVisible = details.getVisibility() == 0;
        if (isVisible) {
            LinearLayout layout = this.fragment.getBinding().llBeneficiaryDetails;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(layout, "binding.llBeneficiaryDetails");
            AppUtils.setVisibleOrGone(layout, false);
            // The rotation is absolute, not added to the current angle, so repeated clicks
            // alternate between 270 and 90 degrees instead of accumulating.
            this.fragment.getBinding().ivArrow.animate().rotation(270.0F).start();
        } else {
            LinearLayout layout = this.fragment.getBinding().llBeneficiaryDetails;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(layout, "binding.llBeneficiaryDetails");
            AppUtils.setVisibleOrGone(layout, true);
            this.fragment.getBinding().ivArrow.animate().rotation(90.0F).start();
        }

        return Unit.INSTANCE;
    }

    public ToggleDetailsClick(SwiftTransferFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
