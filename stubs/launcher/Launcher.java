// Start command's launcher (run by `bash stubs/run.sh start`, not part of the test run): launches the
// start activity in Robolectric, the app's host, follows each screen it opens (also those opened for a
// result, whose result goes back to the opener when they close), prints the screen's class and saves a
// PNG of it under target/screens/. Where a screen waits for the user behind the privacy policy, it agrees.
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.dravenix.pro.cn.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launcher {
    static final Class<? extends Activity> START = MainActivity.class;

    /** An activity waiting for a result, with the request code it asked with. */
    static final class Opener {
        final Activity activity;
        final Intent intent;
        final int requestCode;
        Opener(Activity activity, Intent intent, int requestCode) {
            this.activity = activity;
            this.intent = intent;
            this.requestCode = requestCode;
        }
    }

    @Test
    public void launch() throws Exception {
        Deque<Opener> openers = new ArrayDeque<>();
        Activity activity = Robolectric.buildActivity(START).setup().get();
        for (int screen = 1; activity != null && screen <= 12; screen++) {
            settle(activity, 50);  // let the stand-in server answer
            System.out.println("SCREEN " + screen + ": " + activity.getClass().getName());
            save(activity, new File("target/screens/" + screen + "-" + activity.getClass().getSimpleName() + ".png"));
            ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
            if (next == null && !activity.isFinishing() && agreeToPolicy()) {
                settle(activity, 700);  // the guide's own timer may close it
                next = shadowOf(activity).getNextStartedActivityForResult();
            }
            if (next != null) {
                if (next.requestCode >= 0) {
                    openers.push(new Opener(activity, next.intent, next.requestCode));
                }
                activity = Robolectric.buildActivity(Class.forName(next.intent.getComponent().getClassName())
                        .asSubclass(Activity.class), next.intent).setup().get();
            } else if (activity.isFinishing() && !openers.isEmpty()) {
                ShadowActivity closed = shadowOf(activity);
                Opener opener = openers.pop();
                shadowOf(opener.activity).receiveResult(opener.intent, closed.getResultCode(), closed.getResultIntent());
                activity = opener.activity;
            } else {
                break;
            }
        }
    }

    /** Idles the main looper (100 ms a step) until the screen opens another or closes. */
    static void settle(Activity activity, int steps) throws InterruptedException {
        for (int i = 0; i < steps; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            if (activity.isFinishing()) return;
        }
    }

    /** Taps "agree" on a privacy-policy dialog that is showing; false when there is none. */
    static boolean agreeToPolicy() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) return false;
        View agree = dialog.findViewById(com.dravenix.R.id.btn_privacy_agree);
        if (agree == null) return false;
        agree.performClick();
        return true;
    }

    static void save(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
