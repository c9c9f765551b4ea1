/*
 * RecyclerView adapter that renders one card per traveller of an order, each with a name, optional
 * status and remarks lines, a nested list of that traveller's currencies, and formatted total and
 * handling-charge amounts. onCreateViewHolder inflates the card layout, captures the parent's
 * context and looks up each required view by ID, failing fast on the first missing one;
 * onBindViewHolder fills the views and attaches a fresh CurrencyListAdapter to the nested list.
 * The nested list's layout manager is built from the captured context, so binding relies on a
 * holder having been created first.
 */
package app.orders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.coroutines.AppUtils;
import app.device.AmountFormatter;
import app.ui.binding.CardOrderListSplitBinding;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import org.fenvaren.forex.R;
import org.fenvaren.forex.data.api.response.CURRENCIES;
import org.fenvaren.forex.data.api.response.TRAVELLERS;
import org.fenvaren.forex.util.viewutil.TypefacedTextView;
import timber.log.Timber;

public final class TravellerListAdapter extends RecyclerView.Adapter {
    /**
     * Formats the total and handling-charge values on each card as rupee text.
     */
    public AmountFormatter amountFormatter;

    /**
     * Any non-empty value switches the name line from DISPLAY_NAME to BENEFICIARY_NAME; its
     * content is only logged.
     */
    public String cType;
    public Context context;

    public ArrayList<TRAVELLERS> travellers;

    /**
     * The traveller list is kept by reference, and both it and cType must be non-null;
     * amountFormatter is not checked here.
     */
    public TravellerListAdapter(ArrayList<TRAVELLERS> arrayList, AmountFormatter amountFormatter, String str) {
        Intrinsics.checkNotNullParameter(arrayList, "cartList");
        Intrinsics.checkNotNullParameter(str, "cType");
        this.travellers = arrayList;
        this.amountFormatter = amountFormatter;
        this.cType = str;
    }

    @Override
    public final int getItemCount() {
        return this.travellers.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // One view type per position, so holders are not shared between positions.
        return position;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TravellerViewHolder travellerHolder = (TravellerViewHolder) holder;
        Object obj = this.travellers.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "cartList[position]");
        TRAVELLERS paymentListResponse = (TRAVELLERS) obj;
        // Logs cType through Timber on every bind.
        Timber.d("CTYPE :: " + this.cType, new Object[0]);
        if (this.cType.length() > 0) {
            travellerHolder.viewBinding.customerName.setText(paymentListResponse.getBENEFICIARY_NAME());
        } else {
            travellerHolder.viewBinding.customerName.setText(paymentListResponse.getDISPLAY_NAME());
        }
        // Status and remarks are each hidden when null or empty and shown with their text
        // otherwise, via setVisibleOrGone.
        if (paymentListResponse.getLEPTA_TRANSACTION_STATUS() == null || paymentListResponse.getLEPTA_TRANSACTION_STATUS().length() == 0) {
            TypefacedTextView statusView = travellerHolder.viewBinding.status;
            Intrinsics.checkNotNullExpressionValue(statusView, "holder.viewBinding.status");
            AppUtils.setVisibleOrGone(statusView, false);
        } else {
            travellerHolder.viewBinding.status.setText(paymentListResponse.getLEPTA_TRANSACTION_STATUS());
            TypefacedTextView statusView = travellerHolder.viewBinding.status;
            Intrinsics.checkNotNullExpressionValue(statusView, "holder.viewBinding.status");
            AppUtils.setVisibleOrGone(statusView, true);
        }
        if (paymentListResponse.getLEPTA_TRANSACTION_REMARKS() == null || paymentListResponse.getLEPTA_TRANSACTION_REMARKS().length() == 0) {
            TypefacedTextView remarksView = travellerHolder.viewBinding.remarks;
            Intrinsics.checkNotNullExpressionValue(remarksView, "holder.viewBinding.remarks");
            AppUtils.setVisibleOrGone(remarksView, false);
        } else {
            travellerHolder.viewBinding.remarks.setText(paymentListResponse.getLEPTA_TRANSACTION_REMARKS());
            TypefacedTextView remarksView = travellerHolder.viewBinding.remarks;
            Intrinsics.checkNotNullExpressionValue(remarksView, "holder.viewBinding.remarks");
            AppUtils.setVisibleOrGone(remarksView, true);
        }
        // Binding before any onCreateViewHolder call would leave context unset and throw here.
        if (this.context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        // A new layout manager, animator and CurrencyListAdapter are set on every bind, so the
        // nested list always reflects the current traveller's CURRENCIES; a null list throws at
        // the check below.
        travellerHolder.viewBinding.currencyList.setLayoutManager(new LinearLayoutManager(this.context));
        travellerHolder.viewBinding.currencyList.setItemAnimator(new DefaultItemAnimator());
        RecyclerView recyclerView = travellerHolder.viewBinding.currencyList;
        ArrayList<CURRENCIES> currencies = paymentListResponse.getCURRENCIES();
        Intrinsics.checkNotNull(currencies);
        recyclerView.setAdapter(new CurrencyListAdapter(currencies));
        ArrayList<CURRENCIES> currencies2 = paymentListResponse.getCURRENCIES();
        Intrinsics.checkNotNull(currencies2);
        for (CURRENCIES isCurrency : currencies2) {
            Double lc_amount = isCurrency.getLC_AMOUNT();
            Intrinsics.checkNotNull(lc_amount);
            lc_amount.doubleValue();
        }
        // TOTAL_AMT must be non-null; it is turned into its decimal string before rupee
        // formatting, so 959.0 is passed as "959.0".
        Double total_amt = paymentListResponse.getTOTAL_AMT();
        Intrinsics.checkNotNull(total_amt);
        double total_amt2double = total_amt.doubleValue();
        travellerHolder.viewBinding.totalValue.setText(amountFormatter.formatRupees(String.valueOf(total_amt2double)));
        travellerHolder.viewBinding.handlingValue.setText(amountFormatter.formatRupees(String.valueOf(paymentListResponse.getHANDLING_CHARGE_AMT())));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context parentContext = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(parentContext, "parent.context");
        // The context is captured here so onBindViewHolder can build the nested list's layout
        // manager.
        this.context = parentContext;
        Context context = this.context;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.card_order_list_split_layout, parent, false);
        // missingId always holds the ID being looked up, so when a lookup returns null the
        // exception below names that view; for example, if tv_customer_name is absent, the message
        // ends with its resource name.
        int missingId = R.id.ll_name_status_container;
        LinearLayout linearLayout = (LinearLayout) AppUtils.findViewRecursive(view, R.id.ll_name_status_container);
        if (linearLayout != null) {
            missingId = R.id.rv_currency_list;
            RecyclerView recyclerView = (RecyclerView) AppUtils.findViewRecursive(view, R.id.rv_currency_list);
            if (recyclerView != null) {
                missingId = R.id.tv_customer_name;
                TypefacedTextView customerName = (TypefacedTextView) AppUtils.findViewRecursive(view, R.id.tv_customer_name);
                if (customerName != null) {
                    missingId = R.id.tv_handling_charges_hint;
                    // The two hint views are only checked for presence; they are not passed to the
                    // binding.
                    if (((TypefacedTextView) AppUtils.findViewRecursive(view, R.id.tv_handling_charges_hint)) != null) {
                        missingId = R.id.tv_handling_charges_value;
                        TypefacedTextView handlingValue = (TypefacedTextView) AppUtils.findViewRecursive(view, R.id.tv_handling_charges_value);
                        if (handlingValue != null) {
                            missingId = R.id.tv_lepta_remarks;
                            TypefacedTextView remarks = (TypefacedTextView) AppUtils.findViewRecursive(view, R.id.tv_lepta_remarks);
                            if (remarks != null) {
                                missingId = R.id.tv_lepta_status;
                                TypefacedTextView status = (TypefacedTextView) AppUtils.findViewRecursive(view, R.id.tv_lepta_status);
                                if (status != null) {
                                    missingId = R.id.tv_total_hint;
                                    if (((TypefacedTextView) AppUtils.findViewRecursive(view, R.id.tv_total_hint)) != null) {
                                        missingId = R.id.tv_total_value;
                                        TypefacedTextView totalValue = (TypefacedTextView) AppUtils.findViewRecursive(view, R.id.tv_total_value);
                                        if (totalValue != null) {
                                            // Reached only when all nine lookups succeed; the root
                                            // view is cast to ConstraintLayout for the binding.
                                            return new TravellerViewHolder(new CardOrderListSplitBinding((ConstraintLayout) view, recyclerView, customerName, handlingValue, remarks, status, totalValue));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup returns null; getResourceName turns the ID into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Holds the card's binding so onBindViewHolder can reach its views without further lookups.
     */
    public static final class TravellerViewHolder extends RecyclerView.ViewHolder {
        public final CardOrderListSplitBinding viewBinding;

        public TravellerViewHolder(CardOrderListSplitBinding viewBinding) {
            super(viewBinding.root);
            this.viewBinding = viewBinding;
        }
    }
}
