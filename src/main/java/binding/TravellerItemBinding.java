/*
 * Holds one traveller row's views: the card, an arrow icon, a country layout, and texts for
 * verification status, mobile number and name. Each is stored once by the constructor and never
 * replaced.
 */
package binding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import org.fenvaren.forex.util.viewutil.TypefacedTextView;

/**
 * Views of fragment_travller_listing_singleitem, one traveller in the list; the root is also the
 * clickable card.
 */
public final class TravellerItemBinding {
    public final ConstraintLayout rootView;
    /**
     * Stored apart from rootView; nothing here checks whether both fields hold the same view.
     */
    public final ConstraintLayout cardTraveller;
    public final AppCompatImageView ivArrowImage;
    public final LinearLayout layoutCountry;
    public final TypefacedTextView tvCurrentStatus;
    public final TypefacedTextView tvTravellerMob;
    public final TypefacedTextView tvTravellerName;

    /**
     * Views are assigned in parameter order; the three TypefacedTextView arguments share a type,
     * so passing status, mobile and name out of order compiles and shows the wrong text.
     */
    public TravellerItemBinding(ConstraintLayout rootView, ConstraintLayout cardTraveller, AppCompatImageView ivArrowImage,
                                LinearLayout layoutCountry, TypefacedTextView tvCurrentStatus, TypefacedTextView tvTravellerMob,
                                TypefacedTextView tvTravellerName) {
        this.rootView = rootView;
        this.cardTraveller = cardTraveller;
        this.ivArrowImage = ivArrowImage;
        this.layoutCountry = layoutCountry;
        this.tvCurrentStatus = tvCurrentStatus;
        this.tvTravellerMob = tvTravellerMob;
        this.tvTravellerName = tvTravellerName;
    }
}
