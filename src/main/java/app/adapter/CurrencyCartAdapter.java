/*
 * Displays cart currency entries one per row, each showing the foreign amount with its code, the
 * local amount to two decimals, a currency icon and a delete control. onCreateViewHolder inflates
 * and binds each row and also captures the Context. getContext and the image loading in
 * onBindViewHolder rely on that Context. Delete taps pass through a throttled listener to a
 * DeleteCurrencyAction, which reports the row's position and entry to the CurrencyItemListener
 * given at construction.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.coroutines.AppUtils;
import app.ui.binding.NavDrawerBinding;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import org.fenvaren.forex.R;
import org.fenvaren.forex.data.model.SaveTransactionCurrencies;
import org.fenvaren.forex.util.viewutil.TypefacedTextView;

public final class CurrencyCartAdapter extends RecyclerView.Adapter {

    /**
     * Set from the parent view in onCreateViewHolder; getContext throws if it is read before the
     * first holder is created.
     */
    public Context context;

    /**
     * Not null-checked in the constructor, so a null list makes getItemCount throw.
     */
    public ArrayList<SaveTransactionCurrencies> currencies;

    public CurrencyItemListener listener;

    /**
     * Receives the bound position and entry when a row's delete icon is tapped.
     */
    public interface CurrencyItemListener {
        void onDeleteClick(int itemPosition, SaveTransactionCurrencies currencies);
    }

    public CurrencyCartAdapter(ArrayList<SaveTransactionCurrencies> arrayList, CurrencyItemListener listener2) {
        Intrinsics.checkNotNullParameter(listener2, "mListener");
        currencies = arrayList;
        listener = listener2;
    }

    public static final class CurrencyViewHolder extends RecyclerView.ViewHolder {

        public final NavDrawerBinding binding;

        public CurrencyViewHolder(NavDrawerBinding navDrawerBinding) {
            super(navDrawerBinding.getRoot());
            binding = navDrawerBinding;
        }
    }

    @Override
    public int getItemCount() {
        return currencies.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView only reuses a holder for the same
        // position.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CurrencyViewHolder currencyViewHolder = (CurrencyViewHolder) viewHolder;
        Object obj = currencies.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "cartList[position]");
        SaveTransactionCurrencies saveTransactionCurrencies = (SaveTransactionCurrencies) obj;
        TextView textView = (TypefacedTextView) currencyViewHolder.binding.tvAmountValue;
        StringBuilder builder = new StringBuilder();
        Integer fc_amount = saveTransactionCurrencies.getFC_AMOUNT();
        // A null FC_AMOUNT makes the text begin with "null".
        builder.append(fc_amount != null ? AppUtils.formatWholeNumber(fc_amount.intValue()) : null);
        builder.append(' ');
        builder.append(saveTransactionCurrencies.getCURRENCY_CODE());
        textView.setText(builder.toString());
        String lcAmount = saveTransactionCurrencies.getLC_AMOUNT();
        // LC_AMOUNT must be present and must parse as a double, or this bind throws.
        Intrinsics.checkNotNull(lcAmount);
        ((TypefacedTextView) currencyViewHolder.binding.tvConvertAmountValue).setText(AppUtils.formatTwoDecimals(Double.parseDouble(lcAmount)));
        // Lowercased with Locale.ROOT so the resource name does not vary with the device locale; a
        // null code becomes "null".
        String lowerCase = String.valueOf(saveTransactionCurrencies.getCURRENCY_CODE()).toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
        // "try" is a Java keyword and cannot be a resource name, so its drawable is "try1"
        if (Intrinsics.areEqual(lowerCase, "try")) {
            lowerCase = "try1";
        }
        // Resolves a drawable by the lowercased code, so "USD" looks up "usd".
        int drawableId = AppUtils.getDrawableId(getContext(), lowerCase);
        Context imageContext = getContext();
        com.bumptech.glide.Glide.with(imageContext).load(drawableId).into((CircleImageView) currencyViewHolder.binding.ivCurrencyIcon);
        AppCompatImageView appCompatImageView = (AppCompatImageView) currencyViewHolder.binding.ivDeleteIcon;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "holder.viewBinding.ivDeleteIcon");
        // Captures this bind's position and entry, and both are reported to the listener on a tap.
        AppUtils.setThrottledClickListener(appCompatImageView, new DeleteCurrencyAction(this, position, saveTransactionCurrencies));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Recorded here so that onBindViewHolder, which runs after creation, can use getContext.
        context = viewGroup.getContext();
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.card_cart_currency_layout, viewGroup, false);
        int missingId;
        // Each required child is looked up in turn, and the first one missing decides the id named
        // in the exception below.
        CircleImageView circleImageView = (CircleImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.iv_currency_icon);
        if (circleImageView != null) {
            AppCompatImageView appCompatImageView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.iv_delete_icon);
            if (appCompatImageView != null) {
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.iv_right_arrow);
                if (appCompatImageView2 != null) {
                    TypefacedTextView typefacedTextView = (TypefacedTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.tv_amount_value);
                    if (typefacedTextView != null) {
                        TypefacedTextView typefacedTextView2 = (TypefacedTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.tv_convert_amount_value);
                        if (typefacedTextView2 != null) {
                            TypefacedTextView typefacedTextView3 = (TypefacedTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.tv_rupee_symbol);
                            if (typefacedTextView3 != null) {
                                NavDrawerBinding binding = new  NavDrawerBinding((ConstraintLayout) inflate,circleImageView,
                                        appCompatImageView,
                                        appCompatImageView2,
                                        typefacedTextView,
                                        typefacedTextView2,
                                        typefacedTextView3,1);
                                return new CurrencyViewHolder(binding);
                            }
                            missingId = R.id.tv_rupee_symbol;
                        } else {
                            missingId = R.id.tv_convert_amount_value;
                        }
                    } else {
                        missingId = R.id.tv_amount_value;
                    }
                } else {
                    missingId = R.id.iv_right_arrow;
                }
            } else {
                missingId = R.id.iv_delete_icon;
            }
        } else {
            missingId = R.id.iv_currency_icon;
        }
        // No holder is returned when a child view is absent; the message carries that id's
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    /**
     * Returns the stored Context, or throws UninitializedPropertyAccessException when no holder
     * has been created yet; that call always throws, so the throw null after it is never reached.
     */
    public final Context getContext() {
        Context currentContext = context;
        if (currentContext != null) {
            return currentContext;
        }
        Intrinsics.throwUninitializedPropertyAccessException("context");
        throw null;
    }
}
