/*
 * Keeps the views of one order-split row in final fields so a caller can fill them in one place.
 * The constructor stores whatever views it is given, and getRoot hands the ConstraintLayout back
 * through the ViewBinding contract.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.fenvaren.forex.util.viewutil.TypefacedTextView;

/** View binding of card_order_list_split_layout (one traveller of an order and its amounts). */
public final class CardOrderListSplitBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView currencyList;
    public final TypefacedTextView customerName;
    public final TypefacedTextView handlingValue;
    public final TypefacedTextView remarks;
    public final TypefacedTextView status;
    public final TypefacedTextView totalValue;

    /**
     * Stores the seven views exactly as passed, with no lookup or null check. The views must
     * already be found in the inflated layout, and a null argument stays null.
     */
    public CardOrderListSplitBinding(ConstraintLayout root, RecyclerView currencyList, TypefacedTextView customerName,
                                     TypefacedTextView handlingValue, TypefacedTextView remarks,
                                     TypefacedTextView status, TypefacedTextView totalValue) {
        this.root = root;
        this.currencyList = currencyList;
        this.customerName = customerName;
        this.handlingValue = handlingValue;
        this.remarks = remarks;
        this.status = status;
        this.totalValue = totalValue;
    }

    /**
     * Returns the same root the constructor received. The ConstraintLayout return type narrows the
     * View that ViewBinding declares.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
