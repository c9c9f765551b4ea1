/*
 * Binds a list of BranchDetailsResponse items to card views in a RecyclerView. onCreateViewHolder
 * inflates the card layout, looks up each required child view and packs them into a
 * CardBranchLocatorBinding held by BranchViewHolder. onBindViewHolder then fills that card's texts
 * from the item at the position. The context is captured from the parent in onCreateViewHolder and
 * is needed by getContext, so binding relies on a holder having been created first.
 */
package app.branches;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;

import app.coroutines.AppUtils;


import app.ui.binding.CardBranchLocatorBinding;

import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;

import org.fenvaren.forex.R;
import org.fenvaren.forex.data.api.response.BranchDetailsResponse;

/*
    Name        :  BranchAdapter
    Adapter for bind the branch list to RecyclerView
 */
public final class BranchAdapter extends RecyclerView.Adapter {
    /**
     * Set from the parent view group when a holder is created; getContext throws if it is read
     * before that.
     */
    public Context context;
    /**
     * The constructor stores the caller's list as is, and the count and binding read from it
     * directly.
     */
    public ArrayList<BranchDetailsResponse> branches;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder,
                                       int position) {

        Object item = this.branches.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "branchesList[position]");
        BranchDetailsResponse data = (BranchDetailsResponse) item;
        // Even positions get the orange badge and odd positions the blue one, e.g. position 0 is
        // orange, 1 blue, 2 orange.
        if (position % 2 == 0) {
            ((BranchAdapter.BranchViewHolder) holder).binding.tvBranchCode.setBackgroundResource(R.drawable.custom_orange_round_bg);
            ((BranchAdapter.BranchViewHolder) holder).binding.tvBranchCode.setTextColor(ContextCompat.getColor(this.getContext(), R.color.orange));
        } else {
            ((BranchAdapter.BranchViewHolder) holder).binding.tvBranchCode.setBackgroundResource(R.drawable.custom_blue_round_bg);
            ((BranchAdapter.BranchViewHolder) holder).binding.tvBranchCode.setTextColor(ContextCompat.getColor(this.getContext(), R.color.blue));
        }
        ((BranchAdapter.BranchViewHolder) holder).binding.tvBranchCode.setText(this.getContext().getString(R.string.branch_code) + " : " + data.getBranchCode());
        ((BranchAdapter.BranchViewHolder) holder).binding.tvBranchName.setText(this.getContext().getString(R.string.branch) + " : " + data.getBranch());
        TextView contactView = ((BranchAdapter.BranchViewHolder) holder).binding.tvBranchMobileNumber;
        String contact1 = data.getContact1();
        String contact2 = data.getContact2();
        String contactText;
        // Shows the not-applicable text only when both numbers are null or empty; otherwise
        // contact2 wins when present, and contact1 is the fallback with every hyphen removed, e.g.
        // contact1 "022-555" with an empty contact2 shows "022555".
        if ((contact1 == null || contact1.length() == 0) && (contact2 == null || contact2.length() == 0)) {
            contactText = this.getContext().getString(R.string.not_applicable);
        } else if (contact2 != null && contact2.length() != 0) {
            contactText = data.getContact2();
            Intrinsics.checkNotNull(contactText);
        } else {
            contactText = data.getContact1();
            Intrinsics.checkNotNull(contactText);
            contactText = kotlin.text.StringsKt.replace(contactText, "-", "", true);
        }

        contactView.setText(contactText);
        TextView emailView = ((BranchAdapter.BranchViewHolder) holder).binding.tvBranchEmail;
        String email = data.getEmail();
        String emailText;
        // A null or empty email shows the not-applicable string instead.
        if (email == null || email.length() == 0) {
            emailText = this.getContext().getString(R.string.not_applicable);
        } else {
            emailText = String.valueOf(data.getEmail());
        }

        emailView.setText(emailText);
        ((BranchAdapter.BranchViewHolder) holder).binding.tvBranchLocation.setText(String.valueOf(data.getAddress()));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent's context is stored here so onBindViewHolder can reach it through getContext.
        this.context = parent.getContext();
        View rootView = LayoutInflater.from(this.getContext()).inflate(R.layout.card_branch_locator_layout, parent, false);
        // missingId is advanced before each lookup, so if a lookup returns null it names the first
        // view not found for the exception at the end.
        int missingId = R.id.cl_email_container;
        ConstraintLayout clEmailContainer = (ConstraintLayout) AppUtils.findViewRecursive(rootView, R.id.cl_email_container);
        if (clEmailContainer != null) {
            missingId = R.id.cl_mobile_container;
            // The mobile container, the mail icon and the mobile icon must be present for the
            // chain to continue, but they are not passed into the binding.
            ConstraintLayout clMobileContainer = (ConstraintLayout) AppUtils.findViewRecursive(rootView, R.id.cl_mobile_container);
            if (clMobileContainer != null) {
                missingId = R.id.iv_email;
                AppCompatImageView ivMail = (AppCompatImageView) AppUtils.findViewRecursive(rootView, R.id.iv_email);
                if (ivMail != null) {
                    missingId = R.id.iv_location;
                    AppCompatImageView ivLocation = (AppCompatImageView) AppUtils.findViewRecursive(rootView, R.id.iv_location);
                    if (ivLocation != null) {
                        missingId = R.id.iv_mobile;
                        AppCompatImageView ivMobile = (AppCompatImageView) AppUtils.findViewRecursive(rootView, R.id.iv_mobile);
                        if (ivMobile != null) {
                            missingId = R.id.tv_branch_code;
                            AppCompatTextView tvBranchCode = (AppCompatTextView) AppUtils.findViewRecursive(rootView, R.id.tv_branch_code);
                            if (tvBranchCode != null) {
                                missingId = R.id.tv_branch_email;
                                AppCompatTextView tvBranchEmail = (AppCompatTextView) AppUtils.findViewRecursive(rootView, R.id.tv_branch_email);
                                if (tvBranchEmail != null) {
                                    missingId = R.id.tv_branch_location;
                                    AppCompatTextView tvBranchLocation = (AppCompatTextView) AppUtils.findViewRecursive(rootView, R.id.tv_branch_location);
                                    if (tvBranchLocation != null) {
                                        missingId = R.id.tv_branch_mobile_number;
                                        AppCompatTextView tvMobile = (AppCompatTextView) AppUtils.findViewRecursive(rootView, R.id.tv_branch_mobile_number);
                                        if (tvMobile != null) {
                                            missingId = R.id.tv_branch_name;
                                            AppCompatTextView tvName = (AppCompatTextView) AppUtils.findViewRecursive(rootView, R.id.tv_branch_name);
                                            if (tvName != null) {
                                                // The layout's root must be a MaterialCardView for
                                                // this cast and for BranchViewHolder to work.
                                                MaterialCardView cardView = (MaterialCardView) rootView;
                                                CardBranchLocatorBinding binding =
                                                        new CardBranchLocatorBinding(cardView,
                                                                clEmailContainer,
                                                                ivLocation,
                                                                tvBranchCode,
                                                                tvBranchEmail,
                                                                tvBranchLocation,
                                                                tvMobile,
                                                                tvName);
                                                RecyclerView.ViewHolder
                                                        viewHolder = new BranchAdapter.BranchViewHolder(binding);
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

        // Reached only when a lookup returned null; the resource name of missingId goes into the
        // message.
        String name = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    public BranchAdapter(ArrayList<BranchDetailsResponse> branchesList) {
        super();
        Intrinsics.checkNotNullParameter(branchesList, "branchesList");
        this.branches = branchesList;
    }

    @Override
    public final int getItemCount() {
        return this.branches.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position as the view type means recycled holders are reused only for the
        // same position, so onCreateViewHolder runs for each position without a cached holder.
        return position;
    }

    /**
     * Throws UninitializedPropertyAccessException when no holder has been created yet, because
     * only onCreateViewHolder sets the context.
     */
    public final Context getContext() {
        Context context = this.context;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
        }

        return context;
    }

    public static final class BranchViewHolder extends RecyclerView.ViewHolder {
        public final CardBranchLocatorBinding binding;

        public BranchViewHolder(CardBranchLocatorBinding binding) {
            // The holder's item view is the binding's root card.
            super((MaterialCardView) binding.root);
            this.binding = binding;
        }
    }
}
