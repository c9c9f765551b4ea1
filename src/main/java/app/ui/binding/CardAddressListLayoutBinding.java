/*
 * Keeps one address card's views as final fields: the card itself, an edit icon, a delete layout
 * with its label, and two text views for the address. The constructor only stores its arguments;
 * getRoot() returns the card.
 */
package app.ui.binding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;

import org.fenvaren.forex.util.viewutil.TypefacedTextView;

/**
 * Views of card_address_list_layout, one saved address in the list.
 */
public final class CardAddressListLayoutBinding {
    public final MaterialCardView rootView;
    public final AppCompatImageView ivEditAddress;
    public final LinearLayout llDelete;
    public final TypefacedTextView tvAddressDetails;
    public final TypefacedTextView tvAddressNumber;
    public final TypefacedTextView tvDelete;

    /**
     * The last three parameters are all TypefacedTextView, in the order details, number, delete;
     * swapping them compiles but shows text in the wrong place.
     */
    public CardAddressListLayoutBinding(MaterialCardView rootView, AppCompatImageView ivEditAddress, LinearLayout llDelete,
                                        TypefacedTextView tvAddressDetails, TypefacedTextView tvAddressNumber, TypefacedTextView tvDelete) {
        this.rootView = rootView;
        this.ivEditAddress = ivEditAddress;
        this.llDelete = llDelete;
        this.tvAddressDetails = tvAddressDetails;
        this.tvAddressNumber = tvAddressNumber;
        this.tvDelete = tvDelete;
    }

    public MaterialCardView getRoot() {
        return rootView;
    }
}
