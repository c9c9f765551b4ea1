package app.ui.binding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.ContentBinding;

import org.fenvaren.forex.util.viewutil.TypefacedTextView;

public final class SummaryPanelBinding {

    public final ConstraintLayout topLayout;
    public final ConstraintLayout bottomLayout;

    public final AppCompatImageView imageView;
    public final RecyclerView recyclerView1;
    public final RecyclerView recyclerView2;

    /**
     * A nested binding held by reference. Views reached through it are the same objects seen by
     * every other holder of it.
     */
    public final ContentBinding contentBinding;

    public final TypefacedTextView titleText;
    public final TypefacedTextView subtitleText;

    /**
     * Three same-type pairs: the two layouts, the two recycler views and the two texts. Each pair
     * swaps silently if the arguments are misordered.
     */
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

}
