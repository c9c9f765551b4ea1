/*
 * RecyclerView adapter that shows a list of orders as cards and reports card taps and re-order
 * taps to an OrderActionListener. onCreateViewHolder inflates the card layout, checks each
 * expected child view and wraps the ones it writes to in an OrderCardBinding. onBindViewHolder
 * copies the order at the position, maps its currency type and status codes to labels and colours,
 * fills the amount rows and attaches click handlers. The context field is set in
 * onCreateViewHolder and must be set before any binding, because requireContext throws otherwise.
 */
package app.orders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import app.coroutines.AppUtils;
import app.device.AmountFormatter;
import app.ui.binding.OrderCardBinding;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;

import org.fenvaren.forex.R;
import org.fenvaren.forex.data.api.response.GetMyOrdersResponse;
import org.fenvaren.forex.util.viewutil.TypefacedTextView;

/**
 * Uses the raw adapter type, so onBindViewHolder receives the base holder type and casts it.
 */
public final class OrdersAdapter2 extends RecyclerView.Adapter {

    /**
     * Set from the parent view on each onCreateViewHolder call. It is null until the first call,
     * and requireContext reports that as an uninitialized property.
     */
    public Context context;
    /**
     * Read by OrderSelectHandler and ReOrderClickHandler at click time, so it is the single outlet
     * for both card actions.
     */
    public OrderActionListener listener;
    /**
     * Held by reference, not copied. getItemCount and onBindViewHolder index into it directly, so
     * after the list changes a notify call is needed for the rows to update.
     */
    public ArrayList<GetMyOrdersResponse> orders;
    /**
     * Turns an amount string into the displayed rupee text for the total, advance and pending
     * rows.
     */
    public AmountFormatter amountFormatter;

    public OrdersAdapter2(
            OrderActionListener listener,
            ArrayList<GetMyOrdersResponse> orderList,
            AmountFormatter amountFormatter
    ) {
        this.listener = listener;
        this.orders = orderList;
        this.amountFormatter = amountFormatter;
    }

    /**
     * Keeps the binding so each rebind reaches the card's views without looking them up again.
     */
    public static final class OrderViewHolder extends RecyclerView.ViewHolder {
        public final OrderCardBinding binding;

        public OrderViewHolder(OrderCardBinding binding) {
            // The binding's root becomes the item view that RecyclerView recycles and reuses.
            super(binding.rootView);
            this.binding = binding;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The adapter gets no context in its constructor, so it captures one here. RecyclerView
        // creates a holder before binding it, so the field is set before onBindViewHolder reads
        // it.
        context = parent.getContext();

        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = LayoutInflater
                .from(requireContext())
                .inflate(R.layout.card_my_orders_layout, parent, false);

        // Bind the card's views; the first required view that is missing is reported.
        int missingId;
        // Each lookup stores its ID in missingId before the check. A null result breaks out of the
        // block to the throw below, so the message names the first absent view in this order.
        // Views that are only checked for presence are not kept in the binding.
        bind:
        {
            missingId = R.id.btn_re_order;
            AppCompatTextView btnReOrder = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.btn_re_order);
            if (btnReOrder == null) break bind;
            // The cast throws ClassCastException if the layout root is not a MaterialCardView. The
            // root is passed to the binding twice below.
            MaterialCardView root = (MaterialCardView) view;

            missingId = R.id.cl_advance_amount_container;
            if ((ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cl_advance_amount_container) == null) break bind;

            missingId = R.id.cl_amount_details;
            ConstraintLayout clAmountDetails = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cl_amount_details);
            if (clAmountDetails == null) break bind;

            missingId = R.id.cl_bottom_section;
            ConstraintLayout clBottomSection = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cl_bottom_section);
            if (clBottomSection == null) break bind;

            missingId = R.id.cl_order_id_container;
            if ((ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cl_order_id_container) == null) break bind;

            missingId = R.id.cl_payment_amount_container;
            if ((ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cl_payment_amount_container) == null) break bind;

            missingId = R.id.cl_pending_amount_container;
            ConstraintLayout clPendingAmountContainer = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cl_pending_amount_container);
            if (clPendingAmountContainer == null) break bind;

            missingId = R.id.cl_transaction_date_container;
            if ((ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cl_transaction_date_container) == null) break bind;

            missingId = R.id.cl_transaction_details;
            if ((ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cl_transaction_details) == null) break bind;

            missingId = R.id.guideLineVerticalOne;
            if ((Guideline) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.guideLineVerticalOne) == null) break bind;

            missingId = R.id.guideLineVerticalTwo;
            if ((Guideline) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.guideLineVerticalTwo) == null) break bind;

            missingId = R.id.iv_edit;
            if ((AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_edit) == null) break bind;

            missingId = R.id.tv_advance_paid_hint;
            if ((TypefacedTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_advance_paid_hint) == null) break bind;

            missingId = R.id.tv_advance_paid_value;
            AppCompatTextView tvAdvancePaidValue = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_advance_paid_value);
            if (tvAdvancePaidValue == null) break bind;

            missingId = R.id.tv_amount_pending_hint;
            if ((TypefacedTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_amount_pending_hint) == null) break bind;

            missingId = R.id.tv_amount_pending_value;
            AppCompatTextView tvAmountPendingValue = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_amount_pending_value);
            if (tvAmountPendingValue == null) break bind;

            missingId = R.id.tv_amount_value;
            TypefacedTextView tvAmountValue = (TypefacedTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_amount_value);
            if (tvAmountValue == null) break bind;

            missingId = R.id.tv_currency_type_hint;
            if ((TypefacedTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_currency_type_hint) == null) break bind;

            missingId = R.id.tv_currency_type_value;
            AppCompatTextView tvCurrencyTypeValue = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_currency_type_value);
            if (tvCurrencyTypeValue == null) break bind;

            missingId = R.id.tv_order_id;
            TypefacedTextView tvOrderId = (TypefacedTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_order_id);
            if (tvOrderId == null) break bind;

            missingId = R.id.tv_payment_amount_hint;
            if ((TypefacedTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_payment_amount_hint) == null) break bind;

            missingId = R.id.tv_status_message;
            TypefacedTextView tvStatusMessage = (TypefacedTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_status_message);
            if (tvStatusMessage == null) break bind;

            missingId = R.id.tv_transaction_date_hint;
            if ((TypefacedTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_transaction_date_hint) == null) break bind;

            missingId = R.id.tv_transaction_date_value;
            AppCompatTextView tvTransactionDateValue = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_transaction_date_value);
            if (tvTransactionDateValue == null) break bind;

            missingId = R.id.view;
            if (androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.view) == null) break bind;

            // Only the views that onBindViewHolder reads or writes are passed in, and the layout
            // root fills two of the constructor slots.
            OrderCardBinding cardMyOrderLayoutBinding = new OrderCardBinding(root, btnReOrder, root,
                    clAmountDetails, clBottomSection, clPendingAmountContainer, tvAdvancePaidValue,
                    tvAmountPendingValue, tvAmountValue, tvCurrencyTypeValue, tvOrderId, tvStatusMessage,
                    tvTransactionDateValue);

            return new OrderViewHolder(cardMyOrderLayoutBinding);
        }
        // Reached only through a break. getResourceName turns the recorded ID into its full
        // package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Every holder comes from onCreateViewHolder, so the cast to OrderViewHolder holds.
        OrderViewHolder holder = (OrderViewHolder) viewHolder;
        GetMyOrdersResponse order;
        {
            // A null element at this position fails the Kotlin null check with
            // NullPointerException.
            GetMyOrdersResponse source = orders.get(position);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(source, "orderList[position]");
            // Binds a field-by-field copy, so the currency-type rewrite below changes only the
            // displayed value and leaves the entry in orders as it was. The click handlers receive
            // this copy.
            order = new GetMyOrdersResponse(
                    source.getCURRENCY_TYPE(),
                    source.getLC_AMOUNT(),
                    source.getORDER_ID(),
                    source.getSTATUS(),
                    source.getTRANSACTION_DATE(),
                    source.getTRANSACTION_TYPE(),
                    source.getUSER_ID(),
                    source.getTOTAL_ADVANCE_AMOUNT()
            );
        }

        // Shows the order_id string, then ": ", then the raw ID. A null ID appears as the text
        // null.
        holder.binding.tvOrderId.setText(
                requireContext().getString(R.string.order_id) + ": " + order.getORDER_ID()
        );
        // A null date clears the field. Any other date is reformatted by
        // AppUtils.parseDateByFormat with the format argument 2.
        holder.binding.tvTransactionDateValue.setText(
                order.getTRANSACTION_DATE() != null
                        ? AppUtils.parseDateByFormat(order.getTRANSACTION_DATE(), 2)
                        : null
        );

        // Reload (4) and referral (7) orders are shown as types 3 and 6.
        if (kotlin.jvm.internal.Intrinsics.areEqual(order.getCURRENCY_TYPE(), "4")) {
            order.setCURRENCY_TYPE("3");
        }

        // These rewrites run before both switches, so an order that arrived as type 7 is also
        // treated as type 6 by the status label and colour checks below.
        if (kotlin.jvm.internal.Intrinsics.areEqual(order.getCURRENCY_TYPE(), "7")) {
            order.setCURRENCY_TYPE("6");
        }

        String currencyType = order.getCURRENCY_TYPE();
        String currencyName;
        // A null currency type sets null text, which a TextView shows as empty. Any code outside
        // the listed cases gets an empty label.
        if (currencyType != null) {
            switch (currencyType) {
                case "1":
                    currencyName = requireContext().getString(R.string.currency);
                    break;
                case "3":
                    currencyName = requireContext().getString(R.string.travel_c_card);
                    break;
                case "4":
                    currencyName = requireContext().getString(R.string.tcc_reload);
                    break;
                case "6":
                    currencyName = requireContext().getString(R.string.swift);
                    break;
                case "7":
                    currencyName = requireContext().getString(R.string.refereal);
                    break;
                default:
                    currencyName = "";
                    break;
            }
        } else {
            currencyName = null;
        }

        holder.binding.tvCurrencyTypeValue.setText(currencyName);

        String statusCode = order.getSTATUS();
        String statusMessage = null;
        // Labels: "0" and "3" are failed, "1" is transaction cancelled, "2" is success, "5" is
        // cancelled, "6" depends on the currency type, and any other code is blank. A null status
        // leaves the label null.
        if (statusCode != null) {
            String orderCurrencyType = order.getCURRENCY_TYPE();
            switch (statusCode) {
                case "0":
                    statusMessage = requireContext().getString(R.string.failed);
                    break;
                case "1":
                    statusMessage = requireContext().getString(R.string.transaction_cancelled);
                    break;
                case "2":
                    statusMessage = requireContext().getString(R.string.success);
                    break;
                case "3":
                    statusMessage = requireContext().getString(R.string.failed);
                    break;
                case "5":
                    statusMessage = requireContext().getString(R.string.cancelled);
                    break;
                case "6":
                    // Example: an order with status "6" and original currency type "7" reads type
                    // "6" here, so it shows upload_a2_form instead of success.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(orderCurrencyType, "6")) {
                        statusMessage = requireContext().getString(R.string.upload_a2_form);
                        break;
                    }
                    statusMessage = requireContext().getString(R.string.success);
                    break;
                default:
                    statusMessage = "";
                    break;
            }
        }

        holder.binding.tvStatusMessage.setText(statusMessage);

        // Colours follow their own rule: status "1" is blue, "2" is green, and "6" is green when
        // the currency type is not "6". Every other case gets red text, a red badge and a light
        // red bottom section, including null, "0", "3", "5" and status "6" on a type-6 order.
        String status = order.getSTATUS();
        View statusView;
        int color;

        if (status != null) {
            // Switches on hashCode and then confirms with equals. 49, 50 and 54 are the hash codes
            // of the one-character strings "1", "2" and "6", and a mismatch after the equals check
            // falls to red.
            switch (status.hashCode()) {
                case 49:
                    if (status.equals("1")) {
                        holder.binding.tvStatusMessage.setTextColor(androidx.core.content.ContextCompat.getColor(requireContext(), R.color.cancelled_blue));
                        holder.binding.tvStatusMessage.setBackgroundResource(R.drawable.shaded_blue_round_bg);
                        statusView = holder.binding.clBottomSection;
                        color = androidx.core.content.ContextCompat.getColor(requireContext(), R.color.orders_cancelled_light_blue_bottom);
                        break;
                    }
                    holder.binding.tvStatusMessage.setTextColor(androidx.core.content.ContextCompat.getColor(requireContext(), R.color.theme));
                    holder.binding.tvStatusMessage.setBackgroundResource(R.drawable.shaded_red_round_bg);
                    statusView = holder.binding.clBottomSection;
                    color = androidx.core.content.ContextCompat.getColor(requireContext(), R.color.orders_failure_light_red_bottom);
                    break;
                case 50:
                    if (status.equals("2")) {
                        holder.binding.tvStatusMessage.setTextColor(androidx.core.content.ContextCompat.getColor(requireContext(), R.color.success_green));
                        holder.binding.tvStatusMessage.setBackgroundResource(R.drawable.shaded_green_round_bg);
                        statusView = holder.binding.clBottomSection;
                        color = androidx.core.content.ContextCompat.getColor(requireContext(), R.color.orders_success_light_green_bottom);
                        break;
                    }
                    holder.binding.tvStatusMessage.setTextColor(androidx.core.content.ContextCompat.getColor(requireContext(), R.color.theme));
                    holder.binding.tvStatusMessage.setBackgroundResource(R.drawable.shaded_red_round_bg);
                    statusView = holder.binding.clBottomSection;
                    color = androidx.core.content.ContextCompat.getColor(requireContext(), R.color.orders_failure_light_red_bottom);
                    break;
                case 54:
                    // A type-6 order with status "6" fails this check and falls to the red styling
                    // below.
                    if (status.equals("6") && !kotlin.jvm.internal.Intrinsics.areEqual(order.getCURRENCY_TYPE(), "6")) {
                        holder.binding.tvStatusMessage.setTextColor(androidx.core.content.ContextCompat.getColor(requireContext(), R.color.success_green));
                        holder.binding.tvStatusMessage.setBackgroundResource(R.drawable.shaded_green_round_bg);
                        statusView = holder.binding.clBottomSection;
                        color = androidx.core.content.ContextCompat.getColor(requireContext(), R.color.orders_success_light_green_bottom);
                        break;
                    }
                    holder.binding.tvStatusMessage.setTextColor(androidx.core.content.ContextCompat.getColor(requireContext(), R.color.theme));
                    holder.binding.tvStatusMessage.setBackgroundResource(R.drawable.shaded_red_round_bg);
                    statusView = holder.binding.clBottomSection;
                    color = androidx.core.content.ContextCompat.getColor(requireContext(), R.color.orders_failure_light_red_bottom);
                    break;
                default:
                    holder.binding.tvStatusMessage.setTextColor(androidx.core.content.ContextCompat.getColor(requireContext(), R.color.theme));
                    holder.binding.tvStatusMessage.setBackgroundResource(R.drawable.shaded_red_round_bg);
                    statusView = holder.binding.clBottomSection;
                    color = androidx.core.content.ContextCompat.getColor(requireContext(), R.color.orders_failure_light_red_bottom);
                    break;
            }
        } else {
            holder.binding.tvStatusMessage.setTextColor(androidx.core.content.ContextCompat.getColor(requireContext(), R.color.theme));
            holder.binding.tvStatusMessage.setBackgroundResource(R.drawable.shaded_red_round_bg);
            statusView = holder.binding.clBottomSection;
            color = androidx.core.content.ContextCompat.getColor(requireContext(), R.color.orders_failure_light_red_bottom);
        }

        // Every branch sets both statusView and color, and statusView is always the bottom
        // section, so this one call applies the chosen tint.
        statusView.setBackgroundColor(color);

        // String.valueOf turns a null total into the text "null", which is passed to the formatter
        // unchanged.
        holder.binding.tvAmountValue.setText(amountFormatter.formatRupees(String.valueOf(order.getLC_AMOUNT())));

        // The amount rows appear only when the advance is above zero; a null, zero or negative
        // advance hides the whole amount-details block. The pending row then shows only when total
        // minus advance is positive. Example: total 5000 and advance 2000 show 3000 pending, while
        // advance 5000 hides the pending row.
        if (order.getTOTAL_ADVANCE_AMOUNT() != null) {
            Double advance = order.getTOTAL_ADVANCE_AMOUNT();
            kotlin.jvm.internal.Intrinsics.checkNotNull(advance);

            if (advance > (double) 0) {
                ConstraintLayout amountDetails = holder.binding.clAmountDetails;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(amountDetails, "holder.viewBinding.clAmountDetails");
                // Visibility is set in every branch because the holder may be recycled from a row
                // where these views had a different state.
                AppUtils.setVisibleOrGone(amountDetails, true);

                holder.binding.tvAdvancePaidValue.setText(amountFormatter.formatRupees(String.valueOf(order.getTOTAL_ADVANCE_AMOUNT())));

                Double amount = order.getLC_AMOUNT();
                // A null total with a positive advance throws NullPointerException here.
                kotlin.jvm.internal.Intrinsics.checkNotNull(amount);

                Double paidAdvance = order.getTOTAL_ADVANCE_AMOUNT();
                kotlin.jvm.internal.Intrinsics.checkNotNull(paidAdvance);

                double pending = amount - paidAdvance;

                if (pending > (double) 0) {
                    ConstraintLayout pendingContainer = holder.binding.clPendingAmountContainer;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pendingContainer, "holder.viewBinding.clPendingAmountContainer");
                    AppUtils.setVisibleOrGone(pendingContainer, true);
                    // pending is a double, so String.valueOf gives text such as "3000.0" before
                    // formatting.
                    holder.binding.tvAmountPendingValue.setText(amountFormatter.formatRupees(String.valueOf(pending)));
                } else {
                    ConstraintLayout pendingContainer = holder.binding.clPendingAmountContainer;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pendingContainer, "holder.viewBinding.clPendingAmountContainer");
                    AppUtils.setVisibleOrGone(pendingContainer, false);
                }
            } else {
                ConstraintLayout amountDetails = holder.binding.clAmountDetails;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(amountDetails, "holder.viewBinding.clAmountDetails");
                AppUtils.setVisibleOrGone(amountDetails, false);
            }
        } else {
            AppUtils.setVisibleOrGone(holder.binding.clAmountDetails, false);
        }

        MaterialCardView cardOrder = holder.binding.cardOrder;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(cardOrder, "holder.viewBinding.cardOrder");
        // Handlers are rebuilt on every bind, so a click reports the order this holder now shows.
        // They hold the bound copy, so the listener sees type 4 or 7 already rewritten to 3 or 6.
        AppUtils.setThrottledClickListener(cardOrder, new OrderSelectHandler(this, order));

        AppCompatTextView btnReOrder = holder.binding.btnReOrder;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(btnReOrder, "holder.viewBinding.btnReOrder");
        AppUtils.setThrottledClickListener(btnReOrder, new ReOrderClickHandler(this, order));
    }

    @Override
    public final int getItemCount() {
        // Follows the live size of the shared list.
        return orders.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Returning the position makes every position its own view type, so RecyclerView reuses a
        // holder only for the same position. onCreateViewHolder ignores viewType.
        return position;
    }

    /**
     * Returns the context captured in onCreateViewHolder. Before the first call, the Kotlin helper
     * always throws UninitializedPropertyAccessException, so the throw null after it is never
     * reached.
     */
    public final Context requireContext() {
        Context ctx = context;
        if (ctx == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        return ctx;
    }

    /**
     * Implemented by the adapter's owner. The two click handlers call these methods with the bound
     * order copy.
     */
    public interface OrderActionListener {
        void onOrderSelected(GetMyOrdersResponse response);

        void onReOrderClicked(GetMyOrdersResponse response);
    }
}
