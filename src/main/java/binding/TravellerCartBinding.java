/*
 * Holds one traveller's section of the cart order details: the customer name, a nested list for
 * that traveller's currencies, text views for GST, handling, TCS and other charges, and the total.
 * Fields are final and stored by the constructor as given. The holder has no getRoot and does no
 * lookups, so the code that inflates the layout finds each view and passes it in.
 */
package binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import org.fenvaren.forex.util.viewutil.TypefacedTextView;

/** Views of R.layout.card_order_details_cart_layout (one traveller's part of the order: currencies, charges, total), as TravellerCartAdapter2 binds them. */
public final class TravellerCartBinding {
    public final ConstraintLayout root;
    /**
     * Nested list inside one card; it shows nothing until an adapter is set on it for this
     * traveller.
     */
    public final RecyclerView rvCurrencyList;
    public final TypefacedTextView tvCustomerName;
    public final TypefacedTextView tvGstChargesValue;
    /**
     * Handling, other and TCS charges each have a hint and a value text, so label and amount can
     * be set or hidden apart; GST has a value field only.
     */
    public final TypefacedTextView tvHandlingChargesHint;
    public final TypefacedTextView tvHandlingChargesValue;
    public final TypefacedTextView tvOtherChargesHint;
    public final TypefacedTextView tvOtherChargesValue;
    public final TypefacedTextView tvTcsChargesHint;
    public final TypefacedTextView tvTcsChargesValue;
    public final TypefacedTextView tvTotalValue;

    /**
     * Eleven views in declaration order; the nine TypefacedTextView arguments share one type, so
     * their order must match the field list or amounts land under the wrong labels.
     */
    public TravellerCartBinding(ConstraintLayout root, RecyclerView rvCurrencyList, TypefacedTextView tvCustomerName,
            TypefacedTextView tvGstChargesValue, TypefacedTextView tvHandlingChargesHint, TypefacedTextView tvHandlingChargesValue,
            TypefacedTextView tvOtherChargesHint, TypefacedTextView tvOtherChargesValue, TypefacedTextView tvTcsChargesHint,
            TypefacedTextView tvTcsChargesValue, TypefacedTextView tvTotalValue) {
        this.root = root;
        this.rvCurrencyList = rvCurrencyList;
        this.tvCustomerName = tvCustomerName;
        this.tvGstChargesValue = tvGstChargesValue;
        this.tvHandlingChargesHint = tvHandlingChargesHint;
        this.tvHandlingChargesValue = tvHandlingChargesValue;
        this.tvOtherChargesHint = tvOtherChargesHint;
        this.tvOtherChargesValue = tvOtherChargesValue;
        this.tvTcsChargesHint = tvTcsChargesHint;
        this.tvTcsChargesValue = tvTcsChargesValue;
        this.tvTotalValue = tvTotalValue;
    }
}
