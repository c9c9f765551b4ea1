/*
 * Inflates the currency row layout card_order_details_currency_layout and wraps it. inflate looks
 * up the icon, the amount hint and the amount value, and throws a NullPointerException naming the
 * first id it cannot find. Otherwise it builds a binding whose alias fields point at the same
 * three views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import org.fenvaren.forex.R;
import org.fenvaren.forex.util.viewutil.TypefacedTextView;

import app.coroutines.AppUtils;

public final class CurrencyDetailsBinding {

    public final View amountValue;
    public final ConstraintLayout root;
    public final TypefacedTextView amountHint;
    public final ImageView icon;
    /** The same views under the names the cart's currency rows (CartCurrencyAdapter) read: the rate line, the rupee amount and the flag. */
    public final TypefacedTextView rateText;
    public final View amountText;
    public final ImageView flagImage;

    /**
     * Each argument lands in two fields, so amountHint and rateText are one object, as are
     * amountValue and amountText, and icon and flagImage.
     */
    public CurrencyDetailsBinding(ConstraintLayout constraintLayout, ImageView imageView, TypefacedTextView typefacedTextView, View view) {
        this.root = constraintLayout;
        this.icon = imageView;
        this.amountHint = typefacedTextView;
        this.amountValue = view;
        this.rateText = typefacedTextView;
        this.amountText = view;
        this.flagImage = imageView;
    }

    public static CurrencyDetailsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false, so the inflated row is not added to viewGroup. viewGroup only
        // supplies layout parameters, and the caller attaches the row itself.
        View inflate = layoutInflater.inflate(R.layout.card_order_details_currency_layout, viewGroup, false);
        int i = R.id.civ_currency_icon;
        CircleImageView circleImageView = (CircleImageView) AppUtils.findViewRecursive(inflate, i);
        if (circleImageView != null) {
            i = R.id.tv_amount_hint;
            TypefacedTextView typefacedTextView = (TypefacedTextView) AppUtils.findViewRecursive(inflate, i);
            if (typefacedTextView != null) {
                i = R.id.tv_amount_value;
                TypefacedTextView typefacedTextView2 = (TypefacedTextView) AppUtils.findViewRecursive(inflate, i);
                if (typefacedTextView2 != null) {
                    // The inflated root is cast to ConstraintLayout, so the layout's top view must
                    // be one.
                    return new CurrencyDetailsBinding((ConstraintLayout) inflate, circleImageView, typefacedTextView, typefacedTextView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
