/*
 * Lists travellers with name, masked mobile number, verification badge and a selection checkbox.
 * Only travellers whose PAN and passport flags are both verified can be selected.
 * onCreateViewHolder inflates the row, checks its required child views and builds a
 * TravellerBinding held by TravellerViewHolder. onBindViewHolder fills the row and attaches a
 * TravellerClickHandler. Selection is stored on the traveller objects themselves, so it survives
 * rebinding and is visible to anyone holding the same list.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import binding.TravellerBinding;
import app.coroutines.AppUtils;
import kotlin.jvm.internal.Intrinsics;

import org.fenvaren.forex.R;
import org.fenvaren.forex.data.model.SaveTransactionTravellers;
import org.fenvaren.forex.util.viewutil.TypefacedTextView;

public final class TravellerListAdapter extends RecyclerView.Adapter<TravellerListAdapter.TravellerViewHolder> {
    /**
     * The caller's list, held by reference; clicks write selection flags into its elements.
     */
    public ArrayList<SaveTransactionTravellers> travellers;

    /**
     * Called by both TravellerClickHandler and onBindViewHolder.
     */
    public TravellerActionListener listener;
    /**
     * Set on each onCreateViewHolder; onBindViewHolder throws if a bind happens while it is still
     * unset.
     */
    public Context context;


    public TravellerListAdapter(ArrayList<SaveTransactionTravellers> tl, TravellerActionListener mListener) {
        Intrinsics.checkNotNullParameter(tl, "travellerList");
        Intrinsics.checkNotNullParameter(mListener, "mListener");

        travellers = tl;
        listener = mListener;
    }

    public interface TravellerActionListener {
        /**
         * Sent for a click on a traveller who is not fully verified.
         */
        void onTravellerVerifyRequested(SaveTransactionTravellers traveller, int position);

        /**
         * Sent on a click that selects, and also on every bind of an already selected traveller,
         * so it can arrive more than once for the same traveller.
         */
        void onTravellerSelected(SaveTransactionTravellers traveller, int position);

        void onTravellerDeselected(SaveTransactionTravellers traveller);
    }


    @Override
    public TravellerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context parentContext = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(parentContext, "parent.context");
        context = parentContext;
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.travellerlist_belberen_singleitem, parent, false);
        ConstraintLayout root = (ConstraintLayout) itemView;
        // Look up each child view in turn; the first one missing is reported by its ID
        int missingId = R.id.cb_traveller;
        AppCompatCheckBox checkBox = (AppCompatCheckBox) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.cb_traveller);
        if (checkBox != null) {
            missingId = R.id.layout_country;
            // The country layout is only checked for presence and is not passed to the binding.
            if ((LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.layout_country) != null) {
                missingId = R.id.tv_current_status;
                TypefacedTextView status = (TypefacedTextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.tv_current_status);
                if (status != null) {
                    missingId = R.id.tv_traveller_mob;
                    TypefacedTextView mobile = (TypefacedTextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.tv_traveller_mob);
                    if (mobile != null) {
                        missingId = R.id.tv_traveller_name;
                        TypefacedTextView name = (TypefacedTextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.tv_traveller_name);
                        if (name != null) {
                            TravellerBinding binding = new TravellerBinding(root, root, checkBox, status, mobile, name);
                            return new TravellerViewHolder(binding);
                        }
                    }
                }
            }
        }
        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(TravellerViewHolder holder, int position) {
        Object item = travellers.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "travellerList[position]");
        SaveTransactionTravellers traveller = (SaveTransactionTravellers) item;
        holder.binding.name.setText(traveller.getDISPLAY_NAME());
        TextView mobileView = holder.binding.mobile;
        StringBuilder mobileText = new StringBuilder();
        Context currentContext = this.context;
        if (currentContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        // Gives the mob string resource followed by one space, to which the masked number is
        // appended.
        String mobileLabel = mobileText.append(currentContext.getString(R.string.mob)).append(' ').toString();
        // A null mobile leaves just the label and space; otherwise AppUtils.maskMiddle supplies
        // the shown form.
        String maskedMobile = traveller.getMOBILE() != null ? AppUtils.maskMiddle(traveller.getMOBILE()) : "";

        mobileView.setText(mobileLabel + maskedMobile);

        Boolean selected = traveller.isSelected();
        // A null selection flag throws here, whereas the click handler treats null like true and
        // clears it.
        Intrinsics.checkNotNull(selected);
        if (selected) {
            holder.binding.container.setBackgroundResource(R.drawable.green_stroked_green_bg);
            holder.binding.checkBox.setChecked(true);
            // This call repeats the selection each time a selected row is bound, for example when
            // it scrolls back into view.
            listener.onTravellerSelected(traveller, position);

        } else {
            holder.binding.container.setBackgroundResource(R.drawable.border_only_background_homepagelist);
            holder.binding.checkBox.setChecked(false);
        }

        // Verified travellers get the verified text, green colour and stroke, and a visible
        // checkbox. Others get the verify text in the theme colour with a red stroke and no
        // checkbox, but the row stays clickable so a verification can be requested.
        if (isFullyVerified(traveller)) {
            holder.binding.status.setText(context.getString(R.string.verified_status));
            holder.binding.status.setTextColor(ContextCompat.getColor(context, R.color.verified_green));
            holder.binding.status.setBackgroundResource(R.drawable.green_stroke_rect_bg);
            AppCompatCheckBox checkBox = holder.binding.checkBox;
            Intrinsics.checkNotNullExpressionValue(checkBox, "holder.viewBinding.cbTraveller");
            AppUtils.setVisibleOrGone(checkBox,true);
        } else {
            holder.binding.status.setText(context.getString(R.string.verify));
            holder.binding.status.setTextColor(ContextCompat.getColor(context, R.color.theme));
            holder.binding.status.setBackgroundResource(R.drawable.red_stroke_rect_bg);
            AppCompatCheckBox checkBox = holder.binding.checkBox;
            Intrinsics.checkNotNullExpressionValue(checkBox, "holder.viewBinding.cbTraveller");
            AppUtils.setVisibleOrGone(checkBox,false);
        }


        ConstraintLayout root = holder.binding.root;
        Intrinsics.checkNotNullExpressionValue(root, "holder.viewBinding.root");


        // The handler keeps this holder and position and updates the traveller and this holder's
        // views directly, without notifying the adapter.
        AppUtils.setThrottledClickListener(root, new TravellerClickHandler(this, traveller, holder, position));

    }

    @Override
    public int getItemCount() {
        return travellers.size();
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so holders are pooled and reused per position only.
        return position;
    }


    /**
     * True only when both PAN_VERIFIED and PASS_VERIFIED equal the string "1". For example, "1"
     * and "0", or a null flag, gives false.
     */
    public final boolean isFullyVerified(SaveTransactionTravellers traveller) {
        return Intrinsics.areEqual(traveller.getPAN_VERIFIED(), "1") && Intrinsics.areEqual(traveller.getPASS_VERIFIED(), "1");
    }

    /**
     * An inner class, so each holder keeps a reference to its adapter.
     */
    public final class TravellerViewHolder extends RecyclerView.ViewHolder {
        public final TravellerBinding binding;

        public TravellerViewHolder(TravellerBinding binding) {
            super((View) binding.root);
            this.binding = binding;
        }
    }
}
