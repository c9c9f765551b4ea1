/*
 * Binds one product tab. inflate inflates the layout and passes it to bind, which finds the single
 * button and wraps it together with the LinearLayout root that getRoot returns.
 */
package org.fenvaren.forex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import org.fenvaren.forex.R;

/**
 * View binding of homepage_producttype_singleitem, one product tab of the dashboard.
 */
public final class HomepageProducttypeSingleitemBinding {
    public final LinearLayout root;
    public final AppCompatButton btnCurrency;

    public HomepageProducttypeSingleitemBinding(LinearLayout root, AppCompatButton btnCurrency) {
        this.root = root;
        this.btnCurrency = btnCurrency;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static HomepageProducttypeSingleitemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.homepage_producttype_singleitem, parent, attachToParent));
    }

    public static HomepageProducttypeSingleitemBinding bind(View view) {
        AppCompatButton btnCurrency = view.findViewById(R.id.btn_currency);
        // A missing button fails here, at bind time, with the resource name in the message,
        // instead of surfacing later as a null field.
        if (btnCurrency == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btn_currency)));
        }
        return new HomepageProducttypeSingleitemBinding((LinearLayout) view, btnCurrency);
    }
}
