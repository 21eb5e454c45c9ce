/*
 * Holds state that the tests share through static fields: one ConfigServer created on first use,
 * and the config text it started with. sample() always edits that original text, even after
 * launch() has replaced server.config. launch() points OnestoreSpActv at the server and returns
 * once the launcher has started something. waitUntil() pumps the main looper with real sleeps so
 * background work can finish. The other helpers read started intents, register a browser, and
 * build list rows.
 */
package altavel.spongebob.skins.minecraft.mojang;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import altavel.spongebob.skins.minecraft.mojang.OnestoreActivities.OnestoreSpActv;
import configserver.ConfigServer;

/** Shared by the tests: the config stand-in, the launcher run against it, and waiting. */
public final class Support {
    /**
     * Created once and reused by every caller. launch() overwrites its config, so a later caller
     * sees whatever config was set last.
     */
    public static ConfigServer server;
    public static String sampleText;

    public static ConfigServer server() throws IOException {
        if (server == null) {
            server = new ConfigServer();
            sampleText = server.config;
        }
        return server;
    }

    /** The sample config with each "Object.key" set to the value that follows it. */
    public static String sample(Object... keyValues) throws Exception {
        server();
        // The text is parsed afresh from sampleText on each call, so edits from earlier calls
        // never accumulate.
        JSONObject root = new JSONObject(sampleText);
        for (int i = 0; i < keyValues.length; i += 2) {
            // Each key must be "top.key". For example, sample("a.b", 5) puts b=5 inside the
            // top-level object a. Path parts beyond the second are ignored. A missing top-level
            // object makes getJSONObject throw, and an odd number of arguments fails at
            // keyValues[i + 1].
            String[] path = ((String) keyValues[i]).split("\\.");
            root.getJSONObject(path[0]).put(path[1], keyValues[i + 1]);
        }
        return root.toString();
    }

    /** Runs the launcher on the given config text and returns it once it has moved on. */
    public static OnestoreSpActv launch(String config) throws IOException {
        ConfigServer s = server();
        // The server serves this text for this launch and for later requests, until it is set
        // again.
        s.config = config;
        OnestoreSpActv.configUrl = s.url("config.json");
        // Empties the queue of intents started by earlier activities. Without this, the peek below
        // could be satisfied at once by a stale intent and return before the launcher has moved
        // on.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // earlier screens' starts are not this launcher's
        }
        // setup() takes the launcher through create, start and resume.
        ActivityController<OnestoreSpActv> controller = Robolectric.buildActivity(OnestoreSpActv.class).setup();
        OnestoreSpActv launcher = controller.get();
        // peek leaves the intent queued, so the caller can still read it with next(). The wait
        // fails after 15 seconds if nothing is started.
        waitUntil(() -> shadowOf(launcher).peekNextStartedActivity() != null);
        return launcher;
    }

    public static Intent next(Activity activity) {
        // Removes the intent it returns, so a second call gives the following start, or null when
        // there is none.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Runs the main looper, with real time for background threads, until the condition holds. */
    public static void waitUntil(BooleanSupplier condition) {
        // The limit is 15 seconds of wall time. On timeout, fail throws an AssertionError that
        // ends the test.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            // The deadline is checked only while the condition is false, so a condition that
            // already holds returns without idling at all.
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // The interrupt is rethrown unchecked, so callers need not declare it.
                throw new RuntimeException(e);
            }
        }
    }

    /** Makes https links resolvable, as with a browser installed. */
    public static void installBrowser() throws Exception {
        // No such app needs to exist: the shadow package manager only needs a registered component
        // to resolve to.
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Browser");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        // Implicit activity starts match only filters with CATEGORY_DEFAULT, so without it the
        // https intent would still not resolve.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        // The activity is registered first, because the filter is attached to that component.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, filter);
    }

    /** Creates and binds the row at position, as the list does when it scrolls there. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // Raw types are used because the adapter's holder type is not known here. position must be
        // below getItemCount().
        RecyclerView.Adapter adapter = list.getAdapter();
        // The holder is created and bound but never attached to the list, so its itemView has no
        // parent. Click listeners set during binding still run on performClick.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }
}
