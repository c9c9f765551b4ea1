/*
 * Keeps the icon and RecyclerView of a list item as public final fields, set once from the
 * constructor; nothing here looks views up.
 */
package app.ui.binding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ListItemBinding {

    public ListItemBinding(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, RecyclerView recyclerView) {
        this.icon = appCompatImageView;
        this.list = recyclerView;
    }

    public final AppCompatImageView icon;
    public final RecyclerView list;
}
