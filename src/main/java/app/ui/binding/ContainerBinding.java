/*
 * Holds references to a root layout and four views in generic View slots, with an int kind
 * recording which constructor shape filled them.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import org.fenvaren.forex.util.viewutil.TypefacedTextView;

public final class ContainerBinding {
    public final ConstraintLayout getRoot() {
        // Every kind returns the same root field, so kind does not change the result.
        switch(kind){
            case 0:
                return root;
            case 1:
                return root;
            default:
                return root;

        }
    }
    /**
     * Set from the caller's argument in the first constructor and always 2 in the second.
     */
    public final int kind;
    public final View content;
    public final View footer;
    public final View header;
    public final View label;
    public final ConstraintLayout root;

    public ContainerBinding(ConstraintLayout constraintLayout, View view, ViewGroup viewGroup, View view2, AppCompatTextView appCompatTextView, int i) {
        this.kind = i;
        this.root = constraintLayout;
        this.header = view;
        this.content = viewGroup;
        this.footer = view2;
        this.label = appCompatTextView;
    }

    /**
     * Slots are filled by position, not by view type: header gets the inner layout, content the
     * image view, label the RecyclerView and footer the text view.
     */
    public ContainerBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, AppCompatImageView appCompatImageView, RecyclerView recyclerView, TypefacedTextView typefacedTextView) {
        this.kind = 2;
        this.root = constraintLayout;
        this.header = constraintLayout2;
        this.content = appCompatImageView;
        this.label = recyclerView;
        this.footer = typefacedTextView;
    }
}
