/*
 * Holds the transaction history sheet's views: a container, a progress bar, the transaction list,
 * a heading and an empty-state text, under a CoordinatorLayout root that getRoot returns. Every
 * field is final and set once by the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.fenvaren.forex.util.viewutil.TypefacedTextView;

/** View binding of fragment_transaction_history (the payment history sheet of an order). */
public final class TransactionHistoryBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final LinearLayout llContainer;
    /**
     * progressBar, rvTransactionList and tvNoData stand for loading, rows and the empty case; the
     * code driving the sheet decides which of them is visible.
     */
    public final ProgressBar progressBar;
    public final RecyclerView rvTransactionList;
    public final TypefacedTextView tvHeading;
    public final TypefacedTextView tvNoData;
    /**
     * Typed only as View, so any layout-specific method needs a cast.
     */
    public final View view;

    public TransactionHistoryBinding(CoordinatorLayout rootView, LinearLayout llContainer, ProgressBar progressBar,
                                     RecyclerView rvTransactionList, TypefacedTextView tvHeading,
                                     TypefacedTextView tvNoData, View view) {
        this.rootView = rootView;
        this.llContainer = llContainer;
        this.progressBar = progressBar;
        this.rvTransactionList = rvTransactionList;
        this.tvHeading = tvHeading;
        this.tvNoData = tvNoData;
        this.view = view;
    }

    /**
     * Returns rootView, the CoordinatorLayout passed first to the constructor.
     */
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
