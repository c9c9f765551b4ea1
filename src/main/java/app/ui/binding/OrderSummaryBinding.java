/*
 * Keeps two cards and three text views of an order summary. The constructor takes them as first
 * card, second card, title, subtitle, amount, and fills the fields once.
 */
package app.ui.binding;

import com.google.android.material.card.MaterialCardView;

import org.fenvaren.forex.util.viewutil.TypefacedTextView;

public final class OrderSummaryBinding {

    public final MaterialCardView secondCard;
    public final TypefacedTextView subtitle;
    public final TypefacedTextView title;
    public final TypefacedTextView amount;

    public OrderSummaryBinding(MaterialCardView materialCardView, MaterialCardView materialCardView2, TypefacedTextView typefacedTextView, TypefacedTextView typefacedTextView2, TypefacedTextView typefacedTextView3) {
        this.firstCard = materialCardView;
        this.secondCard = materialCardView2;
        this.title = typefacedTextView;
        this.subtitle = typefacedTextView2;
        this.amount = typefacedTextView3;
    }

    /**
     * Declared after the constructor but, being final, still assigned there like the others.
     */
    public final MaterialCardView firstCard;
}
