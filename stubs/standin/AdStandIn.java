// Shared helper of the ad SDK stand-ins in stubs/ (no network, local behaviour only).
package standin;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Shared behaviour of the ad SDK stand-ins in stubs/: no network, every answer is local.
 */
public final class AdStandIn {
    public static final String NO_FILL = "No fill";

    private AdStandIn() {
    }

    /**
     * An unset id (null, empty or "0", which is what AdPreferences returns) gets no fill; any
     * other id fills.
     */
    public static boolean fills(String id) {
        return id != null && !id.isEmpty() && !"0".equals(id);
    }

    /**
     * Callbacks always arrive later on the main looper, never synchronously from the caller. Each
     * step is posted on its own, in order.
     */
    public static void post(Runnable... steps) {
        Handler handler = new Handler(Looper.getMainLooper());
        for (Runnable step : steps) {
            handler.post(step);
        }
    }

    /**
     * Answers a load later on the main looper: filled when the id fills, noFill otherwise.
     */
    public static void load(String id, Runnable filled, Runnable noFill) {
        post(fills(id) ? filled : noFill);
    }

    /**
     * The loaded ad: one solid coloured shape with a word on it.
     */
    public static View adView(Context context, String word) {
        float density = context.getResources().getDisplayMetrics().density;
        TextView view = new TextView(context);
        view.setText(word);
        view.setTextSize(16);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFF1565C0);
        view.setGravity(Gravity.CENTER);
        view.setMinHeight((int) (50 * density));
        int padding = (int) (8 * density);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }
}
