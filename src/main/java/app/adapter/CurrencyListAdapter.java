/*
 * Adapter for a selectable currency list: each row shows the currency name, a "CODE/INR" pair and
 * a flag, and a click reports that currency to a CurrencySelectListener. Holders are built by
 * inflating a row layout and checking each required child by id, failing fast with the missing
 * view's resource name. Context is captured when a holder is created and reused when binding to
 * load the flag through Glide. Each bind also installs a fresh CurrencyClickAction that reaches
 * back to this adapter's listener field.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ContainerBinding;
import app.coroutines.AppUtils;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.fenvaren.forex.R;
import org.fenvaren.forex.data.model.SaveTransactionCurrencies;
import org.fenvaren.forex.util.viewutil.TypefacedTextView;

public final class CurrencyListAdapter extends RecyclerView.Adapter<CurrencyListAdapter.CurrencyViewHolder> {
    /**
     * Callback for a row tap; it receives the exact object held in the backing list.
     */
    public interface CurrencySelectListener {
        void onCurrencySelected(SaveTransactionCurrencies currency);
    }

    public CurrencySelectListener listener;
    public ArrayList<SaveTransactionCurrencies> currencies;
    public Context context;

    public static final class CurrencyViewHolder extends RecyclerView.ViewHolder {
        public final ContainerBinding binding;

        public CurrencyViewHolder(ContainerBinding viewBinding) {
            super(viewBinding.getRoot());
            this.binding = viewBinding;
        }
    }

    @NotNull
    @Override
    public CurrencyViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.card_currency_list_layout, parent, false);
        // Tracks the id of the view being looked up, for the error message if it is missing
        int missingId = R.id.img_flag_other;
        // Lookups run in order and stop at the first null; if all four are found the binding is
        // assembled and returned, otherwise control falls through to the throw below.
        CircleImageView flagImage = (CircleImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.img_flag_other);
        if (flagImage != null) {
            missingId = R.id.layout_country;
            LinearLayout countryLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.layout_country);
            if (countryLayout != null) {
                missingId = R.id.tv_currency_country;
                TypefacedTextView countryText = (TypefacedTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_currency_country);
                if (countryText != null) {
                    missingId = R.id.tv_currency_name;
                    TypefacedTextView nameText = (TypefacedTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_currency_name);
                    if (nameText != null) {
                        ConstraintLayout root = (ConstraintLayout) view;
                        ContainerBinding itemBinding = new ContainerBinding(root, flagImage, countryLayout, countryText, nameText, 0);
                        CurrencyViewHolder viewHolder = new CurrencyViewHolder(itemBinding);
                        return viewHolder;
                    }
                }
            }
        }
        // Reached only when a child is missing; e.g. if tv_currency_country is absent, missingId
        // still holds that id and its full resource name goes into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public int getItemViewType(int position) {
        // Distinct type per position, so holders are only recycled for the same row.
        return position;
    }

    @Override
    public int getItemCount() {
        return currencies.size();
    }

    public final Context getContext() {
        return context;
    }

    public CurrencyListAdapter(@NonNull CurrencySelectListener listener, @NonNull ArrayList<SaveTransactionCurrencies> currencyList) {
        this.listener = listener;
        this.currencies = currencyList;
    }

    @Override
    public void onBindViewHolder(@NonNull CurrencyViewHolder holder, int position) {
        SaveTransactionCurrencies currency = currencies.get(position);
        ((TypefacedTextView) holder.binding.label).setText(currency.getCURRENCY_NAME());
        ((TypefacedTextView) holder.binding.footer).setText(currency.getCURRENCY_CODE() + "/INR");
        // Flag resource name is the lowercase code, e.g. "EUR" gives "eur"; "try" is a Java
        // keyword and cannot name a resource, hence "try1".
        String flagName = String.valueOf(currency.getCURRENCY_CODE()).toLowerCase(Locale.ROOT);
        if (flagName.equals("try")) {
            flagName = "try1";
        }
        int resourceId = AppUtils.getDrawableId(getContext(), flagName);
        Glide.with(getContext()).load(resourceId).into((CircleImageView) holder.binding.header);
        // A new action is created on every bind, capturing this row's currency and position, so a
        // recycled view always reports the item it now shows.
        AppUtils.setThrottledClickListener(holder.itemView, new CurrencyClickAction(this, currency, position));

    }
}
