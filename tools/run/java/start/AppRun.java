package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.fenvaren.forex.ui.splash.SplashActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.BackendServer;

/**
 * README's start command (not a test): starts the stand-in backend, runs the app in Robolectric
 * from its launcher SplashActivity, follows each activity the app starts and prints the texts
 * every screen shows. Run it with {@code mvn -B test -Dtest=AppRun}.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {

    @Test
    public void run() throws Exception {
        BackendServer server = new BackendServer(0);
        // This must run before the splash activity is built, so the app reads this server's URL
        // and key.
        server.useForApp();
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            settle(splash);
            print(splash);
            // The current version goes on after the splash delay.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(splash.splashDelay));
            Activity activity = splash;
            // Only the next started activity of the current screen is followed; the loop ends when
            // the current activity started none.
            for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
                // An intent with no component is an implicit one, such as a link to open, which
                // this run cannot build as an activity.
                if (next.getComponent() == null) {
                    System.out.println("== the app opens " + next.getDataString());
                    break;
                }
                String name = next.getComponent().getClassName();
                Class<? extends Activity> type;
                try {
                    type = Class.forName(name).asSubclass(Activity.class);
                } catch (ClassNotFoundException e) {
                    System.out.println("== the app starts " + name + ", which is not built yet: the run stops here");
                    break;
                }
                activity = Robolectric.buildActivity(type, next).setup().get();
                settle(activity);
                print(activity);
            }
        } finally {
            // Stops the server even when an activity throws, so its port and threads are released.
            server.stop();
        }
    }

    /** Runs the main looper until the shown texts stay the same for half a second (the backend answers on other threads). */
    private static void settle(Activity activity) throws InterruptedException {
        List<String> last = null;
        // Stops after 20 unchanged rounds of 25 ms, half a second, or after 400 rounds, at least
        // ten seconds, even if the texts keep changing.
        for (int i = 0, same = 0; i < 400 && same < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
            List<String> now = texts(activity);
            same = now.equals(last) ? same + 1 : 0;
            last = now;
        }
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getName());
        for (String text : texts(activity)) System.out.println("   " + text);
    }

    private static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        // Only the most recent dialog is read; an older dialog still showing is not listed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            out.add("[dialog]");
            collect(dialog.getWindow().getDecorView(), out);
        }
        return out;
    }

    private static void collect(View view, List<String> out) {
        // isShown is false when this view or any ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) out.add(text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
