/*
 * Keeps the views of one list row as final fields: the row's root, an add-to-cart text, two amount
 * inputs, a flag image, a currency layout and three text labels. The constructor stores its nine
 * arguments in eleven fields, since both inputs also get a second name.
 */
package app.ui.binding;

import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import org.fenvaren.forex.util.viewutil.CustomTextInputEditText;
import org.fenvaren.forex.util.viewutil.TypefacedTextView;

/** Views of R.layout.belberen_list_single_item (one traveller's row of the buy forex cart), as TravellerAdapter binds them. */
public final class BelberenListSingleItemBinding {
    public final ConstraintLayout rootView;
    public final TypefacedTextView btnAddToCart;
    public final CustomTextInputEditText etChosenCurrency;
    public final CustomTextInputEditText etIndianRupee;
    /** The same two inputs, under the names the add-to-cart action reads them by. */
    public final CustomTextInputEditText chosenCurrencyInput;
    public final CustomTextInputEditText indianRupeeInput;
    public final CircleImageView imgFlagOther;
    public final LinearLayout llCurrencyLayout;
    public final TypefacedTextView tvCurrencyCode;
    public final TypefacedTextView tvCurrencyName;
    public final TypefacedTextView tvTravellerName;

    /**
     * etChosenCurrency comes before etIndianRupee, and the three labels end the list; same-typed
     * neighbours swapped here would still compile.
     */
    public BelberenListSingleItemBinding(ConstraintLayout rootView, TypefacedTextView btnAddToCart, CustomTextInputEditText etChosenCurrency,
            CustomTextInputEditText etIndianRupee, CircleImageView imgFlagOther, LinearLayout llCurrencyLayout,
            TypefacedTextView tvCurrencyCode, TypefacedTextView tvCurrencyName, TypefacedTextView tvTravellerName) {
        this.rootView = rootView;
        this.btnAddToCart = btnAddToCart;
        this.etChosenCurrency = etChosenCurrency;
        this.etIndianRupee = etIndianRupee;
        // Second names for the same two views, not copies, so text typed into either input is read
        // under both of its names.
        this.chosenCurrencyInput = etChosenCurrency;
        this.indianRupeeInput = etIndianRupee;
        this.imgFlagOther = imgFlagOther;
        this.llCurrencyLayout = llCurrencyLayout;
        this.tvCurrencyCode = tvCurrencyCode;
        this.tvCurrencyName = tvCurrencyName;
        this.tvTravellerName = tvTravellerName;
    }
}
