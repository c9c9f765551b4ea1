/*
 * Adapter for a single-choice list of saved addresses: each row shows "Address N" and the
 * multi-line address. A tap goes through AddressClickAction, which stores the tapped position in
 * selectedPosition, calls notifyDataSetChanged and then notifies the AddressSelectListener.
 * Because every row is then rebound, the bind step alone decides the look: only the row whose
 * adapter position equals selectedPosition gets the green stroked background and a visible
 * backButton, and all others get the plain stroke.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ProfileEditBinding;
import app.coroutines.AppUtils;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.fenvaren.forex.R;
import org.fenvaren.forex.data.api.response.AddressListData;
import org.fenvaren.forex.util.viewutil.TypefacedTextView;

public final class SavedAddressAdapter extends RecyclerView.Adapter<SavedAddressAdapter.AddressViewHolder> {

    public interface AddressSelectListener {
        void onAddressSelected(AddressListData address);
    }

    public AddressSelectListener listener;
    public ArrayList<AddressListData> addresses;
    /**
     * Index of the selected row; -1 matches no adapter position, so nothing is highlighted until
     * the first tap. AddressClickAction writes it.
     */
    public int selectedPosition = -1;

    /**
     * Set in onCreateViewHolder and read by every bind, so binds depend on a prior create.
     */
    public Context context;

    public SavedAddressAdapter(AddressSelectListener listener, @NonNull ArrayList<AddressListData> addressList) {
        this.listener = listener;
        this.addresses = addressList;
    }

    public static final class AddressViewHolder extends RecyclerView.ViewHolder {

        public final ProfileEditBinding binding;

        public AddressViewHolder(ProfileEditBinding viewBinding) {
            super(viewBinding.root);
            this.binding = viewBinding;
        }
    }

    @NotNull
    @Override
    public AddressViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.card_saved_address_list_layout, parent, false);
        ConstraintLayout root = (ConstraintLayout) view;
        // Tracks the id of the view being looked up, for the error message if it is missing
        int missingId = R.id.iv_selected_address;
        // Children are checked in order; the first null skips to the throw, which names the id
        // recorded just before that lookup.
        AppCompatImageView selectedIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_selected_address);
        if (selectedIcon != null) {
            missingId = R.id.tv_address_details;
            TypefacedTextView detailsText = (TypefacedTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_address_details);
            if (detailsText != null) {
                missingId = R.id.tv_address_number;
                TypefacedTextView numberText = (TypefacedTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_address_number);
                if (numberText != null) {
                    // The root layout fills two of the binding's slots.
                    ProfileEditBinding itemBinding = new ProfileEditBinding(root, root, selectedIcon, detailsText, numberText);
                    AddressViewHolder viewHolder = new AddressViewHolder(itemBinding);
                    return viewHolder;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so a holder is only reused for the same row.
        return position;
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    public final Context getContext() {
        return context;
    }

    @Override
    public void onBindViewHolder(@NonNull AddressViewHolder holder, int position) {
        AddressListData addressData = addresses.get(position);
        ((TypefacedTextView) holder.binding.content).setText(getContext().getString(R.string.address) + " " + (position + 1));
        holder.binding.heading.setText(addressData.getADDRESS_1() + "\n"
                + addressData.getADDRESS_2() + "\n"
                + addressData.getLANDMARK() + ", " + addressData.getCITY() + "\n"
                + addressData.getSTATE() + "\n"
                + addressData.getPINCODE());
        // Set again on every bind, so the click action always holds this holder and the address it
        // now shows.
        AppUtils.setThrottledClickListener(holder.binding.root, new AddressClickAction(this, holder, addressData));
        // Compares with the holder's current adapter position, the same value AddressClickAction
        // stores, so the highlight follows the tapped row after notifyDataSetChanged.
        if (selectedPosition == holder.getAdapterPosition()) {
            ((ConstraintLayout) holder.binding.container).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.green_stroked_green_bg));
            AppUtils.setVisibleOrGone(holder.binding.backButton, true);
        } else {
            ((ConstraintLayout) holder.binding.container).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.stroke_bg));
            AppUtils.setVisibleOrGone(holder.binding.backButton, false);
        }
    }

}
