/*
 * Wraps one ConstraintLayout with an int kind; getRoot returns that same layout whatever the kind,
 * so kind does not affect it.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class LayoutHolder {
    public final ConstraintLayout getRoot() {
        switch(kind){
            case 0:
                return root;
            default:
                return root;
        }
    }
    public final int kind;
    public final ConstraintLayout root;

    public LayoutHolder(ConstraintLayout constraintLayout, int i) {
        this.kind = i;
        this.root = constraintLayout;
    }
}
