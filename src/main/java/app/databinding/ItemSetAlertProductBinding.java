/*
 * Gives typed access to one product button's layout. inflate builds the item under an optional
 * parent, and bind casts the root to LinearLayout and finds the button by id. This class does not
 * implement ViewBinding, but root is public.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import org.fenvaren.forex.R;

/**
 * View binding of set_alert_product_singleitem, one product button of the rate alert screen.
 */
public final class ItemSetAlertProductBinding {
    public final LinearLayout root;
    public final AppCompatButton btnCurrency;

    public ItemSetAlertProductBinding(LinearLayout root, AppCompatButton btnCurrency) {
        this.root = root;
        this.btnCurrency = btnCurrency;
    }

    public static ItemSetAlertProductBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, inflate returns the parent rather than the item, so the cast
        // in bind fails unless the parent is itself a LinearLayout.
        return bind(inflater.inflate(R.layout.set_alert_product_singleitem, parent, attachToParent));
    }

    public static ItemSetAlertProductBinding bind(View view) {
        // The lookup result is not checked, so a layout without btn_Currency leaves the field
        // null.
        return new ItemSetAlertProductBinding((LinearLayout) view, view.findViewById(R.id.btn_Currency));
    }
}
