/*
 * Robolectric test of LoaderDialog. show should put up a dialog whose CircularProgressBar animates
 * to 75 percent, and dismiss should close that same dialog.
 */
package app.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import java.time.Duration;

import org.fenvaren.forex.R;
import org.fenvaren.forex.util.viewutil.CircularProgressBar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoaderDialogTest {

    @Test
    public void loaderShowsARingThatFillsToThreeQuartersUntilDismissed() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LoaderDialog loader = new LoaderDialog();

        loader.show(activity);
        // Robolectric keeps track of the most recently shown dialog, which here is the loader's.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        CircularProgressBar ring = dialog.findViewById(R.id.circular_progress);
        // Robolectric's paused main looper does not advance animations until idled; one second
        // covers CircularProgressBar's 500 ms animation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A tolerance of 0.01 allows for float rounding in the animator's final value.
        assertEquals(75f, ring.getAnimatedProgress(), 0.01f);

        loader.dismiss();
        assertFalse(dialog.isShowing());
    }
}
