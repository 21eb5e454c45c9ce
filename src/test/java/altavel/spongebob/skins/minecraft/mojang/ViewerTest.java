/*
 * Checks the skin viewer, OnestoreSknVwAtcv, through its controls. These cover building, launching
 * and deleting an .mcpack, the failure path for an unreachable texture, and the pack's file
 * contents. They also cover the run, speed and rotate toggles, and the background, zoom and guide
 * buttons. Before each test, openViewer() starts a fresh viewer on a texture URL from the local
 * ConfigServer at position 3. open() keeps its controller in a field so tests can drive the
 * lifecycle. entries() unzips a pack into a map from name to bytes for content checks.
 */
package altavel.spongebob.skins.minecraft.mojang;

import static altavel.spongebob.skins.minecraft.mojang.Support.next;
import static altavel.spongebob.skins.minecraft.mojang.Support.row;
import static altavel.spongebob.skins.minecraft.mojang.Support.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import altavel.spongebob.skins.minecraft.mojang.OnestoreActivities.OnestoreSknVwAtcv;
import altavel.spongebob.skins.minecraft.mojang.OnestoreActivities.OnestoreStpActv;
import altavel.spongebob.skins.minecraft.mojang.OnestoreRenderSkins.OnestoreSurfVwGL;

/** The skin viewer, started as the skins list starts it, on a texture served by the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ViewerTest {
    /**
     * The controller of the latest open(). A test that calls open() again replaces it, so the
     * field then drives the newer viewer.
     */
    private ActivityController<OnestoreSknVwAtcv> controller;
    private OnestoreSknVwAtcv viewer;

    @Before
    public void openViewer() throws Exception {
        viewer = open("images/texture_2.png");
    }

    private OnestoreSknVwAtcv open(String texture) throws Exception {
        // Position 3 is zero-based. It shows as 4 on the counter and names the pack 3.mcpack in
        // the tests below.
        Intent intent = new Intent()
                .putExtra(OnestoreSknVwAtcv.textureExtraKey, Support.server().url(texture))
                .putExtra(OnestoreSknVwAtcv.positionExtraKey, 3);
        // setup() runs the lifecycle through resume, so the views exist as soon as the test
        // starts.
        controller = Robolectric.buildActivity(OnestoreSknVwAtcv.class, intent).setup();
        return controller.get();
    }

    private static Map<String, byte[]> entries(File pack) throws Exception {
        Map<String, byte[]> entries = new HashMap<>();
        // Entries are keyed by their path inside the zip, such as "texts/en_US.lang". Each is read
        // whole into memory.
        try (ZipFile zip = new ZipFile(pack)) {
            for (ZipEntry entry : java.util.Collections.list(zip.entries())) {
                try (InputStream in = zip.getInputStream(entry)) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    in.transferTo(out);
                    entries.put(entry.getName(), out.toByteArray());
                }
            }
        }
        return entries;
    }

    private static String text(Map<String, byte[]> entries, String name) {
        // A missing entry gives null from the map, and new String then throws, which fails the
        // test.
        return new String(entries.get(name), StandardCharsets.UTF_8);
    }

    @Test
    public void installBuildsThePackLaunchHandsItToMinecraftDeleteRemovesIt() throws Exception {
        // The counter reads the skins_top string, a space, and position + 1: here 3 + 1 = 4.
        assertEquals(viewer.getString(R.string.skins_top) + " 4", ((TextView) viewer.findViewById(R.id.counter)).getText().toString());
        // Waits until the renderer holds a bitmap decoded from the served texture.
        waitUntil(() -> viewer.renderer.bitmap != null);

        viewer.findViewById(R.id.install_skin).performClick();
        // Install completes asynchronously. The launch/delete row turning visible marks its end,
        // and install_skin is hidden at that point.
        waitUntil(() -> viewer.findViewById(R.id.launch_delete_view).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, viewer.findViewById(R.id.install_skin).getVisibility());
        File pack = new File(viewer.getExternalFilesDir(null), "3.mcpack");
        // For example, en_US under an English, United States default locale. The .lang entry
        // inside the pack is named after this value.
        String locale = Locale.getDefault().getLanguage() + "_" + Locale.getDefault().getCountry();
        Map<String, byte[]> entries = entries(pack);
        assertEquals(java.util.Set.of("manifest.json", "skins.json", "skin_0.png", "texts/" + locale + ".lang",
                "texts/languages.json"), entries.keySet());
        // The path is relative to the working directory. The skin entry must equal the served file
        // byte for byte, so the texture is not re-encoded.
        assertArrayEquals(Files.readAllBytes(new File("stubs/configserver/images/texture_2.png").toPath()),
                entries.get("skin_0.png"));
        // No folder named after the position is left beside the pack.
        assertFalse(new File(viewer.getExternalFilesDir(null), "3").exists());

        viewer.findViewById(R.id.launch_skin).performClick();
        // next() consumes this intent, so the store intent read later is a new one.
        Intent launch = next(viewer);
        assertEquals(Intent.ACTION_VIEW, launch.getAction());
        assertEquals("com.mojang.minecraftpe", launch.getPackage());
        // A content URI with a read grant lets Minecraft open the pack through the app's
        // FileProvider.
        assertEquals("content", launch.getData().getScheme());
        assertEquals("altavel.spongebob.skins.minecraft.mojang.FileProvider", launch.getData().getAuthority());
        assertTrue((launch.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        // Without Minecraft nothing takes the intent: the install dialog goes to the store page.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        viewer.findViewById(R.id.launch_skin).performClick();
        Dialog install = ShadowDialog.getLatestDialog();
        assertTrue(install.isShowing());
        // Switched off again so that the market intent, also unresolvable here, is recorded
        // instead of throwing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        install.findViewById(R.id.install_minecraft).performClick();
        assertEquals("market://details?id=com.mojang.minecraftpe", next(viewer).getDataString());

        viewer.findViewById(R.id.delete_skin).performClick();
        // Confirms the deletion in the dialog that delete_skin opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.delete).performClick();
        assertFalse(pack.exists());
        assertEquals(viewer.getString(R.string.mods_delete_done), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.install_skin).getVisibility());
    }

    @Test
    public void installOfAnUnreachableTextureReportsItAndBuildsNoPack() throws Exception {
        // A texture path the server does not serve.
        OnestoreSknVwAtcv missing = open("images/missing.png");
        // Clears toasts left over from the viewer opened by openViewer, so the wait below cannot
        // match an old toast.
        ShadowToast.reset();
        missing.findViewById(R.id.install_skin).performClick();
        // Any toast ends the wait; the next line checks that it is the failure text.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(missing.getString(R.string.mods_install_failed), ShadowToast.getTextOfLatestToast());
        // getPackFile() names where the pack would go, whether or not one was built.
        assertFalse(missing.getPackFile().exists());
        assertEquals(View.VISIBLE, missing.findViewById(R.id.install_skin).getVisibility());
    }

    @Test
    public void packFilesNameTheSameSkinPackAndLocale() throws Exception {
        // Runs the two build steps directly, without the click-and-download path. writePackFiles
        // must come before zipSkinPack. The arguments become the pack name, the serialize_name,
        // and the skin's display text.
        viewer.writePackFiles("skinPack 4", "pack 4 by robin", "skin 4");
        viewer.zipSkinPack(3);
        Map<String, byte[]> entries = entries(viewer.getPackFile());
        JSONObject manifest = new JSONObject(text(entries, "manifest.json"));
        assertEquals("skinPack 4", manifest.getJSONObject("header").getString("name"));
        // The header and the first module must carry different uuids.
        assertNotEquals(manifest.getJSONObject("header").getString("uuid"),
                manifest.getJSONArray("modules").getJSONObject(0).getString("uuid"));
        JSONObject skins = new JSONObject(text(entries, "skins.json"));
        assertEquals("pack 4 by robin", skins.getString("serialize_name"));
        JSONObject skin = skins.getJSONArray("skins").getJSONObject(0);
        assertEquals("skin_0.png", skin.getString("texture"));
        String locale = new JSONArray(text(entries, "texts/languages.json")).getString(0);
        String lang = text(entries, "texts/" + locale + ".lang");
        // The exact file text: the pack line, a newline, and the skin line keyed by serialize_name
        // plus localization_name from skins.json. There is no trailing newline.
        assertEquals("skinpack.pack 4 by robin=pack 4 by robin\nskin.pack 4 by robin."
                + skin.getString("localization_name") + "=skin 4", lang);
    }

    @Test
    public void runAndSpeedAreNeverBothOn() {
        // "on" is the bar colour and "off" is the controller background. Each button's
        // ColorDrawable colour shows which mode is active.
        int on = viewer.getResources().getColor(R.color.color_bar);
        int off = viewer.getResources().getColor(R.color.color_controller_background);
        viewer.findViewById(R.id.run).performClick();
        assertTrue(viewer.renderer.animator.running);
        assertEquals(on, ((ColorDrawable) viewer.runButton.getBackground()).getColor());

        // Speed switches run off. The viewer's and the renderer's speed flags are both set, so the
        // two stay in step.
        viewer.findViewById(R.id.speed).performClick();
        assertTrue(viewer.speedEnabled && viewer.renderer.speedEnabled && !viewer.running);
        assertEquals(off, ((ColorDrawable) viewer.runButton.getBackground()).getColor());
        assertEquals(on, ((ColorDrawable) viewer.speedButton.getBackground()).getColor());

        // Run switches speed off again, in both places.
        viewer.findViewById(R.id.run).performClick();
        assertTrue(viewer.running && !viewer.speedEnabled && !viewer.renderer.speedEnabled);
        assertEquals(off, ((ColorDrawable) viewer.speedButton.getBackground()).getColor());

        // A second run click while running stops the animator.
        viewer.findViewById(R.id.run).performClick();
        assertFalse(viewer.renderer.animator.running);
    }

    @Test
    public void rotateTurnsTheModelUntilStoppedAndBlocksDragging() {
        viewer.findViewById(R.id.rotate).performClick();
        // idleFor advances the paused looper clock by 90 ms, so rotateRunnable's posts within that
        // window run. After that, the angle must be above -30.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(90));
        int turned = viewer.renderer.rotationAngle;
        assertTrue(turned > -30);
        OnestoreSurfVwGL gl = viewer.findViewById(R.id.surfaceViewGL);
        // A press at x 50 and y 0, with down and event times of 0. It is consumed, but lastX stays
        // 0, so no drag is tracked while rotating.
        assertTrue(gl.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 50, 0, 0)));
        assertEquals(0f, gl.lastX, 0f);

        viewer.findViewById(R.id.rotate).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(90));
        // One 90 ms period after the second click lets any step already posted run. The angle must
        // then stay the same over the next 90 ms.
        int stopped = viewer.renderer.rotationAngle;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(90));
        assertEquals(stopped, viewer.renderer.rotationAngle);

        // Leaving the screen while it turns ends the turning.
        viewer.findViewById(R.id.rotate).performClick();
        // Runs pause, stop and destroy in order. Afterwards the handler must hold no queued
        // rotateRunnable.
        controller.pause().stop().destroy();
        assertFalse(viewer.handler.hasCallbacks(viewer.rotateRunnable));
    }

    @Test
    public void backgroundZoomAndGuide() {
        viewer.findViewById(R.id.background).performClick();
        Dialog backgrounds = ShadowDialog.getLatestDialog();
        RecyclerView list = backgrounds.findViewById(R.id.recyclerview_bg);
        // Four backgrounds are offered, and row 0 is the transparent one.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(viewer.getString(R.string.background_transparent),
                ((TextView) row(list, 0).itemView.findViewById(R.id.bg_tags)).getText().toString());
        // Picking row 2 closes the dialog and shows the background image.
        row(list, 2).itemView.findViewById(R.id.background_item).performClick();
        assertFalse(backgrounds.isShowing());
        assertEquals(View.VISIBLE, viewer.backgroundImage.getVisibility());
        // "transparent" hides the image with INVISIBLE rather than GONE, so it keeps its layout
        // space.
        viewer.setBackgroundImage("transparent");
        assertEquals(View.INVISIBLE, viewer.backgroundImage.getVisibility());

        viewer.findViewById(R.id.zoom).performClick();
        OnestoreSurfVwGL zoom = ShadowDialog.getLatestDialog().findViewById(R.id.surfaceZoom);
        // The zoom dialog has a renderer of its own, already animating.
        assertNotSame(viewer.renderer, zoom.renderer);
        assertTrue(zoom.renderer.animator.running);

        viewer.findViewById(R.id.guide).performClick();
        assertEquals(OnestoreStpActv.class.getName(), next(viewer).getComponent().getClassName());
    }
}
