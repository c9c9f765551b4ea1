/*
 * Binds a list of currency responses to RecyclerView rows, one row per entry. onCreateViewHolder
 * inflates the row layout, checks that each required child view exists, wraps them in a binding
 * held by a CurrencyViewHolder, and stores the parent's context for later binds. onBindViewHolder
 * fills in the name, the code text, the flag image and one of three rates chosen by rateType. It
 * then attaches a throttled click handler that reports the row position to the
 * OnCurrencyClickListener.
 */
package app.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Locale;

import org.fenvaren.forex.R;
import org.fenvaren.forex.data.api.response.GetCurrencyResponse;
import org.fenvaren.forex.util.viewutil.TypefacedTextView;

import app.coroutines.AppUtils;
import app.device.AmountFormatter;
import org.fenvaren.forex.databinding.HomepageListChargesSingleItemBinding;

import com.bumptech.glide.Glide;

public final class CurrencyAdapter extends RecyclerView.Adapter {
    /**
     * Set on each onCreateViewHolder call. It is null until the first holder is created, and
     * binding reads it.
     */
    public Context context;
    public ArrayList<GetCurrencyResponse> currencyList;
    public final OnCurrencyClickListener listener;
    public AmountFormatter rateFormatter;
    /**
     * Selects the rate shown: 0 for the currency max rate, 1 for the card max rate, and any other
     * value for the swift max rate. It defaults to 0, and this class never assigns it.
     */
    public int rateType;

    public final class CurrencyViewHolder extends RecyclerView.ViewHolder {
        public final HomepageListChargesSingleItemBinding binding;

        public CurrencyViewHolder(HomepageListChargesSingleItemBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }

    public interface OnCurrencyClickListener {
        /**
         * Receives the position of the clicked row, as captured when that row was bound.
         */
        void onItemClick2(int position);
    }

    public CurrencyAdapter(ArrayList<GetCurrencyResponse> currencyList, OnCurrencyClickListener listener, AmountFormatter rateFormatter) {
        this.currencyList = currencyList;
        this.listener = listener;
        this.rateFormatter = rateFormatter;
    }

    @Override  // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The constructor keeps the caller's list reference as passed. A position outside the list
        // makes get throw.
        Object item = this.currencyList.get(position);
        GetCurrencyResponse value = (GetCurrencyResponse) item;
        HomepageListChargesSingleItemBinding viewBinding = ((CurrencyViewHolder) holder).binding;
        viewBinding.currencyName.setText(value.getCURRENCY_NAME());
        TextView textView = viewBinding.currencyCountry;
        // The row subtitle is the currency code followed by the inr_key string resource.
        StringBuilder sbM = new StringBuilder();
        sbM.append(value.getCURRENCY_CODE());
        Context context = this.context;
        sbM.append(context.getString(R.string.inr_key));
        textView.setText(sbM.toString());
        // String.valueOf turns a null code into the text null. Locale.ROOT keeps the lowercasing
        // independent of the device locale, so USD becomes usd.
        String strValueOf = String.valueOf(value.getCURRENCY_CODE());
        Locale locale = Locale.ROOT;
        String strToLowerCase = strValueOf.toLowerCase(locale);
        // The code try is looked up under the drawable name try1; every other code uses its
        // lowercased form directly.
        if (strToLowerCase.equals("try")) {
            strToLowerCase = "try1";
        }
        Context context2 = this.context;
        int iDrawableId = AppUtils.getDrawableId(context2, strToLowerCase);
        Context context3 = this.context;
        Glide.with(context3).load(iDrawableId).into(viewBinding.flagImage);
        // Example: with rateType 1, the row shows formatRupees applied to the card max rate. A
        // null rate reaches formatRupees as the text null.
        if (this.rateType == 0) {
            TextView textView2 = viewBinding.chargeValue;
            AmountFormatter amountFormatter = this.rateFormatter;
            Double currencyMaxRate = value.getCURRENCY_MAX_RATE();
            textView2.setText(amountFormatter.formatRupees(String.valueOf(currencyMaxRate)));
        } else if (this.rateType == 1) {
            TextView textView3 = viewBinding.chargeValue;
            AmountFormatter amountFormatter2 = this.rateFormatter;
            Double cardMaxRate = value.getCARD_MAX_RATE();
            textView3.setText(amountFormatter2.formatRupees(String.valueOf(cardMaxRate)));
        } else {
            TextView textView4 = viewBinding.chargeValue;
            AmountFormatter amountFormatter3 = this.rateFormatter;
            Double swiftMaxRate = value.getSWIFT_MAX_RATE();
            textView4.setText(amountFormatter3.formatRupees(String.valueOf(swiftMaxRate)));
        }
        ConstraintLayout cardCurrency = viewBinding.cardCurrency;
        // The position is fixed when the row is bound, so the listener receives the index as of
        // the row's last bind.
        AppUtils.setThrottledClickListener(cardCurrency, new CurrencyClick(this, position));
    }

    @Override  // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Cached for onBindViewHolder, which has no parent from which to read a context.
        this.context = context;
        // Inflated without attaching, because RecyclerView attaches item views itself.
        View viewInflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.homepage_list_charges_single_item, parent, false);
        // Id of the first required view that is missing, used in the error below
        int i = R.id.img_flag_ind;
        // Each lookup must succeed before the next one runs, and on the first failure i holds the
        // missing view's id. Example: if tv_charge_value is missing, i becomes that id and the
        // exception names it.
        CircleImageView flagImage = (CircleImageView) AppUtils.findViewRecursive(viewInflate, R.id.img_flag_ind);
        if (flagImage != null) {
            i = R.id.img_flag_other;
            CircleImageView countryImage = (CircleImageView) AppUtils.findViewRecursive(viewInflate, R.id.img_flag_other);
            if (countryImage != null) {
                if (((LinearLayout) AppUtils.findViewRecursive(viewInflate, R.id.layout_country)) != null) {
                    if (((RelativeLayout) AppUtils.findViewRecursive(viewInflate, R.id.rl_img_flag)) != null) {
                        TypefacedTextView currencyValue = (TypefacedTextView) AppUtils.findViewRecursive(viewInflate, R.id.tv_charge_value);
                        if (currencyValue != null) {
                            TypefacedTextView currencyCountry = (TypefacedTextView) AppUtils.findViewRecursive(viewInflate, R.id.tv_currency_country);
                            if (currencyCountry != null) {
                                TypefacedTextView currencyName = (TypefacedTextView) AppUtils.findViewRecursive(viewInflate, R.id.tv_currency_name);
                                if (currencyName != null) {
                                    // The root layout fills both the root slot and the card slot
                                    // of the binding.
                                    HomepageListChargesSingleItemBinding binding = new HomepageListChargesSingleItemBinding((ConstraintLayout) viewInflate, (ConstraintLayout) viewInflate, countryImage, currencyValue, currencyCountry, currencyName);
                                    return new CurrencyViewHolder(binding);
                                }
                                i = R.id.tv_currency_name;
                            } else {
                                i = R.id.tv_currency_country;
                            }
                        } else {
                            i = R.id.tv_charge_value;
                        }
                    } else {
                        i = R.id.rl_img_flag;
                    }
                } else {
                    i = R.id.layout_country;
                }
            }
        }
        // Reached only when a required view is missing. getResourceName supplies the full resource
        // name for the message.
        String resourceName = viewInflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override  // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.currencyList.size();
    }
}
