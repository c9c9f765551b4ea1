/*
 * Binds a profile-edit layout in one of two shapes. bind finds the card, back icon, LinearLayout
 * content and heading under a ConstraintLayout root and calls the second constructor, while the
 * first constructor takes an inner ConstraintLayout and a text view as content. Both constructors
 * store the card twice, as cardProfileEdit and container.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import org.fenvaren.forex.R;
import org.fenvaren.forex.util.viewutil.TypefacedTextView;

import app.coroutines.AppUtils;

/**
 * cardProfileEdit is typed ViewGroup and content View, so the views of both constructors fit.
 */
public final class ProfileEditBinding {
    public final View content;
    public final AppCompatImageView backButton;
    public final ViewGroup cardProfileEdit;
    public final ConstraintLayout root;
    public final TypefacedTextView heading;
    /** The card (cardProfileEdit) under the name the saved-address rows (SavedAddressAdapter) read it by, to mark the chosen one. */
    public final ViewGroup container;

    /**
     * The two text views go heading first, then content. The second constructor takes content
     * before heading, so switching constructors means reordering those arguments.
     */
    public ProfileEditBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, AppCompatImageView appCompatImageView, TypefacedTextView typefacedTextView, TypefacedTextView typefacedTextView2) {
        this.root = constraintLayout;
        this.cardProfileEdit = constraintLayout2;
        this.container = constraintLayout2;
        this.backButton = appCompatImageView;
        this.heading = typefacedTextView;
        this.content = typefacedTextView2;
    }

    public ProfileEditBinding(ConstraintLayout root2, MaterialCardView editCard2, AppCompatImageView backButton2, LinearLayout content2, TypefacedTextView heading2) {
        this.root = root2;
        this.cardProfileEdit = editCard2;
        this.container = editCard2;
        this.backButton = backButton2;
        this.content = content2;
        this.heading = heading2;
    }

    /**
     * Each lookup records its id in id before searching, so the exception at the end names the
     * first missing view.
     */
    public static ProfileEditBinding bind(View view) {
        int id = R.id.card_profile_edit;
        MaterialCardView editCard2 = (MaterialCardView) AppUtils.findViewRecursive(view, id);
        if (editCard2 != null) {
            id = R.id.iv_back;
            AppCompatImageView backButton2 = (AppCompatImageView) AppUtils.findViewRecursive(view, id);
            if (backButton2 != null) {
                id = R.id.ll_profile_edit;
                LinearLayout content2 = (LinearLayout) AppUtils.findViewRecursive(view, id);
                if (content2 != null) {
                    id = R.id.tv_heading;
                    TypefacedTextView heading2 = (TypefacedTextView) AppUtils.findViewRecursive(view, id);
                    if (heading2 != null) {
                        // The root is cast rather than looked up, so bind needs view itself to be
                        // a ConstraintLayout.
                        return new ProfileEditBinding((ConstraintLayout) view, editCard2, backButton2, content2, heading2);
                    }
                }
            }
        }
        // getResourceName converts the saved int id to its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
