/*
 * Shows the cart grouped by traveller, with each row giving a traveller's name and a nested list
 * of that traveller's currencies. onCreateViewHolder inflates the row and records the Context.
 * onBindViewHolder then builds a CurrencyCartAdapter for the traveller's currencies and gives it
 * this adapter's delete listener. As a result, delete taps from every nested row reach one
 * listener.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ListScreenBinding;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import org.fenvaren.forex.R;
import org.fenvaren.forex.data.model.SaveTransactionCurrencies;
import org.fenvaren.forex.data.model.SaveTransactionTravellers;
import org.fenvaren.forex.util.viewutil.TypefacedTextView;

public final class TravellerCartAdapter extends RecyclerView.Adapter {

    /**
     * Set in onCreateViewHolder and needed by onBindViewHolder for the nested layout manager.
     */
    public Context context;

    /**
     * Passed unchanged to every nested currency adapter.
     */
    public CurrencyCartAdapter.CurrencyItemListener listener;

    public ArrayList<SaveTransactionTravellers> travellers;

    public static final class TravellerViewHolder extends RecyclerView.ViewHolder {

        public final ListScreenBinding binding;

        public TravellerViewHolder(ListScreenBinding listScreenBinding) {
            super(listScreenBinding.root);
            binding = listScreenBinding;
        }
    }

    public TravellerCartAdapter(ArrayList<SaveTransactionTravellers> arrayList, CurrencyCartAdapter.CurrencyItemListener currencyCartAdapter) {
        Intrinsics.checkNotNullParameter(arrayList, "cartList");
        Intrinsics.checkNotNullParameter(currencyCartAdapter, "mListener");
        travellers = arrayList;
        listener = currencyCartAdapter;
    }

    @Override
    public int getItemCount() {
        return travellers.size();
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so a holder is reused only at its own position.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TravellerViewHolder travellerViewHolder = (TravellerViewHolder) viewHolder;
        Object obj = travellers.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "cartList[position]");
        SaveTransactionTravellers saveTransactionTravellers = (SaveTransactionTravellers) obj;
        travellerViewHolder.binding.title.setText(saveTransactionTravellers.getDISPLAY_NAME());
        // The traveller must have a currency list; a null list fails checkNotNull.
        ArrayList<SaveTransactionCurrencies> currencies = saveTransactionTravellers.getCURRENCIES();
        Intrinsics.checkNotNull(currencies);
        // A new nested adapter and layout manager are made on every bind, so the nested list
        // always shows the currencies of the traveller now at this position.
        CurrencyCartAdapter currencyCartAdapter = new CurrencyCartAdapter(currencies, listener);
        RecyclerView recyclerView = travellerViewHolder.binding.list;
        Context currentContext = context;
        if (currentContext != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(currentContext));
            travellerViewHolder.binding.list.setAdapter(currencyCartAdapter);
            return;
        }
        // Reached only if a bind happens before any holder has been created.
        Intrinsics.throwUninitializedPropertyAccessException("context");
        throw null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Assigned first so the null check below passes whenever the parent has a Context.
        context = viewGroup.getContext();
        Context currentContext = context;
        if (currentContext != null) {
            View inflate = LayoutInflater.from(currentContext).inflate(R.layout.card_cart_list_layout, viewGroup, false);
            int missingId;
            // The row needs both the nested list and the name text; the first one missing is named
            // in the exception.
            RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.rv_cart_currencies);
            if (recyclerView != null) {
                TypefacedTextView typefacedTextView = (TypefacedTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.tv_traveller_name);
                if (typefacedTextView != null) {
                    ListScreenBinding binding = new ListScreenBinding((ConstraintLayout) inflate, recyclerView, typefacedTextView);
                    return new TravellerViewHolder(binding);
                }
                missingId = R.id.tv_traveller_name;
            } else {
                missingId = R.id.rv_cart_currencies;
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
        }
        Intrinsics.throwUninitializedPropertyAccessException("context");
        throw null;
    }
}
