/*
 * Checks CustomSnackBar.make against a real activity under Robolectric. Given a view inside the
 * activity's content, it builds a snackbar whose view hangs under android.R.id.content and holds a
 * CustomSnackBarView with the message and background colour. Given a view with no parent, it
 * returns null.
 */
package app.snackbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.fenvaren.forex.util.custom_snackbar.CustomSnackBarView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomSnackBarTest {

    @Test
    public void snackbarShowsMessageOnTheGivenColourUnderTheContentFrame() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout screen = new FrameLayout(activity);
        TextView field = new TextView(activity);
        screen.addView(field);
        activity.setContentView(screen);

        // The field's nearest parent is the test's own FrameLayout, yet the check below expects
        // the snackbar under the activity's content frame.
        CustomSnackBar snackbar = CustomSnackBar.make(field, "Saved", android.R.drawable.ic_dialog_info, Color.GREEN);

        assertNotNull(snackbar);
        snackbar.show();
        // Idling the main looper runs anything show posted before the view hierarchy is inspected.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(activity.findViewById(android.R.id.content), snackbar.getView().getParent());
        // The custom layout is expected as the first child of the snackbar's own view.
        CustomSnackBarView content = (CustomSnackBarView) ((android.view.ViewGroup) snackbar.getView()).getChildAt(0);
        assertEquals("Saved", content.message.getText().toString());
        assertEquals(Color.GREEN, ((ColorDrawable) content.layRoot.getBackground()).getColor());
    }

    @Test
    public void viewOutsideAnyFrameGivesNoSnackbar() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TextView detached = new TextView(activity);

        // A TextView never added to a layout has no frame to attach to, and make returns null
        // instead of throwing.
        assertNull(CustomSnackBar.make(detached, "Saved", android.R.drawable.ic_dialog_info, Color.GREEN));
    }
}
