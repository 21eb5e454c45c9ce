/*
 * Exercises each non-skin screen through its buttons and checks the intents it starts. External
 * links use an implicit view intent: with no handler installed a toast appears, and after
 * Support.installBrowser the URL is opened. A bare package name becomes a store page through the
 * market scheme. Home's rate card and its back button both bring up the rate dialog. The tabs
 * screen holds three fragments whose lists come from the config loaded by launch, and the last
 * test checks that fragments restored after recreation still respond to taps.
 */
package altavel.spongebob.skins.minecraft.mojang;

import static altavel.spongebob.skins.minecraft.mojang.Support.launch;
import static altavel.spongebob.skins.minecraft.mojang.Support.next;
import static altavel.spongebob.skins.minecraft.mojang.Support.row;
import static altavel.spongebob.skins.minecraft.mojang.Support.sample;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import altavel.spongebob.skins.minecraft.mojang.OnestoreActivities.OnestoreActvPrvW;
import altavel.spongebob.skins.minecraft.mojang.OnestoreActivities.OnestoreAppLstActv;
import altavel.spongebob.skins.minecraft.mojang.OnestoreActivities.OnestoreFvActv;
import altavel.spongebob.skins.minecraft.mojang.OnestoreActivities.OnestoreMnActv;
import altavel.spongebob.skins.minecraft.mojang.OnestoreActivities.OnestorePrvActv;
import altavel.spongebob.skins.minecraft.mojang.OnestoreActivities.OnestoreSknLstActv;
import altavel.spongebob.skins.minecraft.mojang.OnestoreActivities.OnestoreSknVwAtcv;
import altavel.spongebob.skins.minecraft.mojang.OnestoreActivities.OnestoreStpActv;
import altavel.spongebob.skins.minecraft.mojang.OnestoreActivities.OnestoreTbActv;
import altavel.spongebob.skins.minecraft.mojang.OnestoreActivities.OnestoreUpdActv;
import app.skins.AdPreferences;
import app.skins.SkinDatabase;
import app.skins.StoreIntents;
import app.ui.AppsFragment;
import app.ui.FavouritesFragment;
import app.ui.SkinsFragment;

/** Consent, guide, update, home, privacy page, more apps and the tabs. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Prefix of the store URI that a package name is turned into; the assertions append the
     * package.
     */
    private static final String MARKET = "market://details?id=";

    /**
     * Returns the class name of the next activity the given screen started.
     */
    private static String started(Activity activity) {
        return next(activity).getComponent().getClassName();
    }

    @Test
    public void consentAcceptStoresPolicyAndOpensGuideExitCloses() {
        OnestorePrvActv consent = Robolectric.buildActivity(OnestorePrvActv.class).setup().get();
        // Back is ignored on consent, so the user has to choose accept or exit.
        consent.onBackPressed();
        assertFalse(consent.isFinishing());
        consent.findViewById(R.id.accept).performClick();
        // Acceptance is saved before navigating, which is what lets the launcher go straight to
        // home later.
        assertTrue(new AdPreferences(consent).getAcceptPolicy());
        assertEquals(OnestoreStpActv.class.getName(), started(consent));
        assertTrue(consent.isFinishing());

        OnestorePrvActv other = Robolectric.buildActivity(OnestorePrvActv.class).setup().get();
        other.findViewById(R.id.exit).performClick();
        assertTrue(other.isFinishing());
        // Exit closes the screen without starting anything.
        assertNull(next(other));
    }

    @Test
    public void consentPrivacyLinkOpensBrowserOrToastsWithout() throws Exception {
        OnestorePrvActv consent = Robolectric.buildActivity(OnestorePrvActv.class).setup().get();
        consent.findViewById(R.id.privacy).performClick();
        // No app can handle the link yet, so the shared noAppMessage toast appears and no activity
        // is recorded.
        assertEquals(StoreIntents.noAppMessage, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Registers a browser so that the same tap now resolves to a view intent.
        Support.installBrowser();
        consent.findViewById(R.id.privacy).performClick();
        Intent browse = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://policy.example/privacy", browse.getDataString());
    }

    @Test
    public void guidePagesThenBringsHomeToFront() {
        OnestoreStpActv guide = Robolectric.buildActivity(OnestoreStpActv.class).setup().get();
        RecyclerView pages = guide.findViewById(R.id.recyclerview);
        // Three intro pages; row 2 is the last one and shows the third title string.
        assertEquals(3, pages.getAdapter().getItemCount());
        TextView title = row(pages, 2).itemView.findViewById(R.id.intro_title);
        assertEquals(guide.getString(R.string.intro_title_3), title.getText().toString());
        // The first two Next taps only move between pages. A second of idling lets the scroll
        // settle before confirming that nothing has started.
        for (int i = 0; i < 2; i++) {
            guide.findViewById(R.id.next).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertNull(shadowOf(guide).peekNextStartedActivity());
        }
        // Next on the last page opens home and closes the guide.
        guide.findViewById(R.id.next).performClick();
        Intent home = next(guide);
        assertEquals(OnestoreMnActv.class.getName(), home.getComponent().getClassName());
        // REORDER_TO_FRONT brings an existing home instance forward instead of stacking a new one
        // on top.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0);
        assertTrue(guide.isFinishing());
    }

    @Test
    public void updateButtonOpensWebLinkOrStorePage() throws Exception {
        Support.installBrowser();
        // The same button is given two kinds of EXTRA_UPDATE: a web URL is opened directly, and a
        // package name becomes a market URI.
        OnestoreUpdActv web = Robolectric.buildActivity(OnestoreUpdActv.class,
                new Intent().putExtra("EXTRA_UPDATE", "https://apps.example/new-version")).setup().get();
        web.findViewById(R.id.update).performClick();
        assertEquals("https://apps.example/new-version",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());

        OnestoreUpdActv store = Robolectric.buildActivity(OnestoreUpdActv.class,
                new Intent().putExtra("EXTRA_UPDATE", "com.example.newapp")).setup().get();
        store.findViewById(R.id.update).performClick();
        assertEquals(MARKET + "com.example.newapp",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    @Test
    public void homeCardsOpenTheirScreensAndRateDialogOpensStoreFromFourStars() {
        OnestoreMnActv home = Robolectric.buildActivity(OnestoreMnActv.class).setup().get();
        // Each card starts its own screen. The checks run in sequence, so each one sees only the
        // launch from the card just tapped.
        home.findViewById(R.id.skinList).performClick();
        assertEquals(OnestoreSknLstActv.class.getName(), started(home));
        home.findViewById(R.id.favouriteList).performClick();
        assertEquals(OnestoreFvActv.class.getName(), started(home));
        home.findViewById(R.id.moreApps).performClick();
        assertEquals(OnestoreAppLstActv.class.getName(), started(home));
        home.findViewById(R.id.privacy).performClick();
        assertEquals(OnestoreActvPrvW.class.getName(), started(home));

        home.findViewById(R.id.rate).performClick();
        Dialog rate = ShadowDialog.getLatestDialog();
        RatingBar bar = rate.findViewById(R.id.ratingBar);
        // Calls the listener directly as a user change. Three stars keep the dialog open and start
        // nothing.
        bar.getOnRatingBarChangeListener().onRatingChanged(bar, 3f, true);
        assertTrue(rate.isShowing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Four stars is the threshold: the dialog closes and this app's store page opens.
        bar.getOnRatingBarChangeListener().onRatingChanged(bar, 4f, true);
        assertFalse(rate.isShowing());
        assertEquals(MARKET + home.getPackageName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    @Test
    public void homeBackShowsRateDialogWithExit() {
        OnestoreMnActv home = Robolectric.buildActivity(OnestoreMnActv.class).setup().get();
        // Back does not finish home. It shows the rate dialog, whose cancel button reads as an
        // exit.
        home.onBackPressed();
        Dialog rate = ShadowDialog.getLatestDialog();
        TextView exit = rate.findViewById(R.id.rate_cancel);
        assertEquals(home.getString(R.string.rate_exit_2), exit.getText().toString());
        assertFalse(home.isFinishing());
        // Only that button finishes the activity.
        exit.performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void privacyPageLoadsThePolicyAndBackCloses() {
        OnestoreActvPrvW page = Robolectric.buildActivity(OnestoreActvPrvW.class).setup().get();
        WebView web = page.findViewById(R.id.web_view);
        // The policy URL is loaded straight into the page's WebView.
        assertEquals("https://policy.example/privacy", shadowOf(web).getLastLoadedUrl());
        page.findViewById(R.id.back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void moreAppsInstallOpensWebLinkStorePageOrRatesThisApp() throws Exception {
        launch(sample());
        Support.installBrowser();
        OnestoreAppLstActv apps = Robolectric.buildActivity(OnestoreAppLstActv.class).setup().get();
        RecyclerView list = apps.findViewById(R.id.recyclerview);
        assertEquals(3, list.getAdapter().getItemCount());
        // The three config apps carry a web link, a package name and an empty link, in that order.
        // The empty one opens this app's own store page.
        String[] expected = {"https://apps.example/skins-editor", MARKET + "com.example.maps",
                MARKET + apps.getPackageName()};
        for (int i = 0; i < 3; i++) {
            row(list, i).itemView.findViewById(R.id.install).performClick();
            assertEquals(expected[i], shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        }
        TextView downloads = row(list, 0).itemView.findViewById(R.id.app_download);
        assertEquals("10K Downloads", downloads.getText().toString());
    }

    @Test
    public void tabsShowSkinsFavouritesAndApps() throws Exception {
        launch(sample());
        OnestoreTbActv tabs = Robolectric.buildActivity(OnestoreTbActv.class).setup().get();
        ViewPager pager = tabs.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        // Moving to the last page and idling makes sure all three fragments have been added to the
        // fragment manager.
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        Class<?>[] pages = {SkinsFragment.class, FavouritesFragment.class, AppsFragment.class};
        // Expected rows per page: 11 for skins (nine skins plus two ad rows), 3 for apps, and -1
        // to skip the favourites page.
        int[] rows = {11, -1, 3};
        for (Fragment fragment : tabs.getSupportFragmentManager().getFragments()) {
            // Fragments are matched by class rather than by their position in the manager's list.
            int page = java.util.Arrays.asList(pages).indexOf(fragment.getClass());
            assertTrue(page >= 0);
            if (rows[page] >= 0) {
                RecyclerView list = fragment.getView().findViewById(R.id.recyclerview);
                assertEquals(rows[page], list.getAdapter().getItemCount());
            }
        }
        assertEquals(3, tabs.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void tabsRecreatedByTheSystemStillOpenSkinsAndFavourites() throws Exception {
        launch(sample());
        // Saves one favourite at index 3, so the favourites page has a row to tap after
        // recreation.
        new SkinDatabase(RuntimeEnvironment.getApplication()).insertSkin("preview", "texture", 3);
        // recreate() tears the activity down and rebuilds it, with fragments restored by the
        // fragment manager from saved state.
        OnestoreTbActv tabs = Robolectric.buildActivity(OnestoreTbActv.class).setup().recreate().get();
        ViewPager pager = tabs.findViewById(R.id.viewpager);
        for (int page = 0; page < 2; page++) {
            pager.setCurrentItem(page);
            shadowOf(Looper.getMainLooper()).idle();
            Fragment fragment = tabs.getSupportFragmentManager().getFragments().get(page);
            RecyclerView list = fragment.getView().findViewById(R.id.recyclerview);
            row(list, 0).itemView.findViewById(R.id.items).performClick();
            Intent viewer = next(tabs);
            assertEquals(OnestoreSknVwAtcv.class.getName(), viewer.getComponent().getClassName());
            // Skins row 0 is skin 0, and favourites row 0 is the saved skin 3, so the position
            // extra is 0 and then 3.
            assertEquals(page == 0 ? 0 : 3, viewer.getIntExtra(OnestoreSknVwAtcv.positionExtraKey, -1));
        }
    }
}
