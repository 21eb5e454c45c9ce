/*
 * Drives the app from screen to screen without any input and records each screen. start() points
 * OnestoreSpActv at the local ConfigServer and builds it. It then loops: show() dumps the current
 * screen, and the main looper is polled for up to five seconds for the next activity that screen
 * starts. The run ends when a screen starts nothing within that window.
 */
package altavel.spongebob.skins.minecraft.mojang;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import altavel.spongebob.skins.minecraft.mojang.OnestoreActivities.OnestoreSpActv;

/**
 * The start command (README), not a test: runs the launcher against the config stand-in and
 * follows the screens the app opens by itself, printing each one's texts and writing a PNG of it
 * under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    /**
     * Counts the screens shown in this run. It prefixes each PNG name, so the files sort in
     * visiting order and two visits to the same class do not overwrite each other.
     */
    private int shown;

    @Test
    public void start() throws Exception {
        // This is set before the launcher is built, so that launcher run uses the local server's
        // URL.
        OnestoreSpActv.configUrl = Support.server().url("config.json");
        Activity screen = Robolectric.buildActivity(OnestoreSpActv.class).setup().get();
        while (screen != null) {
            show(screen);
            Activity current = screen;
            // Each screen gets five seconds of wall time. A start that comes later than that is
            // missed and ends the run.
            long end = System.currentTimeMillis() + 5000;
            Intent next = null;
            while (next == null && System.currentTimeMillis() < end) {
                // idle() runs work posted to the main thread, and the sleep gives background
                // threads real time. Without both, a start triggered from a background callback
                // would never be seen.
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
                // getNextStartedActivity removes the intent it returns, so each started activity
                // is taken only once.
                next = shadowOf(current).getNextStartedActivity();
            }
            // The next screen is built from the intent's component class, and the intent is passed
            // on so that its extras reach the new activity as in a real start.
            screen = next == null ? null
                    : Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
        }
    }

    private void show(Activity screen) throws Exception {
        // The pause and idle let background loads post their results before the screen is printed
        // and drawn.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        String name = screen.getClass().getSimpleName();
        System.out.println("== " + name);
        View root = screen.getWindow().getDecorView();
        printTexts(root);
        // The size comes from the decor view laid out under w360dp-h640dp-xhdpi: xhdpi is a 2x
        // density, so 360dp by 640dp gives 720 by 1280 px. A zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // For example, the third screen, of class X, becomes target/screens/3-X.png, relative to
        // the working directory.
        File file = new File("target/screens", (++shown) + "-" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   (" + file + ")");
    }

    private static void printTexts(View view) {
        // A hidden or gone view is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are not printed. Buttons and other TextView subclasses print their text too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
