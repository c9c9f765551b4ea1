/*
 * Shows a list of beneficiaries in a RecyclerView and reports taps back through a listener.
 * onCreateViewHolder inflates one row layout, finds its six child views and wraps them in a
 * binding. onBindViewHolder fills in the name, country and bank text and installs a throttled
 * click handler. The row at selectedPosition gets a red border and a theme-tinted arrow, and every
 * other row gets a grey look. Binding reuses the Context captured when a view is created, so
 * creation must run before any bind.
 */
package app.beneficiary;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.fenvaren.forex.R;
import org.fenvaren.forex.data.api.response.BeneficiaryListResponse;
import org.fenvaren.forex.util.viewutil.TypefacedTextView;

import androidx.core.content.ContextCompat;

import app.coroutines.AppUtils;
import app.ui.binding.SendmoneyBeneficiaryListSingleitemBinding;

import kotlin.jvm.internal.Intrinsics;

public final class BeneficiaryListAdapter extends RecyclerView.Adapter {
    /**
     * Read by BeneficiaryClickHandler when a row is tapped.
     */
    public OnBeneficiaryClickListener listener;

    /**
     * Held by reference, not copied, so changes the caller makes to this list show on the next
     * count or bind.
     */
    public ArrayList<BeneficiaryListResponse> beneficiaries;

    /**
     * Row drawn as selected; the constructor's -1 matches no row, since positions start at 0.
     */
    public int selectedPosition;
    public Context context;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept for onBindViewHolder, which needs a Context to resolve tint colors.
        this.context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.sendmoney_beneficiary_list_singleitem, parent, false);
        ConstraintLayout root = (ConstraintLayout) view;
        // Remembers which view was looked up last so a missing one can be reported
        int missingId = R.id.iv_arrowImage;
        // Views are looked up in a fixed order; the first one missing ends the chain, and its ID
        // goes into the error below.
        AppCompatImageView arrowImage = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_arrowImage);
        if (arrowImage != null) {
            missingId = R.id.iv_beneficiary_bank;
            AppCompatImageView bankImage = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_beneficiary_bank);
            if (bankImage != null) {
                missingId = R.id.iv_beneficiary_country;
                AppCompatImageView countryImage = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_beneficiary_country);
                if (countryImage != null) {
                    missingId = R.id.tv_beneficiary_bank_branch;
                    TypefacedTextView bankBranchText = (TypefacedTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_beneficiary_bank_branch);
                    if (bankBranchText != null) {
                        missingId = R.id.tv_beneficiary_country;
                        TypefacedTextView countryText = (TypefacedTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_beneficiary_country);
                        if (countryText != null) {
                            missingId = R.id.tv_beneficiary_name;
                            TypefacedTextView nameText = (TypefacedTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_beneficiary_name);
                            if (nameText != null) {
                                SendmoneyBeneficiaryListSingleitemBinding binding = new SendmoneyBeneficiaryListSingleitemBinding(root,
                                        root, arrowImage, bankImage, countryImage, bankBranchText, countryText, nameText);
                                return new BeneficiaryViewHolder(binding);
                            }
                        }
                    }
                }
            }
        }
        // Example: if tv_beneficiary_country is absent, missingId still holds its ID and the
        // message names that resource.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder created for one position is reused only
        // for that same position.
        return position;
    }

    @Override
    public int getItemCount() {
        return this.beneficiaries.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BeneficiaryViewHolder holderBeneficiary = (BeneficiaryViewHolder) holder;
        // The position must lie within the list, or get throws.
        Object item = this.beneficiaries.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "beneficiaryList[position]");
        // Branch text is bank and branch joined with " , ", e.g. "A , B"; a null country shows as
        // "null" through String.valueOf.
        BeneficiaryListResponse beneficiaryItem = (BeneficiaryListResponse) item;
        ((TypefacedTextView) holderBeneficiary.binding.tvBeneficiaryName).setText(beneficiaryItem.getBENEFICIARY_NAME());
        ((TypefacedTextView) holderBeneficiary.binding.tvBeneficiaryCountry).setText(String.valueOf(beneficiaryItem.getVISIT_COUNTRY_NAME()));
        ((TypefacedTextView) holderBeneficiary.binding.tvBeneficiaryBankBranch).setText(beneficiaryItem.getBENEFICIARY_BANK() + " , " + beneficiaryItem.getBENEFICIARY_BANK_BRANCH());
        ConstraintLayout card = (ConstraintLayout) holderBeneficiary.binding.cardBeneficiaryData;
        Intrinsics.checkNotNullExpressionValue(card, "holder.viewBinding.cardBeneficiaryData");
        // The handler captures this bind's item and position, so a tap reports what was bound
        // here.
        AppUtils.setThrottledClickListener(card, new BeneficiaryClickHandler(this, beneficiaryItem, position));
        // Both branches set the background and the tint, so a recycled row never keeps the other
        // state's look.
        if (position == this.selectedPosition) {
            ((ConstraintLayout) holderBeneficiary.binding.cardBeneficiaryData).setBackgroundResource(R.drawable.border_only_background_red);
            AppCompatImageView selectedArrow = (AppCompatImageView) holderBeneficiary.binding.ivArrowImage;
            Context selectedContext = this.context;
            // context is set in onCreateViewHolder, so a bind before any creation would throw
            // here.
            if (selectedContext == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }

            // SRC_IN replaces the arrow's own colors with the theme color while keeping its shape.
            selectedArrow.setColorFilter(ContextCompat.getColor(selectedContext, R.color.theme), PorterDuff.Mode.SRC_IN);
        } else {
            ((ConstraintLayout) holderBeneficiary.binding.cardBeneficiaryData).setBackgroundResource(R.drawable.border_only_background_homepagelist);
            AppCompatImageView defaultArrow = (AppCompatImageView) holderBeneficiary.binding.ivArrowImage;
            Context defaultContext = this.context;
            if (defaultContext == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }

            // Unselected rows get a plain border and a grey arrow.
            defaultArrow.setColorFilter(ContextCompat.getColor(defaultContext, R.color.border_grey), PorterDuff.Mode.SRC_IN);
        }

    }

    public BeneficiaryListAdapter(OnBeneficiaryClickListener listener, ArrayList<BeneficiaryListResponse> beneficiaries) {
        super();
        // Null arguments fail here rather than at the first bind or tap.
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(beneficiaries, "beneficiaryList");
        this.listener = listener;
        this.beneficiaries = beneficiaries;
        this.selectedPosition = -1;
    }

    /**
     * Receives the tapped item and the position it was bound at.
     */
    public interface OnBeneficiaryClickListener {
        void onBeneficiaryClick(BeneficiaryListResponse beneficiary, int position);
    }

    public final class BeneficiaryViewHolder extends RecyclerView.ViewHolder {

        public final SendmoneyBeneficiaryListSingleitemBinding binding;

        public BeneficiaryViewHolder(SendmoneyBeneficiaryListSingleitemBinding binding) {
            // The binding's root becomes the holder's itemView.
            super((ConstraintLayout) binding.root);
            this.binding = binding;
        }
    }
}
