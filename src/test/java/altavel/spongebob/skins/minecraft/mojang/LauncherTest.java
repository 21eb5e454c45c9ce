/*
 * Runs the launcher activity against a config served by the test server and checks where it goes
 * next. A successful parse fills the static skin and app lists and stores the ad settings in
 * AdPreferences before a destination is chosen. The destination is consent, or home once the
 * policy has been accepted, or the update screen when the redirect is on. A parse failure is shown
 * as a toast, but the app still moves on with empty lists. When the config asks for an ad at
 * start, navigation waits for both the splash pause and the interstitial.
 */
package altavel.spongebob.skins.minecraft.mojang;

import static altavel.spongebob.skins.minecraft.mojang.Support.launch;
import static altavel.spongebob.skins.minecraft.mojang.Support.next;
import static altavel.spongebob.skins.minecraft.mojang.Support.sample;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import altavel.spongebob.skins.minecraft.mojang.OnestoreActivities.OnestoreMnActv;
import altavel.spongebob.skins.minecraft.mojang.OnestoreActivities.OnestorePrvActv;
import altavel.spongebob.skins.minecraft.mojang.OnestoreActivities.OnestoreSpActv;
import altavel.spongebob.skins.minecraft.mojang.OnestoreActivities.OnestoreUpdActv;
import app.skins.AdPreferences;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    /**
     * Reads the same shared preferences the launcher writes, so the stored ad settings can be
     * asserted directly.
     */
    private final AdPreferences prefs = new AdPreferences(RuntimeEnvironment.getApplication());

    @Test
    public void servedConfigFillsListsAndAdSettingsThenOpensConsent() throws Exception {
        OnestoreSpActv launcher = launch(sample());
        assertEquals(OnestorePrvActv.class.getName(), next(launcher).getComponent().getClassName());
        // Finishing takes the launcher off the back stack once the next screen has started.
        assertTrue(launcher.isFinishing());
        assertEquals(9, OnestoreSpActv.skinItems.size());
        // Index 2 is locked in the sample config; AdsTest and SkinsTest rely on this skin being
        // the locked one.
        assertTrue(OnestoreSpActv.skinItems.get(2).isLocked());
        // The stored texture is a full URL on the test server, ready to load as is.
        assertEquals(Support.server.url("images/texture_2.png"), OnestoreSpActv.skinItems.get(1).getTexture());
        assertEquals(3, OnestoreSpActv.appItems.size());
        assertEquals("admob", prefs.getBannerNetwork());
        assertEquals("unity", prefs.getRewardNetwork());
        // AdsTest relies on this interval of 2 to make the second navigation wait for an
        // interstitial.
        assertEquals(2, prefs.getAdInterval());
    }

    @Test
    public void acceptedPolicyOpensHome() throws Exception {
        // Set before launching, because the launcher reads it when choosing the next screen.
        prefs.setAcceptPolicy(true);
        assertEquals(OnestoreMnActv.class.getName(), next(launch(sample())).getComponent().getClassName());
    }

    @Test
    public void redirectOpensUpdateScreenWithTheLink() throws Exception {
        OnestoreSpActv launcher = launch(sample("AppRedirect.status", true));
        Intent intent = next(launcher);
        assertEquals(OnestoreUpdActv.class.getName(), intent.getComponent().getClassName());
        // The redirect link travels in the EXTRA_UPDATE extra, where the update screen's button
        // reads it.
        assertEquals("https://apps.example/new-version", intent.getStringExtra("EXTRA_UPDATE"));
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void unreadableConfigIsReportedAndTheAppGoesOnWithEmptyLists() throws Exception {
        // The input is not JSON at all. The error is toasted, the lists stay empty, and consent
        // still opens.
        OnestoreSpActv launcher = launch("this is not json");
        assertTrue(ShadowToast.getTextOfLatestToast().length() > 0);
        assertEquals(OnestorePrvActv.class.getName(), next(launcher).getComponent().getClassName());
        assertTrue(OnestoreSpActv.skinItems.isEmpty());
        assertTrue(OnestoreSpActv.appItems.isEmpty());
    }

    @Test
    public void missingRedirectLinkFailsTheParse() throws Exception {
        // Renaming a single key is enough to fail the whole parse, and the error message names the
        // key that is missing.
        String config = sample().replace("\"redirect_link\"", "\"link\"");
        launch(config);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("redirect_link"));
    }

    @Test
    public void adInStartWaitsForTheSplashAndTheInterstitial() throws Exception {
        // Built by hand instead of through launch so the test can advance the clock step by step
        // from the start.
        Support.server().config = sample("AdsController.showAdInStart", true,
                "AdsController.InterstitialNetwork", "facebook");
        OnestoreSpActv.configUrl = Support.server.url("config.json");
        OnestoreSpActv launcher = Robolectric.buildActivity(OnestoreSpActv.class).setup().get();
        // Waits until the config has been stored, so the splash timing is counted from a known
        // point.
        Support.waitUntil(() -> prefs.getShowAdInStart());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(launcher).peekNextStartedActivity());
        // splash pause, then the loading dialog before the interstitial
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // After six simulated seconds in total, consent has started and the launcher has finished.
        assertEquals(OnestorePrvActv.class.getName(), next(launcher).getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }
}
