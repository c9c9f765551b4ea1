/*
 * RecyclerView adapter that shows one row per CURRENCIES entry of a traveller: a hint line built
 * from the foreign-currency amount, currency code and rate, the formatted local amount, and a
 * round flag image loaded by Glide. The context is captured from the parent in onCreateViewHolder
 * and read through getContext during binding, so binding depends on a holder having been created
 * first, and getContext throws if the field was never set.
 */
package app.orders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.coroutines.AppUtils;
import app.ui.binding.CurrencyDetailsBinding;
import com.bumptech.glide.Glide;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import org.fenvaren.forex.R;
import org.fenvaren.forex.data.api.response.CURRENCIES;
import org.fenvaren.forex.util.viewutil.TypefacedTextView;

public final class CurrencyListAdapter extends RecyclerView.Adapter {
    /**
     * Backing list, kept by reference rather than copied; its size drives getItemCount and its
     * entries are read by position on each bind.
     */
    public ArrayList<CURRENCIES> currencies;
    public Context context;

    public CurrencyListAdapter(ArrayList<CURRENCIES> arrayList) {
        this.currencies = arrayList;
    }

    /**
     * Throws an uninitialized-property exception instead of returning null when no view holder has
     * been created yet.
     */
    public final Context getContext() {
        Context context = this.context;
        if (context != null) {
            return context;
        }
        Intrinsics.throwUninitializedPropertyAccessException("context");
        throw null;
    }

    @Override
    public final int getItemCount() {
        return this.currencies.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView does not hand a holder built for
        // one position to another position and creates one holder per distinct position.
        return position;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CurrencyViewHolder currencyHolder = (CurrencyViewHolder) holder;
        Object obj = this.currencies.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "cartList[position]");
        CURRENCIES paymentListResponse = (CURRENCIES) obj;
        TextView amountHint = currencyHolder.viewBinding.amountHint;
        Double fc_amount = paymentListResponse.getFC_AMOUNT();
        Intrinsics.checkNotNull(fc_amount);
        double dFc_amount = fc_amount.doubleValue();
        String amountText = AppUtils.formatWholeNumber(dFc_amount);
        // The hint is the whole-number form of FC_AMOUNT, a space, the currency code, " x ", the
        // rupee symbol resource and TRANS_RATE appended as is; a null FC_AMOUNT already fails the
        // check above.
        amountText = amountText + ' ' + paymentListResponse.getSHORT() + " x " + getContext().getString(R.string.rupee_symbol) + paymentListResponse.getTRANS_RATE();
        amountHint.setText(amountText);

        ((TypefacedTextView) currencyHolder.viewBinding.amountValue).setText(AppUtils.formatCurrency(String.valueOf(paymentListResponse.getLC_AMOUNT())));
        // Locale.ROOT keeps lowercasing independent of the device locale, so "TRY" always becomes
        // "try" and the name lookup below matches.
        Locale locale = Locale.ROOT;
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
        String lowerCase = String.valueOf(paymentListResponse.getSHORT()).toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
        // the flag drawable for "try" is stored as "try1"
        if (lowerCase.equals("try")) {
            lowerCase = "try1";
        }
        // The drawable is resolved by name from the lowercased code, so "USD" is looked up as
        // "usd"; Glide then loads that resource into the circular icon.
        int drawableId = AppUtils.getDrawableId(getContext(), lowerCase);
        Context context = getContext();
        Glide.with(context).load(drawableId).into((CircleImageView) currencyHolder.viewBinding.icon);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context parentContext = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(parentContext, "parent.context");
        // Stores the parent's context for the getContext calls made later in onBindViewHolder.
        this.context = parentContext;
        return new CurrencyViewHolder(CurrencyDetailsBinding.inflate(LayoutInflater.from(getContext()), parent));
    }

    public static final class CurrencyViewHolder extends RecyclerView.ViewHolder {
        public final CurrencyDetailsBinding viewBinding;

        public CurrencyViewHolder(CurrencyDetailsBinding viewBinding) {
            super(viewBinding.root);
            this.viewBinding = viewBinding;
        }
    }
}
