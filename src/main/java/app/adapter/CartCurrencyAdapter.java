/*
 * Read-only list adapter that renders one row per cart currency: the foreign amount with code and
 * rate, the rupee amount, and a flag image. It captures the parent's Context when it creates a
 * holder and reuses that Context on every bind for strings, the drawable lookup and Glide loading.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CurrencyDetailsBinding;
import app.coroutines.AppUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.fenvaren.forex.R;
import org.fenvaren.forex.data.model.SaveTransactionCurrencies;
import org.fenvaren.forex.util.viewutil.TypefacedTextView;

import com.bumptech.glide.Glide;

public final class CartCurrencyAdapter extends RecyclerView.Adapter<CartCurrencyAdapter.CartCurrencyViewHolder> {

    /**
     * Backing list held by reference and never modified here, so the caller's list decides the row
     * count.
     */
    public ArrayList<SaveTransactionCurrencies> cartList;

    public Context context;

    public CartCurrencyAdapter(ArrayList<SaveTransactionCurrencies> cartList){
        this.cartList = cartList;
    }

    public static final class CartCurrencyViewHolder extends RecyclerView.ViewHolder {
        public final CurrencyDetailsBinding binding;

        public CartCurrencyViewHolder(CurrencyDetailsBinding viewBinding) {
            super(viewBinding.root);
            this.binding = viewBinding;
        }
    }

    @NotNull
    @Override
    public CartCurrencyViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Binding relies on this field, which is only set here, so binds depend on a prior create,
        // as RecyclerView provides.
        context = parent.getContext();
        CurrencyDetailsBinding itemBinding = CurrencyDetailsBinding.inflate(LayoutInflater.from(getContext()), parent);
        CartCurrencyViewHolder viewHolder = new CartCurrencyViewHolder(itemBinding);
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView only reuses a holder for the same
        // position.
        return position;
    }

    @Override
    public int getItemCount() {
        return cartList.size();
    }

    public final Context getContext() {
        return context;
    }

    @Override
    public void onBindViewHolder(@NonNull CartCurrencyViewHolder holder, int position) {
        SaveTransactionCurrencies currency = cartList.get(position);
        Integer fcAmount = currency.getFC_AMOUNT();
        // Label is the formatted foreign amount, the code, " x ", the rupee symbol and the max
        // rate; e.g. FC_AMOUNT 1000, code USD and rate 83.5 give the formatted 1000, then " USD x
        // ", then the symbol and 83.5.
        holder.binding.rateText.setText(new StringBuilder().append(fcAmount != null ? AppUtils.formatWholeNumber(fcAmount) : null)
                .append(" ").append(currency.getCURRENCY_CODE()).append(" x ").append(getContext().getString(R.string.rupee_symbol))
                .append(currency.getCURRENCY_MAX_RATE()).toString());
        ((TypefacedTextView) holder.binding.amountText).setText(AppUtils.formatCurrency(Objects.requireNonNull(currency.getLC_AMOUNT())));
        String flagName = String.valueOf(currency.getCURRENCY_CODE()).toLowerCase(Locale.ROOT);
        // Flag drawables are named by the lowercase currency code, but "try" is a Java keyword and
        // cannot be a resource name, so that code maps to "try1".
        if (flagName.equals("try")) {
            flagName = "try1";
        }
        int resourceId = AppUtils.getDrawableId(getContext(), flagName);
        Glide.with(getContext()).load(resourceId).into((CircleImageView) holder.binding.flagImage);
    }
}
