/*
 * Adapter for the order-summary cart, with one card per traveller. Each card shows the traveller's
 * name, a nested vertical list of that traveller's currencies through CartCurrencyAdapter, the
 * summed rupee total, and rows for handling, GST, TCS and other charges; the handling, TCS and
 * other rows hide when their value counts as zero. Holders are built by inflating a card layout
 * and checking each required child by id, throwing with the first missing id's resource name.
 * Every rupee figure goes through the AmountFormatter passed to the constructor.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import binding.TravellerCartBinding;
import app.coroutines.AppUtils;
import app.device.AmountFormatter;

import java.util.ArrayList;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.fenvaren.forex.R;
import org.fenvaren.forex.data.model.SaveTransactionCurrencies;
import org.fenvaren.forex.data.model.SaveTransactionTravellers;
import org.fenvaren.forex.util.viewutil.TypefacedTextView;

public final class TravellerCartAdapter2 extends RecyclerView.Adapter<TravellerCartAdapter2.TravellerViewHolder> {
    /**
     * Backing list held by reference; its size is the item count.
     */
    public ArrayList<SaveTransactionTravellers> travellers;
    /**
     * Set from the parent in onCreateViewHolder; binds use it to build the nested list's layout
     * manager.
     */
    public Context context;
    /**
     * Formats every rupee value shown; it receives each amount as a string produced with
     * String.valueOf.
     */
    public AmountFormatter formatter;

    public static final class TravellerViewHolder extends RecyclerView.ViewHolder {
        public final TravellerCartBinding binding;

        public TravellerViewHolder(TravellerCartBinding viewBinding) {
            super(viewBinding.root);
            this.binding = viewBinding;
        }
    }

    @NotNull
    @Override
    public TravellerViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.card_order_details_cart_layout, parent, false);
        // Tracks the id of the view being looked up, for the error message if it is missing
        int missingId = R.id.rv_currency_list;
        // Lookups run in order and stop at the first null, leaving missingId on the view that was
        // not found; the binding is built only when all are present.
        RecyclerView rvCurrencyList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rv_currency_list);
        if (rvCurrencyList != null) {
            missingId = R.id.tv_customer_name;
            TypefacedTextView tvCustomerName = (TypefacedTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_customer_name);
            if (tvCustomerName != null) {
                missingId = R.id.tv_gst_charges_hint;
                // The GST hint must exist but is not kept, since the binding only takes its value
                // view; tv_total_hint is handled the same way.
                if ((TypefacedTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_gst_charges_hint) != null) {
                    missingId = R.id.tv_gst_charges_value;
                    TypefacedTextView tvGstChargesValue = (TypefacedTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_gst_charges_value);
                    if (tvGstChargesValue != null) {
                        missingId = R.id.tv_handling_charges_hint;
                        TypefacedTextView tvHandlingChargesHint = (TypefacedTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_handling_charges_hint);
                        if (tvHandlingChargesHint != null) {
                            missingId = R.id.tv_handling_charges_value;
                            TypefacedTextView tvHandlingChargesValue = (TypefacedTextView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                    R.id.tv_handling_charges_value);
                            if (tvHandlingChargesValue != null) {
                                missingId = R.id.tv_other_charges_hint;
                                TypefacedTextView tvOtherChargesHint = (TypefacedTextView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                        R.id.tv_other_charges_hint);
                                if (tvOtherChargesHint != null) {
                                    missingId = R.id.tv_other_charges_value;
                                    TypefacedTextView tvOtherChargesValue = (TypefacedTextView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                            R.id.tv_other_charges_value);
                                    if (tvOtherChargesValue != null) {
                                        missingId = R.id.tv_tcs_charges_hint;
                                        TypefacedTextView tvTcsChargesHint = (TypefacedTextView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                                R.id.tv_tcs_charges_hint);
                                        if (tvTcsChargesHint != null) {
                                            missingId = R.id.tv_tcs_charges_value;
                                            TypefacedTextView tvTcsChargesValue = (TypefacedTextView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                                    R.id.tv_tcs_charges_value);
                                            if (tvTcsChargesValue != null) {
                                                missingId = R.id.tv_total_hint;
                                                if ((TypefacedTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_total_hint) != null) {
                                                    missingId = R.id.tv_total_value;
                                                    TypefacedTextView tvTotalValue = (TypefacedTextView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                                            R.id.tv_total_value);
                                                    if (tvTotalValue != null) {
                                                        ConstraintLayout root = (ConstraintLayout) view;
                                                        // Argument order must follow the binding's
                                                        // constructor; the two hint views checked only for
                                                        // presence are left out.
                                                        TravellerCartBinding itemBinding = new TravellerCartBinding(root, rvCurrencyList,
                                                                tvCustomerName, tvGstChargesValue, tvHandlingChargesHint,
                                                                tvHandlingChargesValue, tvOtherChargesHint, tvOtherChargesValue,
                                                                tvTcsChargesHint, tvTcsChargesValue, tvTotalValue);
                                                        TravellerViewHolder viewHolder = new TravellerViewHolder(itemBinding);
                                                        return viewHolder;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some child is missing; e.g. an absent tv_tcs_charges_value puts that
        // id's resource name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are only recycled for the same traveller
        // index.
        return position;
    }

    @Override
    public int getItemCount() {
        return travellers.size();
    }

    /**
     * Both arguments are stored as given; formatter is called on every bind, so it must be
     * non-null before the first bind.
     */
    public TravellerCartAdapter2(ArrayList<SaveTransactionTravellers> cartList, AmountFormatter formatter) {
        this.travellers = cartList;
        this.formatter = formatter;
    }

    @Override
    public void onBindViewHolder(@NonNull TravellerViewHolder holder, int position) {
        SaveTransactionTravellers traveller = travellers.get(position);
        holder.binding.tvCustomerName.setText(traveller.getDISPLAY_NAME());

        // The nested list gets a new layout manager, animator and CartCurrencyAdapter on every
        // bind, so a recycled card never shows the previous traveller's currencies. The cast needs
        // getCURRENCIES() to hold an ArrayList at runtime, and requireNonNull fails fast when it
        // is null.
        holder.binding.rvCurrencyList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        holder.binding.rvCurrencyList.setItemAnimator(new DefaultItemAnimator());
        holder.binding.rvCurrencyList.setAdapter(new CartCurrencyAdapter((ArrayList<SaveTransactionCurrencies>) Objects.requireNonNull(traveller.getCURRENCIES())));

        // Total is the sum of each currency's LC_AMOUNT parsed as a double, e.g. "1500.50" and
        // "2000" give 3500.5, passed on as "3500.5"; a null amount throws, and non-numeric text
        // throws NumberFormatException.
        double total = 0;
        for (SaveTransactionCurrencies currency : Objects.requireNonNull(traveller.getCURRENCIES())) {
            total = total + Double.parseDouble(Objects.requireNonNull(currency.getLC_AMOUNT()));
        }
        holder.binding.tvTotalValue.setText(formatter.formatRupees(String.valueOf(total)));
        // The handling row always shows for the first traveller, and for the others unless the
        // amount is exactly 0; e.g. position 2 with amount 0 hides it, while position 0 with
        // amount 0 still shows 0 formatted. A null amount also keeps the row shown.
        if (position == 0 || traveller.getHANDLING_CHARGE_AMT() == null || traveller.getHANDLING_CHARGE_AMT() != 0) {
            AppUtils.setVisibleOrGone(holder.binding.tvHandlingChargesHint, true);
            AppUtils.setVisibleOrGone(holder.binding.tvHandlingChargesValue, true);
            holder.binding.tvHandlingChargesValue.setText(formatter.formatRupees(String.valueOf(traveller.getHANDLING_CHARGE_AMT())));
        } else {
            AppUtils.setVisibleOrGone(holder.binding.tvHandlingChargesHint, false);
            AppUtils.setVisibleOrGone(holder.binding.tvHandlingChargesValue, false);
        }

        // GST has no hide rule and is always shown.
        holder.binding.tvGstChargesValue.setText(formatter.formatRupees(String.valueOf(traveller.getGST_UI())));

        // TCS hides for null, empty or the exact text "0.0"; other forms of zero, such as "0" or
        // "0.00", still show the row.
        if (traveller.getTCS() == null || traveller.getTCS().isEmpty() || traveller.getTCS().equals("0.0")) {
            AppUtils.setVisibleOrGone(holder.binding.tvTcsChargesHint, false);
            AppUtils.setVisibleOrGone(holder.binding.tvTcsChargesValue, false);
        } else {
            AppUtils.setVisibleOrGone(holder.binding.tvTcsChargesHint, true);
            AppUtils.setVisibleOrGone(holder.binding.tvTcsChargesValue, true);
            holder.binding.tvTcsChargesValue.setText(formatter.formatRupees(String.valueOf(traveller.getTCS())));
        }
        // Other charges follow the same hide rule as TCS.
        if (traveller.getOTHER_CHARGE() == null || traveller.getOTHER_CHARGE().isEmpty() || traveller.getOTHER_CHARGE().equals("0.0")) {
            AppUtils.setVisibleOrGone(holder.binding.tvOtherChargesHint, false);
            AppUtils.setVisibleOrGone(holder.binding.tvOtherChargesValue, false);
        } else {
            AppUtils.setVisibleOrGone(holder.binding.tvOtherChargesHint, true);
            AppUtils.setVisibleOrGone(holder.binding.tvOtherChargesValue, true);
            holder.binding.tvOtherChargesValue.setText(formatter.formatRupees(String.valueOf(traveller.getOTHER_CHARGE())));
        }

    }

}
