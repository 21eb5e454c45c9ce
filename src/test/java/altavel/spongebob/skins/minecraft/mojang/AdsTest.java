/*
 * Drives AdManager through real screens. Each test loads a config that names the ad networks,
 * opens the home screen or the skins list, and checks what the user would see. The static
 * AdManager.adCounter is shared across activities and decides which navigation waits for an
 * interstitial, so it is zeroed before every test. Reward outcomes are read back from
 * AdPreferences. The main looper is idled or the clock advanced so that ad callbacks posted to the
 * main thread run before views are checked.
 */
package altavel.spongebob.skins.minecraft.mojang;

import static altavel.spongebob.skins.minecraft.mojang.Support.launch;
import static altavel.spongebob.skins.minecraft.mojang.Support.next;
import static altavel.spongebob.skins.minecraft.mojang.Support.row;
import static altavel.spongebob.skins.minecraft.mojang.Support.sample;
import static altavel.spongebob.skins.minecraft.mojang.Support.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import altavel.spongebob.skins.minecraft.mojang.OnestoreActivities.OnestoreMnActv;
import altavel.spongebob.skins.minecraft.mojang.OnestoreActivities.OnestoreSknLstActv;
import app.ads.ui.AdManager;
import app.skins.AdPreferences;

/** AdManager over the six networks' stand-in SDKs. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Reads the same shared preferences the screens write, so unlock state and ad settings can be
     * asserted directly.
     */
    private final AdPreferences prefs = new AdPreferences(RuntimeEnvironment.getApplication());

    @Before
    public void resetCounter() {
        // The counter is static, so without this reset it would carry a count over from an earlier
        // test and shift which tap triggers an interstitial.
        AdManager.adCounter = 0;
    }

    /** Opens the skins list on a config whose reward network is the given one. */
    private OnestoreSknLstActv skinsList(String network, String rewardIdKey, String rewardId) throws Exception {
        // Launching first loads the config into the static skin list and AdPreferences. The list
        // screen built afterwards reads them from there.
        next(launch(sample("AdsController.InterstitialNetwork", network, "AdsController." + rewardIdKey, rewardId)));
        return Robolectric.buildActivity(OnestoreSknLstActv.class).setup().get();
    }

    @Test
    public void rewardUnlocksTheLockedSkinOnEveryNetworkAndNoFillReportsFailure() throws Exception {
        // Each pair is a network name and the config key of that network's reward unit ID.
        String[][] networks = {{"admob", "AdMob_RewardAd"}, {"facebook", "Facebook_RewardAd"},
                {"vungle", "Vungle_RewardAd"}, {"applovin", "Applovin_RewardAd"},
                {"ironSource", "IronSourceKey"}, {"unity", "Unity_RewardAd"}};
        for (String[] network : networks) {
            // Cleared every round so that the previous network's unlock of skin 2 cannot satisfy
            // this round's wait.
            prefs.editor.clear().apply();
            // The first opening uses a real-looking ID so the ad loads. The same network is
            // reopened below with ID "0" to exercise the failure path.
            OnestoreSknLstActv list = skinsList(network[0], network[1], network[0] + "-reward");
            RecyclerView grid = list.findViewById(R.id.recyclerview);
            // Position 2 comes before the first ad row at position 4, so it is skin 2, which the
            // config marks locked. The tap therefore opens the reward dialog, not the viewer.
            row(grid, 2).itemView.findViewById(R.id.items).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(R.id.lnr_watch).performClick();
            // Polls because the reward arrives through SDK callbacks. A stored value of 2 for skin
            // 2 is what this test treats as unlocked.
            waitUntil(() -> prefs.getSkinLocked(2) == 2);
            assertFalse(network[0], dialog.isShowing());
            // Fetched again so the row reflects the list as redrawn after the reward.
            grid = list.findViewById(R.id.recyclerview);
            assertEquals(network[0], View.GONE, row(grid, 2).itemView.findViewById(R.id.locked).getVisibility());

            // Reset so that the wait below sees only this run's failure toast, not a leftover one.
            ShadowToast.reset();
            list = skinsList(network[0], network[1], "0");
            grid = list.findViewById(R.id.recyclerview);
            // Position 6 holds skin 5, because the ad row at position 4 shifts every later skin
            // down by one. The final assertion on skin 5 depends on this.
            row(grid, 6).itemView.findViewById(R.id.items).performClick();
            Dialog failing = ShadowDialog.getLatestDialog();
            failing.findViewById(R.id.lnr_watch).performClick();
            // The failure is reported as a toast and the dialog is dismissed; the two assertions
            // that follow check both.
            waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(network[0], "Failed to load reward video, try again !", ShadowToast.getTextOfLatestToast());
            assertFalse(network[0], failing.isShowing());
            // The failed attempt must leave skin 5's stored value at -1, untouched by any reward.
            assertEquals(-1, prefs.getSkinLocked(5));
        }
    }

    @Test
    public void homeBannerAndNativeAreasShowOneAdEachAfterEveryResume() throws Exception {
        next(launch(sample()));
        ActivityController<OnestoreMnActv> controller = Robolectric.buildActivity(OnestoreMnActv.class).setup();
        OnestoreMnActv home = controller.get();
        // Two rounds: the first checks the ad areas after creation, the second after a pause and
        // resume. A child count of exactly 1 shows that resuming replaces the banner and native
        // views rather than adding more.
        for (int resume = 0; resume < 2; resume++) {
            // Ad loads are posted to the main looper. Idling runs them so that the shimmer is
            // hidden and the ad views are filled before the checks.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.GONE, home.findViewById(R.id.shimmerBanner).getVisibility());
            ViewGroup banner = home.findViewById(R.id.adView);
            assertEquals(View.VISIBLE, banner.getVisibility());
            assertEquals(1, banner.getChildCount());
            ViewGroup nativeAd = home.findViewById(R.id.native_ad_layout);
            assertEquals(View.VISIBLE, nativeAd.getVisibility());
            assertEquals(1, nativeAd.getChildCount());
            // Pausing and resuming makes the ad areas load again for the next round.
            controller.pause().resume();
        }
    }

    @Test
    public void everyIntervalthNavigationWaitsForTheInterstitial() throws Exception {
        // Uses the sample's interval of 2, which LauncherTest reads back. With that interval the
        // first navigation goes straight through and the second waits for an ad.
        next(launch(sample("AdsController.InterstitialNetwork", "facebook")));
        OnestoreMnActv home = Robolectric.buildActivity(OnestoreMnActv.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // First tap: the count is still below the interval, so the list opens at once.
        home.findViewById(R.id.skinList).performClick();
        assertEquals(OnestoreSknLstActv.class.getName(), next(home).getComponent().getClassName());

        // Second tap reaches the interval. No activity starts yet, and a loading dialog is shown
        // instead.
        home.findViewById(R.id.skinList).performClick();
        assertNull(next(home));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Advancing two seconds of simulated time lets the pending navigation run once the dialog
        // and ad step are done.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(OnestoreSknLstActv.class.getName(), next(home).getComponent().getClassName());
        // Once the interstitial turn is spent the counter is back at 0, so the cycle starts over.
        assertEquals(0, AdManager.adCounter);
    }

    @Test
    public void noMatchingNetworkHidesAdAreasAndNavigatesStraightOn() throws Exception {
        // "none" matches no network, for banner, interstitial and native alike.
        next(launch(sample("AdsController.BannerNetwork", "none", "AdsController.InterstitialNetwork", "none",
                "AdsController.NativeNetwork", "none")));
        OnestoreMnActv home = Robolectric.buildActivity(OnestoreMnActv.class).setup().get();
        // With no network, both ad areas are hidden outright instead of showing a placeholder.
        assertEquals(View.GONE, home.findViewById(R.id.bodyBanner).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.bodyNative).getVisibility());
        // Two taps, so the tap that would reach an interval of 2 is covered too; it still
        // navigates immediately.
        for (int i = 0; i < 2; i++) {
            home.findViewById(R.id.skinList).performClick();
            assertEquals(OnestoreSknLstActv.class.getName(), next(home).getComponent().getClassName());
        }
    }
}
