/*
 * Holds the toolbar's root layout, back icon, title and home icon; bind builds the holder from an
 * already inflated toolbar view.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import org.fenvaren.forex.R;
import org.fenvaren.forex.util.viewutil.TypefacedTextView;

/**
 * View binding of toolbar_belberen, the toolbar the buy-forex screens after the cart include:
 * back, title and home.
 */
public final class ToolbarBelbeRenBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView ivBack;
    public final TypefacedTextView tvTitle;
    public final AppCompatImageView ivHome;

    public ToolbarBelbeRenBinding(ConstraintLayout root, AppCompatImageView ivBack, TypefacedTextView tvTitle, AppCompatImageView ivHome) {
        this.root = root;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.ivHome = ivHome;
    }

    /**
     * Casts the given view to ConstraintLayout, so it must be the toolbar root itself rather than
     * a parent; any id findViewById cannot find under it leaves that field null.
     */
    public static ToolbarBelbeRenBinding bind(View view) {
        return new ToolbarBelbeRenBinding((ConstraintLayout) view, view.findViewById(R.id.iv_back),
                view.findViewById(R.id.tv_title), view.findViewById(R.id.iv_home));
    }
}
