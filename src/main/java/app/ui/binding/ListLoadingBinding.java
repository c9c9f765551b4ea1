/*
 * Keeps a content ConstraintLayout, an image view, a progress bar and a list, and exposes two of
 * these views under a second name.
 */
package app.ui.binding;

import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ListLoadingBinding {

    public final ConstraintLayout contentLayout;
    public final AppCompatImageView imageView;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    /** The add-address button and the close icon, under the names AddressListDialogFragment reads. */
    public final ConstraintLayout clBtnAddAddress;
    public final AppCompatImageView ivBtnClose;

    /**
     * Five arguments, four of them stored. The view meant for contentLayout must therefore be the
     * second ConstraintLayout passed.
     */
    public ListLoadingBinding(
            ConstraintLayout rootLayout,   // not stored
            ConstraintLayout contentLayout,
            AppCompatImageView imageView,
            ProgressBar progressBar,
            RecyclerView recyclerView
    ) {
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        // clBtnAddAddress and ivBtnClose get the same objects as contentLayout and imageView, so
        // either name reaches one view.
        this.clBtnAddAddress = contentLayout;
        this.ivBtnClose = imageView;
    }

}
