/*
 * Holds a root group, an icon, a LinearLayout container, two plain views and an untyped extra, all
 * set once from constructor arguments with no lookups or checks of their own.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

public final class CurrencyItemBinding {

    public final LinearLayout container;
    public final AppCompatImageView icon;
    public final Object extra;
    public final View hint;
    public final View value;
    public final ViewGroup root;

    public CurrencyItemBinding(ViewGroup viewGroup, AppCompatImageView appCompatImageView, LinearLayout linearLayout, View view, View view2, Object obj) {
        this.root = viewGroup;
        this.icon = appCompatImageView;
        this.container = linearLayout;
        this.hint = view;
        this.value = view2;
        this.extra = obj;
    }
}
