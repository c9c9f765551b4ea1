/*
 * Shows address records as cards in a RecyclerView and forwards edit and delete taps to an
 * AddressActionListener. onCreateViewHolder inflates a card, finds its five child views and wraps
 * them in a binding held by AddressViewHolder. onBindViewHolder fills the texts and attaches
 * EditAddressClick and DeleteAddressClick, which call back through the listener field with the
 * row's data. Binding uses the Context captured during holder creation, so it relies on a holder
 * having been created first.
 */
package app.address.coroutines;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;

import app.ui.binding.CardAddressListLayoutBinding;
import androidx.viewbinding.ViewBindings;

import org.fenvaren.forex.R;
import org.fenvaren.forex.data.api.response.AddressListData;
import org.fenvaren.forex.util.viewutil.TypefacedTextView;

public final class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.AddressViewHolder> {
    /**
     * Read by the click classes at tap time, so reassigning it redirects taps from rows already
     * bound.
     */
    public AddressActionListener listener;
    /**
     * Held by reference; getItemCount and onBindViewHolder read it directly, so changes show only
     * after the adapter is notified.
     */
    public ArrayList<AddressListData> addressList;

    public AddressAdapter(AddressActionListener listener, ArrayList<AddressListData> addressList) {
        this.listener = listener;
        this.addressList = addressList;
    }

    /**
     * Null until the first onCreateViewHolder call sets it from the parent.
     */
    public Context context;

    public interface AddressActionListener {
        void onEditClick(AddressListData details);

        void onDeleteClick(AddressListData details);
    }

    @Override
    public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.card_address_list_layout, parent, false);
        // Every child view is required; the id of the first missing one is reported
        int missingId = R.id.iv_edit_address;
        AppCompatImageView ivEditAddress = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_edit_address);
        if (ivEditAddress != null) {
            missingId = R.id.ll_delete;
            LinearLayout llDelete = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_delete);
            if (llDelete != null) {
                missingId = R.id.tv_address_details;
                TypefacedTextView tvAddressDetails = (TypefacedTextView) ViewBindings.findChildViewById(view, R.id.tv_address_details);
                if (tvAddressDetails != null) {
                    missingId = R.id.tv_address_number;
                    TypefacedTextView tvAddressNumber = (TypefacedTextView) ViewBindings.findChildViewById(view, R.id.tv_address_number);
                    if (tvAddressNumber != null) {
                        missingId = R.id.tv_delete;
                        TypefacedTextView tvDelete = (TypefacedTextView) ViewBindings.findChildViewById(view, R.id.tv_delete);
                        if (tvDelete != null) {
                            // The root is cast to MaterialCardView, so the layout's root must be
                            // of that type.
                            CardAddressListLayoutBinding binding = new CardAddressListLayoutBinding((MaterialCardView) view, ivEditAddress, llDelete, tvAddressDetails, tvAddressNumber, tvDelete);
                            return new AddressViewHolder(binding);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onBindViewHolder(AddressViewHolder holder, int position) {
        AddressListData data = addressList.get(position);
        // Rows are numbered from one: position 0 shows the address label followed by 1, position 2
        // by 3.
        holder.viewBinding.tvAddressNumber.setText(context.getString(R.string.address) + " " + (position + 1));
        // Seven fields joined with line breaks, with landmark and city sharing one line; a null
        // field prints as the text null through string concatenation.
        holder.viewBinding.tvAddressDetails.setText(data.getADDRESS_1() + "\n" + data.getADDRESS_2() + "\n" + data.getLANDMARK() + ", "
                + data.getCITY() + "\n" + data.getDISTRICT_NAME() + "\n" + data.getSTATE() + "\n" + data.getPINCODE());

        // New click objects are built on every bind so a reused holder forwards this row's data;
        // the method references adapt each Function1 to View.OnClickListener.
        EditAddressClick editClick = new EditAddressClick(this, data);
        holder.viewBinding.ivEditAddress.setOnClickListener(editClick::invoke);
        DeleteAddressClick deleteClick = new DeleteAddressClick(this, data);
        holder.viewBinding.llDelete.setOnClickListener(deleteClick::invoke);
        // Addresses of type 1 cannot be edited or deleted
        Integer addressType = data.getADDRESS_TYPE();
        // A null type takes the else branch and stays editable. Both branches set visibility so a
        // reused holder keeps no earlier state; the edit icon keeps its space while the delete row
        // collapses.
        if (addressType != null && addressType == 1) {
            holder.viewBinding.ivEditAddress.setVisibility(View.INVISIBLE);
            holder.viewBinding.llDelete.setVisibility(View.GONE);
        } else {
            holder.viewBinding.ivEditAddress.setVisibility(View.VISIBLE);
            holder.viewBinding.llDelete.setVisibility(View.VISIBLE);
        }

    }

    public static final class AddressViewHolder extends RecyclerView.ViewHolder {
        public final CardAddressListLayoutBinding viewBinding;

        public AddressViewHolder(CardAddressListLayoutBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }
    }

    @Override
    public int getItemCount() { return addressList.size(); }

    @Override
    public int getItemViewType(int position) {
        // Each position becomes its own view type, so a holder is reused only for the same
        // position.
        return position;
    }
}
