/*
 * Holds the views of an order list screen as public final fields set once from the constructor;
 * nothing here searches for views or checks them.
 */
package app.ui.binding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

public final class OrderListBinding {

    public final AppCompatImageView menuIcon;
    public final ConstraintLayout contentLayout;
    public final AppCompatImageView backIcon;
    public final MaterialCardView card;
    public final LinearLayout container;
    public final RecyclerView list;
    public final ConstraintLayout root;

    /**
     * Argument order differs from field order: the card comes first and the root second, then back
     * icon, menu icon, inner layout, container and list.
     */
    public OrderListBinding(MaterialCardView materialCardView, ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, ConstraintLayout constraintLayout2, LinearLayout linearLayout, RecyclerView recyclerView) {
        this.card = materialCardView;
        this.root = constraintLayout;
        this.backIcon = appCompatImageView;
        this.menuIcon = appCompatImageView2;
        this.contentLayout = constraintLayout2;
        this.container = linearLayout;
        this.list = recyclerView;
    }
}
