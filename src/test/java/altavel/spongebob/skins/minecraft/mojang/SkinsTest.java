/*
 * Covers the skins grid and the favourites screen using the sample config's nine skins. Every test
 * starts from a fresh launch and list screen, with the static AdManager counter zeroed so that no
 * test's taps follow another's count. The grid puts a two-span ad row after every four skins, so
 * list positions differ from config indexes. Favourites live in SkinDatabase and are shown by the
 * favourites screen.
 */
package altavel.spongebob.skins.minecraft.mojang;

import static altavel.spongebob.skins.minecraft.mojang.Support.launch;
import static altavel.spongebob.skins.minecraft.mojang.Support.next;
import static altavel.spongebob.skins.minecraft.mojang.Support.row;
import static altavel.spongebob.skins.minecraft.mojang.Support.sample;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import altavel.spongebob.skins.minecraft.mojang.OnestoreActivities.OnestoreFvActv;
import altavel.spongebob.skins.minecraft.mojang.OnestoreActivities.OnestoreSknLstActv;
import altavel.spongebob.skins.minecraft.mojang.OnestoreActivities.OnestoreSknVwAtcv;
import altavel.spongebob.skins.minecraft.mojang.OnestoreActivities.OnestoreSpActv;
import app.ads.ui.AdManager;
import app.skins.SkinDatabase;
import models.SkinItem;

/** The skins list and the favourites screen. */
@RunWith(RobolectricTestRunner.class)
public class SkinsTest {
    private OnestoreSknLstActv list;
    private RecyclerView grid;

    @Before
    public void openList() throws Exception {
        AdManager.adCounter = 0;
        next(launch(sample()));
        list = Robolectric.buildActivity(OnestoreSknLstActv.class).setup().get();
        grid = list.findViewById(R.id.recyclerview);
    }

    @Test
    public void nineSkinsGiveElevenRowsWithFullWidthAdRowsAfterEveryFour() {
        // Skins 0 to 3 fill positions 0 to 3, an ad row sits at 4, skins 4 to 7 fill 5 to 8, and
        // another ad row sits at 9. Skin 8 ends the list at position 10, giving 11 rows.
        assertEquals(11, grid.getAdapter().getItemCount());
        GridLayoutManager.SpanSizeLookup spans = ((GridLayoutManager) grid.getLayoutManager()).getSpanSizeLookup();
        for (int position = 0; position < 11; position++) {
            boolean ad = position == 4 || position == 9;
            // View type 1 marks an ad row, which spans both grid columns; a skin row takes one.
            assertEquals(ad ? 1 : 0, grid.getAdapter().getItemViewType(position));
            assertEquals(ad ? 2 : 1, spans.getSpanSize(position));
        }
    }

    @Test
    public void favouriteToggleStoresTheSkinAndFavouritesShowIt() {
        // Position 1 is skin 1. Its star stores the skin, and the later index check confirms that
        // the config index is what gets saved.
        View star = row(grid, 1).itemView.findViewById(R.id.favourite);
        star.performClick();
        assertEquals(1, new SkinDatabase(list).getAllSkins().size());
        // Created after the insert, so its list includes the new favourite.
        OnestoreFvActv favourites = Robolectric.buildActivity(OnestoreFvActv.class).setup().get();
        RecyclerView saved = favourites.findViewById(R.id.recyclerview);
        assertEquals(1, saved.getAdapter().getItemCount());
        assertEquals(1, new SkinDatabase(list).getAllSkins().get(0).getIndex());

        // A second tap on the same star removes the entry and leaves the table empty.
        row(grid, 1).itemView.findViewById(R.id.favourite).performClick();
        assertTrue(new SkinDatabase(list).getAllSkins().isEmpty());
    }

    @Test
    public void unlockedSkinOpensViewerWithTextureAndIndex() {
        // Position 5 holds skin 4, the first skin after the ad row. The viewer therefore receives
        // skin 4's texture and index 4.
        row(grid, 5).itemView.findViewById(R.id.items).performClick();
        Intent viewer = next(list);
        assertEquals(OnestoreSknVwAtcv.class.getName(), viewer.getComponent().getClassName());
        SkinItem skin = OnestoreSpActv.skinItems.get(4);
        assertEquals(skin.getTexture(), viewer.getStringExtra(OnestoreSknVwAtcv.textureExtraKey));
        assertEquals(4, viewer.getIntExtra(OnestoreSknVwAtcv.positionExtraKey, -1));
    }

    @Test
    public void lockedSkinOpensRewardDialogInsteadOfViewer() {
        RecyclerView.ViewHolder locked = row(grid, 2);
        // The lock badge is visible, and the tap opens the reward dialog with its watch button
        // clickable instead of starting the viewer.
        assertEquals(View.VISIBLE, locked.itemView.findViewById(R.id.locked).getVisibility());
        locked.itemView.findViewById(R.id.items).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.lnr_watch).isClickable());
        assertNull(next(list));
    }

    @Test
    public void favouritesOpenDeleteAndShowEmptyView() {
        SkinDatabase db = new SkinDatabase(RuntimeEnvironment.getApplication());
        // With no favourites saved, the empty view is shown.
        OnestoreFvActv empty = Robolectric.buildActivity(OnestoreFvActv.class).setup().get();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.empty).getVisibility());

        SkinItem first = OnestoreSpActv.skinItems.get(0);
        SkinItem second = OnestoreSpActv.skinItems.get(3);
        // Stored under config indexes 0 and 3 with their real URLs, so the rows can be checked
        // against the config.
        db.insertSkin(first.getPreview(), first.getTexture(), 0);
        db.insertSkin(second.getPreview(), second.getTexture(), 3);
        OnestoreFvActv favourites = Robolectric.buildActivity(OnestoreFvActv.class).setup().get();
        RecyclerView saved = favourites.findViewById(R.id.recyclerview);
        assertEquals(View.GONE, favourites.findViewById(R.id.empty).getVisibility());
        assertEquals(2, saved.getAdapter().getItemCount());

        // Row 1 is the second insert, so the viewer receives skin 3's texture and position.
        row(saved, 1).itemView.findViewById(R.id.items).performClick();
        Intent viewer = next(favourites);
        assertEquals(second.getTexture(), viewer.getStringExtra(OnestoreSknVwAtcv.textureExtraKey));
        assertEquals(3, viewer.getIntExtra(OnestoreSknVwAtcv.positionExtraKey, -1));

        row(saved, 0).itemView.findViewById(R.id.delete).performClick();
        // Looked up again after the delete, so the count reflects the redrawn list.
        saved = favourites.findViewById(R.id.recyclerview);
        assertEquals(1, saved.getAdapter().getItemCount());
        // Removing the last favourite replaces the list with the empty view and leaves the
        // database empty.
        row(saved, 0).itemView.findViewById(R.id.delete).performClick();
        assertEquals(View.VISIBLE, favourites.findViewById(R.id.empty).getVisibility());
        assertEquals(View.GONE, saved.getVisibility());
        assertTrue(db.getAllSkins().isEmpty());
    }
}
