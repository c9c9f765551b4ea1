/*
 * Binds a screen with a traveller list, product tabs, a toolbar and two summary texts. The bind
 * method finds 11 views under a root, nests four of them in a ContentBinding, builds the binding
 * and then sets the one non-final field, recyclerView. Lookup throws on the first id it cannot
 * find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import binding.ContentBinding;

import org.fenvaren.forex.R;

import org.fenvaren.forex.util.viewutil.TypefacedTextView;

public final class SummaryPanelBinding {

    public final ConstraintLayout topLayout;
    public final ConstraintLayout bottomLayout;

    public final AppCompatImageView imageView;
    public final RecyclerView recyclerView1;
    /**
     * The bind method passes null here, so this field stays null after bind; the product tabs are
     * in recyclerView instead.
     */
    public final RecyclerView recyclerView2;
    /** The product tabs (R.id.rv_product_types), set by bind. */
    public RecyclerView recyclerView;

    public final ContentBinding contentBinding;

    public final TypefacedTextView titleText;
    public final TypefacedTextView subtitleText;

    public SummaryPanelBinding(
            ConstraintLayout topLayout,
            ConstraintLayout bottomLayout,
            AppCompatImageView imageView,
            RecyclerView recyclerView1,
            RecyclerView recyclerView2,
            ContentBinding contentBinding,
            TypefacedTextView titleText,
            TypefacedTextView subtitleText
    ) {
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.imageView = imageView;
        this.recyclerView1 = recyclerView1;
        this.recyclerView2 = recyclerView2;
        this.contentBinding = contentBinding;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /** Binds R.layout.fragment_buy_forex, as generated bindings do; a missing view throws. */
    public static SummaryPanelBinding bind(View view) {
        // Order matters here: indices 0 to 3 and 9 to 10 go to constructor slots, index 4 goes to
        // recyclerView, and indices 5 to 8 go to the toolbar. tv_cart_count becomes titleText and
        // tv_proceed_amount becomes subtitleText.
        int[] ids = {R.id.cl_buy_forex_top, R.id.cl_buy_forex_proceed, R.id.iv_choose_currency, R.id.rv_travellers,
                R.id.rv_product_types, R.id.toolbar_buy_forex, R.id.tv_toolbar_title, R.id.iv_toolbar_home, R.id.iv_toolbar_back,
                R.id.tv_cart_count, R.id.tv_proceed_amount};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // findChildViewById searches the children of view and not view itself.
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ids[i]));
            }
        }
        // The toolbar root, its title, and the home and back views, the last two kept as plain
        // View.
        ContentBinding toolbar = new ContentBinding((ConstraintLayout) views[5], (TextView) views[6], views[7], views[8]);
        SummaryPanelBinding binding = new SummaryPanelBinding((ConstraintLayout) views[0], (ConstraintLayout) views[1],
                (AppCompatImageView) views[2], (RecyclerView) views[3], null, toolbar, (TypefacedTextView) views[9],
                (TypefacedTextView) views[10]);
        // Set after construction, because the constructor has no parameter for this field.
        binding.recyclerView = (RecyclerView) views[4];
        return binding;
    }
}
