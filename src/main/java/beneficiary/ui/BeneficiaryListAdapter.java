/*
 * Displays a list of BeneficiaryListResponse records as cards in a RecyclerView.
 * onCreateViewHolder inflates the card layout, checks that each required child view exists and
 * wraps the card and its three text views in an OrderSummaryBinding. onBindViewHolder fills the
 * name, country and bank lines from the item at that position. It also attaches a CardClickAction
 * that reports the tapped item to the listener passed to the constructor. The adapter stores the
 * caller's list reference as given, so getItemCount and binding always read that same list.
 */
package beneficiary.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;

import org.fenvaren.forex.R;
import org.fenvaren.forex.data.api.response.BeneficiaryListResponse;
import org.fenvaren.forex.util.viewutil.TypefacedTextView;

import app.coroutines.AppUtils;
import app.ui.binding.OrderSummaryBinding;

public final class BeneficiaryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public BeneficiaryClickListener listener;
    public ArrayList<BeneficiaryListResponse> items;

    /**
     * Assigned from the parent in onCreateViewHolder, so it stays null until the first holder is
     * created.
     */
    public Context context;

    public BeneficiaryListAdapter(BeneficiaryClickListener listener , ArrayList<BeneficiaryListResponse> beneficiaryList) {
        this.listener = listener;
        items = beneficiaryList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        View view = inflater.inflate(R.layout.card_beneficiary_list_layout, parent, false);
        // The cast assumes the root of card_beneficiary_list_layout is a MaterialCardView; any
        // other root type throws ClassCastException here.
        MaterialCardView cardView = (MaterialCardView) view;
        // id of the first required view that is missing, for the error message
        int missingId = R.id.iv_arrowImage;
        // Each level sets missingId to the view it is about to look up, so leaving the nest at any
        // depth leaves the id of the first absent view. The image views and view_one are only
        // checked for presence and are not kept.
        if ((AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_arrowImage) != null) {
            missingId = R.id.iv_beneficiary_bank;
            if ((AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_beneficiary_bank) != null) {
                missingId = R.id.iv_beneficiary_country;
                if ((AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_beneficiary_country) != null) {
                    missingId = R.id.tv_beneficiary_bank_branch;
                    TypefacedTextView bankBranchView = (TypefacedTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_beneficiary_bank_branch);
                    if (bankBranchView != null) {
                        missingId = R.id.tv_beneficiary_country;
                        TypefacedTextView countryView = (TypefacedTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_beneficiary_country);
                        if (countryView != null) {
                            missingId = R.id.tv_beneficiary_name;
                            TypefacedTextView nameView = (TypefacedTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_beneficiary_name);
                            if (nameView != null) {
                                missingId = R.id.view_one;
                                if (androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.view_one) != null) {
                                    // The root card fills both card slots of the binding; only the
                                    // three text views are held separately.
                                    OrderSummaryBinding binding = new OrderSummaryBinding(cardView, cardView, bankBranchView, countryView, nameView);
                                    return new BeneficiaryViewHolder(binding);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full resource name of the missing id, which makes the message
        // readable.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BeneficiaryViewHolder beneficiaryViewHolder = (BeneficiaryViewHolder) holder;
        // position comes from RecyclerView and lies within 0..getItemCount()-1, so get does not go
        // out of range.
        BeneficiaryListResponse beneficiary = items.get(position);

        // String.valueOf shows a null name as the text "null" instead of throwing.
        beneficiaryViewHolder.viewBinding.amount.setText(String.valueOf(beneficiary.getBENEFICIARY_NAME()));
        beneficiaryViewHolder.viewBinding.subtitle.setText(String.valueOf(beneficiary.getVISIT_COUNTRY_NAME()));
        // For example, bank "Alpha" and branch "Central" give "Alpha , Central"; a null part
        // appears as "null".
        beneficiaryViewHolder.viewBinding.title.setText(beneficiary.getBENEFICIARY_BANK() + " , " + beneficiary.getBENEFICIARY_BANK_BRANCH());

        // A new CardClickAction is made on every bind, so a reused holder reports the item most
        // recently bound to it, not the one it was created for.
        AppUtils.setThrottledClickListener(beneficiaryViewHolder.viewBinding.secondCard, new CardClickAction(this, beneficiary));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so RecyclerView only reuses a holder for the same
        // position it was created for.
        return position;
    }

    public interface BeneficiaryClickListener {
        void onBeneficiarySelected(BeneficiaryListResponse response);
    }

    /**
     * The holder's item view is the binding's firstCard, which is the inflated root card.
     */
    public static final class BeneficiaryViewHolder extends RecyclerView.ViewHolder {
        public final OrderSummaryBinding viewBinding;

        public BeneficiaryViewHolder(OrderSummaryBinding viewBinding) {
            super(viewBinding.firstCard);
            this.viewBinding = viewBinding;
        }
    }
}
