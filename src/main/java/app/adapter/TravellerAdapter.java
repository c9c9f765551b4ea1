/*
 * Shows one row per traveller with its name, the code and name of its first currency, a flag
 * image, an amount input and a converted rupee field. Creating a holder stores the parent's
 * context and builds a binding after checking each required child view. Binding fills the texts,
 * picks a rate by mode, resets both amounts, and wires the currency tap, an amount watcher and the
 * add-to-cart tap. The context must be set by onCreateViewHolder before onBindViewHolder or
 * updateConvertedAmount run.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.coroutines.AppUtils;
import app.ui.binding.BelberenListSingleItemBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Locale;

import org.fenvaren.forex.R;
import org.fenvaren.forex.data.model.SaveTransactionCurrencies;
import org.fenvaren.forex.data.model.SaveTransactionTravellers;
import org.fenvaren.forex.util.viewutil.CustomTextInputEditText;
import org.fenvaren.forex.util.viewutil.TypefacedTextView;

import app.loader.TextWatcherAdapter;
import com.bumptech.glide.Glide;

public final class TravellerAdapter extends RecyclerView.Adapter {
    public TravellerListener listener;
    /**
     * Set in onCreateViewHolder and null until then; binding and updateConvertedAmount read it for
     * strings, drawable ids and Glide.
     */
    public Context context;
    /**
     * Mode 1 converts at the currency max rate; any other value uses the card max rate.
     */
    public int mode;

    public ArrayList<SaveTransactionTravellers> travellers;

    public TravellerAdapter(ArrayList<SaveTransactionTravellers> travellers, TravellerListener listener, int mode) {
        this.travellers = travellers;
        this.listener = listener;
        this.mode = mode;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so RecyclerView only reuses a holder for the same
        // row, and onCreateViewHolder runs at least once for each position shown.
        return position;
    }

    @Override
    public int getItemCount() {
        return travellers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TravellerViewHolder holder = (TravellerViewHolder) viewHolder;
        // Each traveller must have at least one currency; only the first one, at index 0, is shown
        // and used for the rate.
        SaveTransactionTravellers item = travellers.get(position);
        holder.binding.tvTravellerName.setText(item.getDISPLAY_NAME());
        holder.binding.tvCurrencyCode.setText(item.getCURRENCIES().get(0).getCURRENCY_CODE());
        holder.binding.tvCurrencyName.setText(item.getCURRENCIES().get(0).getCURRENCY_NAME());
        // String.valueOf turns a null code into "null". The flag drawable is looked up by the
        // lower-cased code, which uses the root locale.
        String code = String.valueOf(item.getCURRENCIES().get(0).getCURRENCY_CODE()).toLowerCase(Locale.ROOT);
        // "try" is a reserved word, so that flag's drawable has a different name
        if (code.equals("try")) {
            code = "try1";
        }
        String uri = code;
        // The lower-cased code, for example usd, is the drawable name resolved through
        // getDrawableId and loaded into the flag with Glide.
        int drawableResourceId = AppUtils.getDrawableId(context, uri);
        Glide.with(context).load(drawableResourceId).into(holder.binding.imgFlagOther);

        // Example: with mode 1 and a currency max rate of 80, the rate is 80 whatever the card max
        // rate is.
        double cMaxRate = (double) ((mode == 1) ? item.getCURRENCIES().get(0).getCURRENCY_MAX_RATE() : item.getCURRENCIES().get(0).getCARD_MAX_RATE());
        // Resets the amount field to its default and fills the rupee field before the new watcher
        // is attached below.
        updateConvertedAmount(holder, cMaxRate);

        {
            LinearLayout llCurrencyLayout = holder.binding.llCurrencyLayout;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(llCurrencyLayout, "holder.viewBinding.llCurrencyLayout");
            // The position captured here is the one reported when the currency area is tapped.
            AppUtils.setThrottledClickListener(llCurrencyLayout, new AddItemClickAction(this, position));
            
            TextView etChosenCurrency = holder.binding.etChosenCurrency;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(etChosenCurrency, "holder.viewBinding.etChosenCurrency");
            final double rate = cMaxRate;
            // A rebound holder still has the watcher from its last bind; removing it first keeps
            // one watcher on the field, so the rupee field is not also rewritten at an old rate.
            if (holder.amountWatcher != null) {
                etChosenCurrency.removeTextChangedListener(holder.amountWatcher);
            }
            // The new watcher is kept on the holder so the next bind can detach it.
            holder.amountWatcher = new TextWatcherAdapter(new AmountWatcherAction(rate, holder, this));
            etChosenCurrency.addTextChangedListener(holder.amountWatcher);
            
            TypefacedTextView btnAddToCart = holder.binding.btnAddToCart;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(btnAddToCart, "holder.viewBinding.btnAddToCart");
            // The add-to-cart tap gets the holder, this adapter, the traveller, the chosen rate
            // and the position.
            AppUtils.setThrottledClickListener(btnAddToCart, new AddToCartAction(holder, this, item, cMaxRate, position));
        }
    }

    /**
     * Sets the amount field to the default amount string, reads it back trimmed and writes amount
     * times rate to the rupee field. The default string must parse as a double, or parseDouble
     * throws. Example: an amount of 100 at rate 82.5 passes 8250.0 to formatTwoDecimals.
     */
    public final void updateConvertedAmount(TravellerViewHolder holder, double cMaxRate) {
        TextView etChosenCurrency = holder.binding.etChosenCurrency;
        etChosenCurrency.setText(context.getString(R.string.default_fc_currency_amount));
        CustomTextInputEditText chosenCurrencyInput = holder.binding.etChosenCurrency;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(chosenCurrencyInput, "holder.viewBinding.etChosenCurrency");
        double value = Double.parseDouble(AppUtils.getTrimmedText(chosenCurrencyInput)) * cMaxRate;

        holder.binding.etIndianRupee.setText(AppUtils.formatTwoDecimals(value));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        // Kept on the adapter for later binds; each create overwrites it with the current parent's
        // context.
        this.context = context;
        // Inflated without attaching to the parent, since RecyclerView attaches the row view
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.belberen_list_single_item, parent, false);
        // Id of the view being looked up, reported if it is missing
        int missingId = R.id.btn_add_to_cart;
        TypefacedTextView btnAddToCart = (TypefacedTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.btn_add_to_cart);
        // The lookups run in a fixed order and stop at the first missing view; several views, such
        // as cardTraveller and the India flag, are only checked for presence and are not kept in
        // the binding.
        if (btnAddToCart != null) {
            missingId = R.id.cardTraveller;
            if ((ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cardTraveller) != null) {
                missingId = R.id.et_chosen_currency;
                CustomTextInputEditText etChosenCurrency = (CustomTextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.et_chosen_currency);
                if (etChosenCurrency != null) {
                    missingId = R.id.et_indian_rupee;
                    CustomTextInputEditText etIndianRupee = (CustomTextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.et_indian_rupee);
                    if (etIndianRupee != null) {
                        missingId = R.id.img_flag_india;
                        if ((CircleImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.img_flag_india) != null) {
                            missingId = R.id.img_flag_other;
                            CircleImageView imgFlagOther = (CircleImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.img_flag_other);
                            if (imgFlagOther != null) {
                                missingId = R.id.layout_country;
                                if ((LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.layout_country) != null) {
                                    missingId = R.id.layout_india;
                                    if ((LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.layout_india) != null) {
                                        missingId = R.id.ll_amount;
                                        if ((LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ll_amount) != null) {
                                            missingId = R.id.ll_currency_layout;
                                            LinearLayout llCurrencyLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                                    R.id.ll_currency_layout);
                                            if (llCurrencyLayout != null) {
                                                missingId = R.id.tv_country_india;
                                                if ((TypefacedTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_country_india) != null) {
                                                    missingId = R.id.tv_currency_code;
                                                    TypefacedTextView tvCurrencyCode = (TypefacedTextView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                                            R.id.tv_currency_code);
                                                    if (tvCurrencyCode != null) {
                                                        missingId = R.id.tv_currency_india;
                                                        if ((TypefacedTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_currency_india)
                                                                != null) {
                                                            missingId = R.id.tv_currency_name;
                                                            TypefacedTextView tvCurrencyName = (TypefacedTextView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                                                    R.id.tv_currency_name);
                                                            if (tvCurrencyName != null) {
                                                                missingId = R.id.tv_traveller_name;
                                                                TypefacedTextView tvTravellerName = (TypefacedTextView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                                                        R.id.tv_traveller_name);
                                                                if (tvTravellerName != null) {
                                                                    // Reached only when every lookup succeeded; the root
                                                                    // view is cast to ConstraintLayout, so the layout's
                                                                    // root must be one.
                                                                    BelberenListSingleItemBinding binding = new BelberenListSingleItemBinding(
                                                                            (ConstraintLayout) view, btnAddToCart, etChosenCurrency,
                                                                            etIndianRupee, imgFlagOther, llCurrencyLayout,
                                                                            tvCurrencyCode, tvCurrencyName, tvTravellerName);
                                                                    return new TravellerViewHolder(binding);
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
                }
            }
        }
        // Reached only when a lookup returned null; missingId then names that view, for example
        // btn_add_to_cart if the first lookup failed.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inner holder tied to this adapter; it keeps the binding and the watcher currently attached
     * to the amount field.
     */
    public final class TravellerViewHolder extends RecyclerView.ViewHolder {
        public final BelberenListSingleItemBinding binding;
        /**
         * Null until the first bind; replaced on each later bind after the old one is removed.
         */
        public TextWatcherAdapter amountWatcher;

        public TravellerViewHolder(BelberenListSingleItemBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }

    /**
     * Callbacks to the adapter's owner; onCurrencyItemClick is called from the currency area tap.
     */
    public interface TravellerListener {
        void onItemClick(int position);

        void addToCart(int position, SaveTransactionTravellers item, SaveTransactionCurrencies currency);

        /** The row's currency was tapped: the currency picker opens for that row. */
        void onCurrencyItemClick(int position);
    }
}
