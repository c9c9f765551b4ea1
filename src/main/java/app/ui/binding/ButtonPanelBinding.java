/*
 * Groups two AppCompatButtons, a NestedScrollView and a RecyclerView into public final fields that
 * the constructor sets once, so a binding always refers to the same views.
 */
package app.ui.binding;

import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

public final class ButtonPanelBinding {

    public final AppCompatButton buttonOne;
    public final AppCompatButton buttonTwo;
    public final NestedScrollView scrollView;
    public final RecyclerView recyclerView;

    /**
     * Each argument goes to its field without any check, so a null argument leaves that field
     * null.
     */
    public ButtonPanelBinding(
            CoordinatorLayout coordinatorLayout,
            AppCompatButton buttonOne,
            AppCompatButton buttonTwo,
            NestedScrollView scrollView,
            RecyclerView recyclerView
    ) {
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
    }
}
