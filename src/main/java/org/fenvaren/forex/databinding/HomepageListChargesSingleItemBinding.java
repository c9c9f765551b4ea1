/*
 * Binds the views of one currency rate row so that an adapter can reach them through fields
 * instead of repeated lookups. inflate inflates the row layout and passes the result to bind. bind
 * looks up the flag image and three text views by id and wraps them in a new binding.
 */
package org.fenvaren.forex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import org.fenvaren.forex.R;
import org.fenvaren.forex.util.viewutil.TypefacedTextView;

/**
 * View binding of homepage_list_charges_single_item, one currency rate row of the dashboard.
 */
public final class HomepageListChargesSingleItemBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout cardCurrency;
    public final CircleImageView flagImage;
    public final TypefacedTextView chargeValue;
    public final TypefacedTextView currencyCountry;
    public final TypefacedTextView currencyName;

    public HomepageListChargesSingleItemBinding(ConstraintLayout rootView, ConstraintLayout cardCurrency,
            CircleImageView flagImage, TypefacedTextView chargeValue, TypefacedTextView currencyCountry,
            TypefacedTextView currencyName) {
        this.rootView = rootView;
        this.cardCurrency = cardCurrency;
        this.flagImage = flagImage;
        this.chargeValue = chargeValue;
        this.currencyCountry = currencyCountry;
        this.currencyName = currencyName;
    }

    public static HomepageListChargesSingleItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.homepage_list_charges_single_item, parent, attachToParent));
    }

    public static HomepageListChargesSingleItemBinding bind(View view) {
        // The inflated root is cast to ConstraintLayout and is used for both rootView and
        // cardCurrency, so the layout's top element must be a ConstraintLayout or the cast throws.
        // A child whose id is not found is stored as a null field, because no check is made here.
        return new HomepageListChargesSingleItemBinding((ConstraintLayout) view, (ConstraintLayout) view,
                view.findViewById(R.id.img_flag_other), view.findViewById(R.id.tv_charge_value),
                view.findViewById(R.id.tv_currency_country), view.findViewById(R.id.tv_currency_name));
    }
}
