package app.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.text.Editable;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.fenvaren.forex.R;
import org.fenvaren.forex.util.viewutil.CircularProgressBar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LoaderDialogTest {

    @Test
    public void loaderShowsARingThatFillsToThreeQuartersUntilDismissed() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LoaderDialog loader = new LoaderDialog();

        loader.show(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        CircularProgressBar ring = dialog.findViewById(R.id.circular_progress);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(75f, ring.getAnimatedProgress(), 0.01f);

        loader.dismiss();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void watcherHandsEachNewTextToItsCallback() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        EditText field = new EditText(activity);
        List<String> seen = new ArrayList<>();
        field.addTextChangedListener(new TextWatcherAdapter(text -> {
            seen.add(text);
            return kotlin.Unit.INSTANCE;
        }));

        field.setText("98");
        Editable editable = field.getText();
        editable.append('7');
        assertEquals(List.of("98", "987"), seen);
    }
}
