/*
 * Holds the home toolbar's views: a login icon, a logout layout, a menu icon and a back icon, plus
 * two texts, a log operation label and the toolbar title. It only stores the six views given to
 * its constructor and does no lookups itself.
 */
package bindings;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import org.fenvaren.forex.util.viewutil.TypefacedTextView;

/**
 * Views of HomeActivity's toolbar (the custom_toolbar include).
 */
public final class FetchPinCodesTask {
    public final AppCompatImageView loginButton;
    public final LinearLayout llLogout;
    public final AppCompatImageView navButton;
    public final AppCompatImageView navButtonBack;
    public final TypefacedTextView logOperationText;
    public final TypefacedTextView tvToolbarTitle;

    /**
     * Four image views and two text views; same-typed arguments must follow field order, or icons
     * and texts are silently swapped.
     */
    public FetchPinCodesTask(
            AppCompatImageView loginButton,
            LinearLayout llLogout,
            AppCompatImageView navButton,
            AppCompatImageView navButtonBack,
            TypefacedTextView logOperationText,
            TypefacedTextView tvToolbarTitle) {
        this.loginButton = loginButton;
        this.llLogout = llLogout;
        this.navButton = navButton;
        this.navButtonBack = navButtonBack;
        this.logOperationText = logOperationText;
        this.tvToolbarTitle = tvToolbarTitle;
    }
}
