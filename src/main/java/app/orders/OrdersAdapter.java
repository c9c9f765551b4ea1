/*
 * Shows transaction history entries as cards, one per position. onCreateViewHolder inflates the
 * card layout, finds every required child view and bundles them into a binding, throwing if any is
 * missing. onBindViewHolder fills in the reference number, date, status text and amount.
 * setBackgroundColor then colors the status text and bottom section by the same status codes. Both
 * rely on the context cached from the parent during view creation.
 */
package app.orders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;

import org.fenvaren.forex.R;
import org.fenvaren.forex.data.api.response.TransactionHistoryResponse;
import org.fenvaren.forex.util.viewutil.TypefacedTextView;

import androidx.core.content.ContextCompat;
import app.coroutines.AppUtils;
import app.databinding.CardTransactionHistoryLayoutBinding;
import kotlin.jvm.internal.Intrinsics;

public final class OrdersAdapter extends RecyclerView.Adapter {

    /**
     * Set on each onCreateViewHolder from the parent; getContext throws until the first one runs.
     */
    public Context context;
    public ArrayList<TransactionHistoryResponse> transactions;
    public OnOrderClickListener listener;

    public static final class OrderViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the child views found at creation, so binding never looks them up again.
         */
        public final CardTransactionHistoryLayoutBinding binding;

        public OrderViewHolder(CardTransactionHistoryLayoutBinding binding) {
            super((MaterialCardView) binding.rootView);
            this.binding = binding;
        }
    }

    public interface OnOrderClickListener {
    }

    /**
     * The list is kept by reference, so changes the caller makes show up here, and the adapter
     * must be notified of them before the next layout.
     */
    public OrdersAdapter(OnOrderClickListener listener,
            ArrayList<TransactionHistoryResponse> transactionList) {
        Intrinsics.checkNotNullParameter(transactionList, "transactionList");
        this.listener = listener;
        this.transactions = transactionList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Cached before inflation so that getContext below and every later bind use the
        // RecyclerView's context.
        context = parent.getContext();
        View view = LayoutInflater.from(
                getContext()
        ).inflate(
                R.layout.card_transaction_history_layout,
                parent,
                false
        );

        // The layout's root must be a MaterialCardView; any other root fails this cast.
        MaterialCardView cardView = (MaterialCardView) view;
        // Tracks the view id reported if a required child view is missing.
        int missingId = R.id.cl_bottom_section;
        ConstraintLayout clBottomSection = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cl_bottom_section);
        if (clBottomSection != null) {
            missingId = R.id.cl_details_container;
            ConstraintLayout clDetailsContainer = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cl_details_container);
            if (clDetailsContainer != null) {
                missingId = R.id.cl_payment_amount_container;
                ConstraintLayout clPaymentAmountContainer = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view,
                        R.id.cl_payment_amount_container);
                if (clPaymentAmountContainer != null) {
                    missingId = R.id.tv_date_value;
                    TypefacedTextView tvDateValue = (TypefacedTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_date_value);
                    if (tvDateValue != null) {
                        missingId = R.id.tv_payment_amount_hint;
                        TypefacedTextView tvPaymentAmountHint = (TypefacedTextView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                R.id.tv_payment_amount_hint);
                        if (tvPaymentAmountHint != null) {
                            missingId = R.id.tv_payment_status;
                            TypefacedTextView tvPaymentStatus = (TypefacedTextView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                    R.id.tv_payment_status);
                            if (tvPaymentStatus != null) {
                                missingId = R.id.tv_ref_no;
                                TypefacedTextView tvRefNo = (TypefacedTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_ref_no);
                                if (tvRefNo != null) {
                                    missingId = R.id.tv_transaction_amount;
                                    TypefacedTextView tvTransactionAmount = (TypefacedTextView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                            R.id.tv_transaction_amount);
                                    if (tvTransactionAmount != null) {
                                        // The card view is passed twice, once as the binding's
                                        // root.
                                        CardTransactionHistoryLayoutBinding binding = new CardTransactionHistoryLayoutBinding(
                                                cardView, cardView, clBottomSection, clDetailsContainer,
                                                clPaymentAmountContainer, tvDateValue, tvPaymentAmountHint,
                                                tvPaymentStatus, tvRefNo, tvTransactionAmount);
                                        return new OrderViewHolder(binding);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full resource name, in package:type/entry form.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OrderViewHolder holder1 = (OrderViewHolder) holder;
        // position must be below the list's current size; a list shortened without notifying the
        // adapter makes this get throw.
        final Object obj = transactions.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "transactionList[position]");
        TransactionHistoryResponse txnList = (TransactionHistoryResponse) obj;
        // Stays "-NA-" when the status is null or is not one of the codes handled below, such as 4
        // or 7.
        String status = "-NA-";
        ((TypefacedTextView) holder1.binding.tvRefNo).setText(
                getContext().getString(R.string.txn_no) + " : " + txnList.getREFERENCE_NUM()
        );
        // A null date prints "-NA-"; otherwise AppUtils.parseDateByFormat formats it with format
        // code 2.
        String createdOn = txnList.getCREATED_ON();
        ((TypefacedTextView) holder1.binding.tvDateValue).setText(
                getContext().getString(R.string.date) + " : "
                        + (createdOn != null ? AppUtils.parseDateByFormat(createdOn, 2) : "-NA-")
        );
        TypefacedTextView tvPaymentStatus = (TypefacedTextView) holder1.binding.tvPaymentStatus;
        // setBackgroundColor reads the same status again, so both switches must agree on which
        // codes exist.
        Integer paymentStatus = txnList.getPAYMENT_STATUS();

        if (paymentStatus != null) {
            // Codes 0 and 3 both read as failed, and 2 and 6 both as success, while 1 and 5 use
            // two different cancelled strings.
            switch (paymentStatus) {
                case 0:
                    status = getContext().getString(R.string.failed);
                    Intrinsics.checkNotNullExpressionValue(status, "context.getString(R.string.failed)");
                    break;
                case 1:
                    status = getContext().getString(R.string.transaction_cancelled);
                    Intrinsics.checkNotNullExpressionValue(status, "context.getString(R.string.transaction_cancelled)");
                    break;
                case 2:
                    status = getContext().getString(R.string.success);
                    Intrinsics.checkNotNullExpressionValue(status, "context.getString(R.string.success)");
                    break;
                case 3:
                    status = getContext().getString(R.string.failed);
                    Intrinsics.checkNotNullExpressionValue(status, "context.getString(R.string.failed)");
                    break;
                case 5:
                    status = getContext().getString(R.string.cancelled);
                    Intrinsics.checkNotNullExpressionValue(status, "context.getString(R.string.cancelled)");
                    break;
                case 6:
                    status = getContext().getString(R.string.success);
                    Intrinsics.checkNotNullExpressionValue(status, "context.getString(R.string.success)");
                    break;
            }
        }
        tvPaymentStatus.setText(status);
        ((TypefacedTextView) holder1.binding.tvTransactionAmount).setText(
                AppUtils.formatCurrency(
                        String.valueOf(txnList.getAMOUNT())
                )
        );
        // Only colors are set there, so running it after the texts does not change any text.
        setBackgroundColor(txnList, holder1);
    }

    /**
     * For example, status 1 gives cancelled_blue text on an orders_cancelled_light_blue_bottom
     * background, and status 4 falls to the default of black on grey. A null status sets only the
     * black text color and leaves the bottom section's background as it was.
     */
    private void setBackgroundColor(TransactionHistoryResponse txnList, OrderViewHolder holder) {
        Integer paymentStatus = txnList.getPAYMENT_STATUS();
        if (paymentStatus == null) {
            ((TypefacedTextView) holder.binding.tvPaymentStatus).setTextColor(ContextCompat.getColor(
                    getContext(),
                    R.color.black
            ));
        } else {
            switch (paymentStatus) {
                case 0:
                case 3:
                case 5:
                    ((TypefacedTextView) holder.binding.tvPaymentStatus).setTextColor(ContextCompat.getColor(
                            getContext(),
                            R.color.theme
                    ));
                    ((ConstraintLayout) holder.binding.clBottomSection).setBackgroundColor(ContextCompat.getColor(
                            getContext(),
                            R.color.orders_failure_light_red_bottom
                    ));
                    break;
                case 1:
                    ((TypefacedTextView) holder.binding.tvPaymentStatus).setTextColor(ContextCompat.getColor(
                            getContext(),
                            R.color.cancelled_blue
                    ));
                    ((ConstraintLayout) holder.binding.clBottomSection).setBackgroundColor(ContextCompat.getColor(
                            getContext(),
                            R.color.orders_cancelled_light_blue_bottom
                    ));
                    break;
                case 2:
                case 6:
                    ((TypefacedTextView) holder.binding.tvPaymentStatus).setTextColor(ContextCompat.getColor(
                            getContext(),
                            R.color.success_green
                    ));
                    ((ConstraintLayout) holder.binding.clBottomSection).setBackgroundColor(ContextCompat.getColor(
                            getContext(),
                            R.color.orders_success_light_green_bottom
                    ));
                    break;
                default:
                    ((TypefacedTextView) holder.binding.tvPaymentStatus).setTextColor(ContextCompat.getColor(
                            getContext(),
                            R.color.black
                    ));
                    ((ConstraintLayout) holder.binding.clBottomSection).setBackgroundColor(ContextCompat.getColor(
                            getContext(),
                            R.color.grey
                    ));
                    break;
            }
        }
    }

    /**
     * Returns the context cached by onCreateViewHolder, or throws
     * UninitializedPropertyAccessException if no view holder has been created yet.
     */
    public Context getContext() {
        Context context = this.context;
        if (context != null) {
            return context;
        }
        Intrinsics.throwUninitializedPropertyAccessException("context");
        // Never reached, because the call above always throws; the statement only satisfies Java's
        // rule that the method must end in a return or a throw.
        throw null;
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    /**
     * Returning the position makes every position its own view type, so a recycled holder is only
     * reused for the position it was created for.
     */
    @Override
    public final int getItemViewType(int position) {
        return position;
    }
}
