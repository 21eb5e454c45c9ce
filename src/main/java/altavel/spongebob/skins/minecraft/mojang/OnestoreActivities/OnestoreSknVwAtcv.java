/*
 * Previews one skin texture on an OpenGL surface, with run, speed and auto-rotate controls, a
 * background picker and a full-screen zoom dialog, and turns the texture into a Minecraft skin
 * pack. onCreate reads the skin index and texture path from the launching intent, loads the
 * texture through Glide into the renderer, and shows either the install card or the launch/delete
 * actions, depending on whether `<index>.mcpack` exists in the app's external files directory.
 * Installing writes manifest.json, skins.json and the language files into a folder named after the
 * index, zips that folder into the .mcpack beside it, and deletes the folder. selectedIndex fixes
 * every file path used, and the running, speedEnabled and rotating flags track which renderer
 * animations are active.
 */
package altavel.spongebob.skins.minecraft.mojang.OnestoreActivities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.ui.AdManager;
import app.skins.FileDownloadTask;
import app.skins.StoreIntents;
import app.ui.adapter.BackgroundAdapter;

import app.ui.listener.BackgroundSelectListener;
import listeners.DownloadListener;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import render.SkinRenderer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import altavel.spongebob.skins.minecraft.mojang.OnestoreRenderSkins.OnestoreSurfVwGL;
import altavel.spongebob.skins.minecraft.mojang.R;

public class OnestoreSknVwAtcv extends AppCompatActivity {
    /**
     * Main-looper handler that carries the auto-rotation loop; stopRotation removes pending ticks
     * from this same handler.
     */
    public final Handler handler = new Handler();
    public AdManager adManager;
    /**
     * Intent extra keys the caller must use: the position defaults to 0 when absent, and the
     * texture path is passed to Glide as is.
     */
    public static String positionExtraKey = "EXTRA_POSITION_SKIN";
    public static String textureExtraKey = "EXTRA_TEXTURE_SKIN";
    public OnestoreSurfVwGL glView;
    public SkinRenderer renderer;
    /**
     * Current auto-rotation angle in degrees, starting at -30 and advanced 0.5 per tick by
     * rotateRunnable.
     */
    public float rotation = -30.0F;
    public boolean rotating = false;
    /**
     * running and speedEnabled are kept mutually exclusive by toggleRun and toggleSpeed, since
     * both drive the same renderer animator.
     */
    public boolean running = false;
    public boolean speedEnabled = false;
    /**
     * Zero-based skin position that names the working folder, the .mcpack file and (plus one) the
     * displayed counter and pack names.
     */
    public int selectedIndex;
    public String texturePath;
    public LinearLayout runButton;
    public TextView runText;
    public ImageView runIcon;
    public LinearLayout speedButton;
    public TextView speedText;
    public ImageView speedIcon;
    public LinearLayout rotateButton;
    public TextView rotateText;
    public ImageView rotateIcon;
    public ImageView backgroundImage;
    public ImageView skinCacheImage;
    public LinearLayout launchDeleteView;
    public CardView installSkinCard;
    public RelativeLayout launchSkinView;
    public RelativeLayout deleteSkinView;
    public ProgressBar progressBar;
    /**
     * Last texture Glide decoded; kept so the zoom dialog and onResume can hand it to a renderer
     * without reloading.
     */
    public Bitmap skinBitmap;
    /**
     * Click handlers wired in onCreate; each plays the press animation first and then delegates to
     * the matching toggle or dialog.
     */
    private void onRunClick(View v) {
        StoreIntents.animatePress(v);
        toggleRun();
    }

    private void onSpeedClick(View v) {
        StoreIntents.animatePress(v);
        toggleSpeed();
    }

    private void onRotateClick(View v) {
        StoreIntents.animatePress(v);
        toggleRotation();
    }

    private void onBackgroundClick(View v) {
        StoreIntents.animatePress(v);
        showBackgroundDialog();
    }

    private void onZoomClick(View v) {
        StoreIntents.animatePress(v);
        showZoomDialog();
    }

    private void onGuideClick(View v) {
        StoreIntents.animatePress(v);
        startActivity(new Intent(getApplicationContext(), OnestoreStpActv.class));
    }

    private void onBackClick(View v) {
        StoreIntents.animatePress(v);
        finish();
    }

    /**
     * Recursively writes every regular file under folder as a zip entry, naming it by the path
     * that follows the first basePathLength characters and the separator after them. For example,
     * with a base path of length 10 and a file at that base plus "/texts/en_US.lang", the entry
     * becomes "texts/en_US.lang". Empty subfolders produce no entries.
     */
    public final void addFilesToZip(ZipOutputStream zos, File folder, int basePathLength) throws IOException {
        File[] files = folder.listFiles();
        // listFiles returns null for a non-directory or on an I/O error, and this folder is then
        // skipped silently.
        if (files == null) return;

        for (File file : files) {
            if (file.isDirectory()) {
                // The same basePathLength is passed down, so nested files keep their subfolder
                // prefix in the entry name.
                addFilesToZip(zos, file, basePathLength);
            } else {
                byte[] data = new byte[2048];

                String filePath = file.getPath();
                // The extra 1 drops the path separator so entry names are relative, not rooted.
                String zipEntryName = filePath.substring(basePathLength + 1);

                FileInputStream fi = new FileInputStream(filePath);
                BufferedInputStream origin = new BufferedInputStream(fi, data.length);

                ZipEntry entry = new ZipEntry(zipEntryName);
                // The entry keeps the file's modification time so the archive reflects when each
                // descriptor was written.
                entry.setTime(file.lastModified());
                zos.putNextEntry(entry);

                int count;
                // Copies in 2048-byte chunks until read returns -1 at end of file.
                while ((count = origin.read(data, 0, data.length)) != -1) {
                    zos.write(data, 0, count);
                }

                origin.close();
                zos.closeEntry();
            }
        }
    }

    /**
     * Builds the background choices shown in the picker: a "transparent" option first, then each
     * file name under the assets "background" folder.
     */
    public final List<String> getBackgroundNames() {
        List<String> names = new ArrayList<>();
        try {
            String[] list = getAssets().list("background");
            // "transparent" is added only after the asset listing succeeds, so a failed listing
            // returns an empty list.
            names.add("transparent");
            names.addAll(Arrays.asList(list));
        } catch (IOException ignored) {
        }
        return names;
    }

    @SuppressLint("InflateParams")
    public final void showBackgroundDialog() {
        // The dialog is not cancelable, so it closes only through the close icon or by picking a
        // background.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.popAlert);
        @SuppressLint("InflateParams")
        LayoutInflater inflater = getLayoutInflater();
        @SuppressLint("InflateParams")
        View dialogView = inflater.inflate(R.layout.dialog_background, null);

        builder.setView(dialogView);
        builder.setCancelable(false);

        AlertDialog dialog = builder.create();

        // Showing a dialog on a finishing activity would fail, so it is shown only while the
        // activity is alive; the window background is cleared so the custom layout's own shape is
        // visible.
        if (!OnestoreSknVwAtcv.this.isFinishing()) {
            dialog.show();
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }

        ImageView close = dialogView.findViewById(R.id.close);
        RecyclerView recyclerView = dialogView.findViewById(R.id.recyclerview_bg);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        BackgroundAdapter backgroundAdapter = new BackgroundAdapter(this, getBackgroundNames());
        recyclerView.setAdapter(backgroundAdapter);

        backgroundAdapter.setListener(new BackgroundSelectListener() {
            @Override
            public void onBackgroundSelected(View v, String path, int position) {
                if (!OnestoreSknVwAtcv.this.isFinishing()) {
                    // Applies the chosen entry and then closes the picker; setBackgroundImage
                    // treats "transparent" specially.
                    setBackgroundImage(path);
                    dialog.dismiss();
                }
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!OnestoreSknVwAtcv.this.isFinishing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Deletes the pack, closes the dialog, and then shows an interstitial with no callback.
     */
    private void confirmDelete(AlertDialog dialog, View v) {
        if (!isFinishing()) {
            deleteSkinPack();
            dialog.cancel();
            adManager.showAd(null, false);
        }
    }

    private void cancelDeleteDialog(AlertDialog dialog, View v) {
        if (!isFinishing()) {
            dialog.cancel();
        }
    }

    /**
     * Confirmation dialog for removing the installed pack; the delete button runs confirmDelete
     * and cancel just closes it.
     */
    public final void showDeleteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.popAlert);
        LayoutInflater inflater = getLayoutInflater();
        @SuppressLint("InflateParams")
        View dialogView = inflater.inflate(R.layout.dialog_delete, null);
        builder.setView(dialogView);
        builder.setCancelable(false);

        AlertDialog dialog = builder.create();

        if (!OnestoreSknVwAtcv.this.isFinishing()) {
            dialog.show();
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }

        dialogView.findViewById(R.id.delete).setOnClickListener(v -> confirmDelete(dialog, v));
        dialogView.findViewById(R.id.cancel).setOnClickListener(v -> cancelDeleteDialog(dialog, v));
    }

    /**
     * Offered when launching the pack fails; its install button opens the store page for the
     * Minecraft package.
     */
    public final void showInstallDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.popAlert);
        LayoutInflater inflater = getLayoutInflater();
        @SuppressLint("InflateParams")
        View dialogView = inflater.inflate(R.layout.dialog_minecraft_install, null);

        builder.setView(dialogView);
        builder.setCancelable(false);

        AlertDialog dialog = builder.create();

        if (!OnestoreSknVwAtcv.this.isFinishing()) {
            dialog.show();
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
        CardView installMinecraft = dialogView.findViewById(R.id.install_minecraft);

        installMinecraft.setOnClickListener(v -> installMinecraft(dialog, v));
        dialogView.findViewById(R.id.exit).setOnClickListener(v -> cancelInstallDialog(dialog, v));
    }

    private void installMinecraft(AlertDialog dialog, View v) {
        if (!isFinishing()) {
            dialog.cancel();
            StoreIntents.openPlayStoreApp(getApplicationContext(), "com.mojang.minecraftpe");
        }
    }

    private void cancelInstallDialog(AlertDialog dialog, View v) {
        if (!isFinishing()) {
            dialog.cancel();
        }
    }

    /**
     * Writes skins.json into the index folder and the language files into its "texts" subfolder.
     * getExternalFilesDir creates that subfolder when needed. Write errors are only printed, so a
     * failure leaves the descriptors partly written.
     */
    public final void writeSkinFiles(String packageName, String skinName) {
        try {
            Writer skinsJsonWriter = new FileWriter(getExternalFile("skins.json"));
            skinsJsonWriter.write(buildSkinsJson(packageName, skinName));
            skinsJsonWriter.flush();
            skinsJsonWriter.close();

            String language = Locale.getDefault().getLanguage();
            String country = Locale.getDefault().getCountry();
            // The locale tag is language plus "_" plus country, such as "en_US"; a locale without
            // a country gives "en_".
            String locale = language + "_" + country;

            // The .lang file is named after the device locale, and languages.json lists only that
            // locale, so the two always agree.
            File languageFile = new File(getExternalFilesDir(selectedIndex + "/texts"), locale + ".lang");
            Writer textWriter = new FileWriter(languageFile);
            textWriter.write(buildLangText(packageName, skinName));
            textWriter.flush();
            textWriter.close();

            File languagesJsonFile = new File(getExternalFilesDir(selectedIndex + "/texts"), "languages.json");
            Writer languagesJsonWriter = new FileWriter(languagesJsonFile);
            languagesJsonWriter.write(buildLanguagesJson(locale));
            languagesJsonWriter.flush();
            languagesJsonWriter.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a full-screen dialog with a second renderer and GL surface, independent of the main
     * preview, which animates the loaded skin continuously.
     */
    public final void showZoomDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.FullView);
        @SuppressLint("InflateParams")
        LayoutInflater inflater = getLayoutInflater();
        @SuppressLint("InflateParams")
        View dialogView = inflater.inflate(R.layout.dialog_zoom, null);
        builder.setView(dialogView);
        builder.setCancelable(false);

        AlertDialog dialog = builder.create();

        if (!OnestoreSknVwAtcv.this.isFinishing()) {
            dialog.show();
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }

        SkinRenderer zoomRenderer = new SkinRenderer(getApplicationContext(), R.drawable.textr, false);
        OnestoreSurfVwGL zoomView = dialogView.findViewById(R.id.surfaceZoom);
        // EGL config of 8 bits each for red, green, blue and alpha, a 16-bit depth buffer and no
        // stencil; with the RGBA_8888 holder format this gives the surface an alpha channel.
        zoomView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        zoomView.getHolder().setFormat(PixelFormat.RGBA_8888);
        // Both Z-order calls place the GL surface above the dialog window so the model is drawn
        // over the layout.
        zoomView.setZOrderMediaOverlay(true);
        zoomView.setZOrderOnTop(true);
        zoomView.bindRenderer(zoomRenderer, getDensity());
        zoomView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
        zoomView.requestRender();

        // Before Glide has delivered the texture, the zoom renderer keeps whatever it was
        // constructed with.
        if (skinBitmap != null) {
            zoomRenderer.setBitmap(skinBitmap);
        }

        // Starts the zoom renderer's animation regardless of the main preview's run or speed
        // state.
        zoomRenderer.animator.setRunning(true);
        @SuppressLint("CutPasteId") View close = dialogView.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!OnestoreSknVwAtcv.this.isFinishing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Removes the installed .mcpack and returns the screen to the install card; when no pack
     * exists, it only shows the failure toast.
     */
    public final void deleteSkinPack() {
        if (getPackFile().exists()) {
            //noinspection ResultOfMethodCallIgnored
            getPackFile().delete();

            String deleteToast = getString(R.string.mods_delete_done);

            StoreIntents.showToast(getApplicationContext(), deleteToast);
            showInstallView();

        } else {
            StoreIntents.showToast(getApplicationContext(), getString(R.string.mods_delete_failed));
        }
    }

    // Downloads the skin texture, writes the pack descriptors and zips them into an .mcpack
    public final void exportSkinPack() {
        // The task's target is skin_0.png in the index folder, the file name that buildSkinsJson
        // references. Its completion callback is what writes the descriptors and zips the folder.
        FileDownloadTask downloadTask = new FileDownloadTask(texturePath, getExternalFile("skin_0.png"));

        downloadTask.setListener(new DownloadListener() {
            @Override
            public void onDownloadFailed(String result) {
                StoreIntents.showToast(getApplicationContext(), getString(R.string.mods_install_failed));
            }

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onDownloadComplete(String fileName, String pngPath) {
                try {
                    // With selectedIndex 2, getPackName returns "3", so the manifest name is
                    // "skinPack 3" and the skin name is "skin 3".
                    writePackFiles("skinPack " + getPackName(),
                            "pack " + getPackName() + " by robin",
                            "skin " + getPackName());

                    // Any exception while writing or zipping is swallowed, so on failure the
                    // install card stays visible.
                    zipSkinPack(selectedIndex);

                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Writes manifest.json first and then the skin and language files, all into the same index
     * folder that zipSkinPack later archives.
     */
    public final void writePackFiles(String packMetaName, String packageName, String skinName) {
        writeManifest(packMetaName);
        writeSkinFiles(packageName, skinName);
    }

    public final void writeManifest(String packName) {
        @SuppressLint("WrongThread") Writer manifestWriter;
        try {
            manifestWriter = new FileWriter(getExternalFile("manifest.json"));
            manifestWriter.write(buildManifest(packName));
            manifestWriter.flush();
            manifestWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Two fresh random UUIDs are generated on every call, one for the header and one for the
     * skin_pack module, so each export gets a new pack identity. The names are concatenated into
     * the JSON without escaping.
     */
    public final String buildManifest(String packName) {
        return "{\n" +
                "\"header\": {\n" +
                "\"name\": \"" + packName + "\",\n" +
                "\"version\": [1, 0, 0],\n" +
                "\"uuid\": \"" + UUID.randomUUID().toString() + "\"\n" +
                "},\n" +
                "\"modules\": [\n" +
                " {\n" +
                "\"version\": [1, 0, 0],\n" +
                "\"type\": \"skin_pack\",\n" +
                "\"uuid\": \"" + UUID.randomUUID().toString() + "\"\n" +
                "}\n" +
                "],\n" +
                "\"format_version\": 1\n" +
                "}";
    }

    /**
     * Reads an asset as UTF-8, sizing the buffer from available() and issuing a single read; on
     * IOException it returns the literal text "null", which then appears as the description.
     */
    public String readAssetText(String assetPath) {
        try {
            InputStream input = getAssets().open(assetPath);
            byte[] buffer = new byte[input.available()];
            input.read(buffer);
            input.close();
            return new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException ignored) {
        }
        return "null";
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All views below must be looked up before loadSkinImage, which uses progressBar and
        // skinCacheImage.
        setContentView(R.layout.onestore_actv_skn_vw);

        // The interstitial is loaded here so it is ready for the install and delete actions that
        // call showAd.
        adManager = new AdManager(OnestoreSknVwAtcv.this);
        adManager.loadInterstitial();

        selectedIndex = getIntent().getIntExtra(positionExtraKey, 0);
        texturePath = getIntent().getStringExtra(textureExtraKey);
        TextView counter = findViewById(R.id.counter);
        LinearLayout zoom = findViewById(R.id.zoom);
        runButton = findViewById(R.id.run);
        runIcon = findViewById(R.id.ic_run);
        runText = findViewById(R.id.txt_run);
        speedButton = findViewById(R.id.speed);
        speedIcon = findViewById(R.id.ic_speed);
        speedText = findViewById(R.id.txt_speed);
        rotateButton = findViewById(R.id.rotate);
        rotateIcon = findViewById(R.id.ic_pause);
        rotateText = findViewById(R.id.txt_rotate);
        CardView background = findViewById(R.id.background);
        backgroundImage = findViewById(R.id.skin_background);
        skinCacheImage = findViewById(R.id.skinCache);
        progressBar = findViewById(R.id.progress);
        TextView description = findViewById(R.id.description);
        installSkinCard = findViewById(R.id.install_skin);
        launchSkinView = findViewById(R.id.launch_skin);
        deleteSkinView = findViewById(R.id.delete_skin);
        launchDeleteView = findViewById(R.id.launch_delete_view);

        // Displays a one-based number, so index 0 shows as 1.
        counter.setText(getString(R.string.skins_top) + " " + (this.selectedIndex + 1));
        description.setText(readAssetText("description.txt"));

        runButton.setOnClickListener(this::onRunClick);
        speedButton.setOnClickListener(this::onSpeedClick);
        rotateButton.setOnClickListener(this::onRotateClick);
        background.setOnClickListener(this::onBackgroundClick);
        zoom.setOnClickListener(this::onZoomClick);
        findViewById(R.id.guide).setOnClickListener(this::onGuideClick);
        findViewById(R.id.back).setOnClickListener(this::onBackClick);

        // Loading starts before the install or launch choice is made, so the preview fills in
        // whichever state is shown.
        loadSkinImage();

        // The presence of `<index>.mcpack` is the only install marker; no other state records an
        // install.
        if (getPackFile().exists()) {
            showSkinActions();
        } else {
            showInstallView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes pending rotation ticks so rotateRunnable stops re-posting itself after the
        // activity is gone.
        stopRotation();
        if (adManager != null) {
            adManager.onClose();
            adManager.destroyNativeAd();
            adManager.destroyBanner();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwards the lifecycle to GLSurfaceView, which pauses its render thread; the null check
        // covers a setupRenderer that threw.
        if (glView != null) {
            glView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (glView != null) {
            glView.onResume();

            // Hands the cached bitmap to the renderer again after resume so the preview shows the
            // texture without another Glide load.
            if (renderer != null && skinBitmap != null) {
                renderer.setBitmap(skinBitmap);
            }
        }

        if (adManager != null) {
            adManager.loadNative();
            adManager.showBanner();
        }
    }

    /**
     * The renderer is created first because the Glide callback writes the decoded bitmap straight
     * into it.
     */
    public final void loadSkinImage() {
        setupRenderer();
        progressBar.setVisibility(View.VISIBLE);

        Glide.with(getApplicationContext())
                .asBitmap()
                .load(texturePath)
                .apply(new RequestOptions().override(Target.SIZE_ORIGINAL).format(DecodeFormat.PREFER_ARGB_8888))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        if (resource != null) {
                            skinBitmap = resource;
                            renderer.setBitmap(resource);
                        }
                        // Returning false lets Glide continue and set the bitmap into
                        // skinCacheImage as well.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(skinCacheImage);
    }

    /**
     * Creates the main renderer and binds it to the layout's GL surface with continuous rendering.
     * Any exception is swallowed, leaving renderer or glView null.
     */
    public void setupRenderer() {
        try {
            renderer = new SkinRenderer(getApplicationContext(), R.drawable.textr, false);
            glView = findViewById(R.id.surfaceViewGL);
            glView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
            glView.getHolder().setFormat(PixelFormat.RGBA_8888);
            // Keeps the translucent GL surface above the window so the background image behind it
            // remains visible where the model does not cover it.
            glView.setZOrderOnTop(true);
            glView.bindRenderer(renderer, getDensity());
            glView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
        } catch (Exception ignored) {
        }
    }

    /**
     * Shows the launch/delete actions in place of the install card and rebinds their click
     * listeners each time it is called.
     */
    public final void showSkinActions() {
        launchDeleteView.setVisibility(View.VISIBLE);
        installSkinCard.setVisibility(View.GONE);
        launchSkinView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pulseView(launchSkinView);
                launchSkin();
            }
        });

        deleteSkinView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pulseView(deleteSkinView);
                showDeleteDialog();
            }
        });
    }

    /**
     * Shrinks the view to 95% and restores full size 150 ms later through a handler on the calling
     * thread's looper, giving a brief press effect.
     */
    public final void pulseView(final View view) {
        view.setScaleX(0.95f);
        view.setScaleY(0.95f);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setScaleX(1f);
                view.setScaleY(1f);
            }
        }, 150);
    }

    /**
     * Shows the install card; each tap starts an export and shows an interstitial, and
     * showSkinActions swaps the view once zipping succeeds.
     */
    public final void showInstallView() {
        launchDeleteView.setVisibility(View.GONE);
        installSkinCard.setVisibility(View.VISIBLE);
        installSkinCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pulseView(installSkinCard);
                exportSkinPack();
                adManager.showAd(null, false);
            }
        });
    }

    /**
     * Sends the pack to the Minecraft package and does nothing if the pack file is missing. Any
     * failure to start the activity, such as the app not being installed, opens the install
     * dialog.
     */
    public final void launchSkin() {
        if (getPackFile().exists()) {
            try {
                Intent intent;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("minecraft://?import=" + getFileUri(getPackFile().getAbsolutePath())));
                    intent.setPackage("com.mojang.minecraftpe");
                } else {
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(getFileUri(getPackFile().getAbsolutePath()), "application/octet-stream");
                    intent.setPackage("com.mojang.minecraftpe");
                }
                // The read grant lets the target app open the content URI; the raw-path form does
                // not need it.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(intent);
            } catch (Exception ignored) {
                showInstallDialog();
            }
        }
    }

    /**
     * Turning run on also switches speed mode off, both in the renderer and on its button. Turning
     * run off stops the animator.
     */
    public final void toggleRun() {
        if (running) {
            running = false;
            renderer.animator.setRunning(false);
            applyControlState(runButton, runIcon, runText, false);
        } else {
            running = true;
            renderer.animator.setRunning(true);
            applyControlState(runButton, runIcon, runText, true);
            speedEnabled = false;
            renderer.setSpeedEnabled(false);
            applyControlState(speedButton, speedIcon, speedText, false);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void toggleRotation() {
        if (rotating) {
            rotating = false;
            applyRotateState(rotateButton, rotateIcon, rotateText, false);
            stopRotation();
            glView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
        } else {
            rotating = true;
            applyRotateState(rotateButton, rotateIcon, rotateText, true);
            // Posting once starts the self-repeating rotateRunnable; the rotating flag ensures
            // only one chain is started per toggle.
            handler.post(rotateRunnable);
            // Block manual touch rotation while auto-rotating
            glView.setOnTouchListener(new View.OnTouchListener() {
                @SuppressLint("ClickableViewAccessibility")
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        }
    }

    /**
     * Speed mode runs the animator with the renderer's speed flag and clears the run state.
     * Switching speed off stops the animator entirely, not just the speed.
     */
    public final void toggleSpeed() {
        if (speedEnabled) {
            speedEnabled = false;
            renderer.animator.setRunning(false);
            renderer.setSpeedEnabled(false);
            applyControlState(speedButton, speedIcon, speedText, false);
        } else {

            speedEnabled = true;
            applyControlState(speedButton, speedIcon, speedText, true);
            renderer.animator.setRunning(true);
            renderer.setSpeedEnabled(true);
            running = false;
            applyControlState(runButton, runIcon, runText, false);
        }
    }

    /**
     * Each tick adds 0.5 degrees and re-posts itself 9 ms later. From -30 it reaches exactly 360
     * after 780 ticks, because halves are exact in float, and then wraps to 0. The int cast
     * truncates toward zero, so -29.5 is sent as -29.
     */
    public final Runnable rotateRunnable = new Runnable() {
        @Override
        public void run() {
            rotation += 0.5f;

            if (rotation == 360f) {
                rotation = 0f;
            }

            renderer.setRotationAngle((int) rotation);
            handler.postDelayed(rotateRunnable, 9);
        }
    };

    /**
     * Removes every pending tick of rotateRunnable; the rotation angle itself is kept, so a
     * restart resumes from it.
     */
    public final void stopRotation() {
        handler.removeCallbacks(rotateRunnable);
    }

    /**
     * "transparent", in any letter case, hides the image; any other value is loaded by Glide as
     * the background.
     */
    public final void setBackgroundImage(String path) {
        if (path.equalsIgnoreCase("transparent")) {
            backgroundImage.setVisibility(View.INVISIBLE);
        } else {
            backgroundImage.setVisibility(View.VISIBLE);
            Glide.with(getApplicationContext())
                    .load(path)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(backgroundImage);
        }
    }

    /**
     * Colours a control's background, label and icon tint for its on or off state. The tint list
     * has one empty state set, which matches every view state, so the tint is constant.
     */
    public final void applyControlState(View button, ImageView icon, TextView text, boolean active) {
        if (active) {
            button.setBackgroundColor(getResources().getColor(R.color.color_bar));
            text.setTextColor(getResources().getColor(R.color.color_controller_icon_on));
            icon.setBackgroundTintList(new ColorStateList(new int[][]{new int[]{}}, new int[]{getResources().getColor(R.color.color_controller_icon_on)}));
        } else {
            button.setBackgroundColor(getResources().getColor(R.color.color_controller_background));
            text.setTextColor(getResources().getColor(R.color.color_controller_icon));
            icon.setBackgroundTintList(new ColorStateList(new int[][]{new int[]{}}, new int[]{getResources().getColor(R.color.color_controller_icon)}));
        }
    }

    /**
     * Same colouring as applyControlState, but it also swaps the icon: pause while rotating, play
     * while stopped.
     */
    public final void applyRotateState(View button, ImageView icon, TextView text, boolean active) {
        if (active) {
            button.setBackgroundColor(getResources().getColor(R.color.color_skins_rotate_on));
            text.setTextColor(getResources().getColor(R.color.color_controller_icon_on));
            icon.setBackgroundResource(R.drawable.ic_pause);
            icon.setBackgroundTintList(new ColorStateList(new int[][]{new int[]{}}, new int[]{getResources().getColor(R.color.color_controller_icon_on)}));
        } else {
            button.setBackgroundColor(getResources().getColor(R.color.color_controller_background));
            text.setTextColor(getResources().getColor(R.color.color_controller_icon));
            icon.setBackgroundResource(R.drawable.ic_play);
            icon.setBackgroundTintList(new ColorStateList(new int[][]{new int[]{}}, new int[]{getResources().getColor(R.color.color_controller_icon)}));
        }
    }

    /**
     * Before Android 10 this returns a Uri parsed from the plain absolute path. From Android 10
     * on, it returns a FileProvider URI whose authority, the package name plus ".FileProvider",
     * must match the provider declared for the app.
     */
    public final Uri getFileUri(String filePath) {
        Uri fileUri;
        File file = new File(filePath);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            fileUri = Uri.parse(file.getAbsolutePath());
        } else {
            fileUri = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".FileProvider", file);
        }
        return fileUri;
    }

    // Packs the skin folder into <index>.mcpack next to it and removes the folder
    public void zipSkinPack(int index) {
        try {
            // The source folder is the index folder used by getExternalFile, and the output is a
            // sibling named `<index>.mcpack`, the same file that getPackFile checks.
            File sourceFolder = new File(getExternalFilesDir(null), String.valueOf(index));
            File outputFile = new File(sourceFolder.getParent(), String.format("%s.mcpack", sourceFolder.getName()));
            FileOutputStream fos = new FileOutputStream(outputFile);
            ZipOutputStream zos = new ZipOutputStream(fos);
            addFilesToZip(zos, sourceFolder, sourceFolder.getPath().length());
            zos.close();
            // The working folder is removed after zipping so only the .mcpack remains; its
            // contents are deleted first and the emptied folder after.
            if (sourceFolder.exists()) {
                StoreIntents.deleteRecursively(sourceFolder);
                sourceFolder.delete();
            }

            // Switching the UI here is what marks the install as done; if an exception occurs
            // earlier, the view is left unchanged.
            showSkinActions();

        } catch (Exception ignored) {
        }
    }

    /**
     * Display density passed to the GL surfaces along with their renderers.
     */
    public final float getDensity() {
        return getApplicationContext().getResources().getDisplayMetrics().density;
    }

    /**
     * The installed pack lives directly in the external files directory, outside the index folder
     * that zipSkinPack deletes.
     */
    public final File getPackFile() {
        return new File(getExternalFilesDir(null), selectedIndex + ".mcpack");
    }

    /**
     * JSON array holding just the one locale whose .lang file writeSkinFiles produces.
     */
    public final String buildLanguagesJson(String locale) {
        return "[\n" +
                "  \"" + locale + "\"\n" +
                "]";
    }

    /**
     * Declares one free skin with the custom humanoid geometry, whose texture is skin_0.png in the
     * pack root. The pack and skin localization names are the keys that buildLangText defines.
     */
    public final String buildSkinsJson(String packageName, String skinName) {
        return "{\n" +
                "  \"serialize_name\": \"" + packageName + "\",\n" +
                "  \"localization_name\": \"" + packageName + "\",\n" +
                "  \"skins\": [\n" +
                "    {\n" +
                "      \"localization_name\": \"" + skinName + "\",\n" +
                "      \"geometry\": \"geometry.humanoid.custom\",\n" +
                "      \"texture\": \"skin_0.png\",\n" +
                "      \"type\": \"free\"\n" +
                "}" +
                "  ]\n" +
                "}";
    }

    /**
     * Produces two lines mapping the "skinpack.<pack>" and "skin.<pack>.<skin>" keys to the names
     * themselves, so the display text equals the name.
     */
    public final String buildLangText(String skinpack, String skinName) {
        return "skinpack." + skinpack + "=" + skinpack
                + "\n" + "skin." + skinpack + "." + skinName + "=" + skinName;
    }

    /**
     * Resolves a file inside the external folder named after selectedIndex; getExternalFilesDir
     * creates that folder when needed.
     */
    public final File getExternalFile(String filename) {
        return new File(getExternalFilesDir(String.valueOf(selectedIndex)), filename);
    }

    /**
     * One-based pack number, so index 0 becomes "1".
     */
    public final String getPackName() {
        return String.valueOf(selectedIndex + 1);
    }
}
