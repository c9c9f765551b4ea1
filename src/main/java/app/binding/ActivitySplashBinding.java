/*
 * Holds typed references to the splash layout's root, its progress bar and its retry button.
 * inflate builds the view tree and hands it to bind, which casts the root and looks up the two
 * children by id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.fenvaren.forex.R;

/** View binding of layout activity_splash: the progress shown while the version is checked and the retry button. */
public final class ActivitySplashBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ProgressBar progressBar;
    public final Button btnRetry;

    private ActivitySplashBinding(ConstraintLayout root, ProgressBar progressBar, Button btnRetry) {
        this.root = root;
        this.progressBar = progressBar;
        this.btnRetry = btnRetry;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        // Inflated with a null parent and without attaching, so the caller attaches getRoot()
        // itself.
        return bind(inflater.inflate(R.layout.activity_splash, null, false));
    }

    /**
     * findViewById gives null for an id the layout lacks, so a child field can be null. The root
     * cast fails if the layout's root is not a ConstraintLayout.
     */
    public static ActivitySplashBinding bind(View view) {
        return new ActivitySplashBinding((ConstraintLayout) view,
                (ProgressBar) view.findViewById(R.id.progressBar),
                (Button) view.findViewById(R.id.btnRetry));
    }
}
