/*
 * Holds a screen's root layout, its RecyclerView and a title text view as public final fields set
 * in the constructor, in that argument order, with no lookups.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import org.fenvaren.forex.util.viewutil.TypefacedTextView;

public final class ListScreenBinding {

    public ListScreenBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView, TypefacedTextView typefacedTextView) {
        this.root = constraintLayout;
        this.list = recyclerView;
        this.title = typefacedTextView;
    }

    public final ConstraintLayout root;
    public final RecyclerView list;
    public final TypefacedTextView title;
}
