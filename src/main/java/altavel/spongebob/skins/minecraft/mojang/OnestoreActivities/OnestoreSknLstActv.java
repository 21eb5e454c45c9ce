/*
 * Shows every skin in a two-column grid, with a full-width placeholder item after each group of
 * four skins. buildSkinItems derives the list from OnestoreSpActv.skinItems, and loadSkins both
 * feeds it to SkinListAdapter and uses it to size grid cells. Tapping an open skin hands an intent
 * for OnestoreSknVwAtcv to AdManager. Tapping a locked one opens a rewarded-video dialog whose
 * AdManager listener, on reward, passes the skin index to preferences.setSkinLocked and reloads
 * the grid.
 */
package altavel.spongebob.skins.minecraft.mojang.OnestoreActivities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.SkinListAdapter;
import app.ads.ui.AdManager;
import app.skins.AdPreferences;
import app.skins.StoreIntents;

import app.ui.listener.SkinClickListener;

import models.SkinItem;

import rewards.RewardedAdListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import altavel.spongebob.skins.minecraft.mojang.R;

public class OnestoreSknLstActv extends AppCompatActivity {
    public RecyclerView recyclerView;
    public AdManager adManager;
    public AdPreferences preferences;

    /**
     * Swaps the watch button for the loading view and makes it unclickable so a second tap cannot
     * start another load, and the ad itself is shown later from onAdLoaded.
     */
    private void onWatchClicked(LinearLayout lnr_watch, LinearLayout lnr_loading, AlertDialog dialog, View v) {
        lnr_watch.setVisibility(View.GONE);
        lnr_loading.setVisibility(View.VISIBLE);
        lnr_watch.setClickable(false);
        if (this.adManager != null) {
            this.adManager.loadRewardedAd();
        } else if (!isFinishing()) {
            dialog.dismiss();
        }
    }

    private void onCloseClicked(AlertDialog dialog, View v) {
        // Errors from dismissing are printed and not rethrown.
        try {
            if (!isFinishing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onBackClicked(View v) {
        StoreIntents.animatePress(v);
        finish();
    }

    @SuppressLint({"SetTextI18n"})
    public final void showRewardDialog(final int skin_index) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.popAlert);
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_rewardvideo, null);
        builder.setView(view).setCancelable(false);
        final AlertDialog dialog = builder.create();
        if (!isFinishing()) {
            dialog.show();
            Window window = dialog.getWindow();
            Objects.requireNonNull(window);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        ImageView rotate = view.findViewById(R.id.rotate);
        final LinearLayout lnr_watch = view.findViewById(R.id.lnr_watch);
        final LinearLayout lnr_loading = view.findViewById(R.id.lnr_loading);
        lnr_watch.setVisibility(View.VISIBLE);
        lnr_loading.setVisibility(View.GONE);
        lnr_watch.setClickable(true);
        startRotation(rotate);
        lnr_watch.setOnClickListener(v -> onWatchClicked(lnr_watch, lnr_loading, dialog, v));
        if (this.adManager != null) {
            // The listener is set for each dialog and captures this dialog and skin_index, so the
            // reward applies to the skin whose tap opened it.
            this.adManager.setListener(new RewardedAdListener() {
                // Closing the ad has no effect here, and the dialog stays as it is.
                @Override
                public void onAdClosed() {
                }

                @Override
                public void onAdLoaded() {
                    OnestoreSknLstActv.this.adManager.showRewardedAd();
                }

                @Override
                public void onRewarded() {
                    // The stored state changes first, then loadSkins rebuilds the list and adapter
                    // so the grid reflects it before the dialog closes.
                    OnestoreSknLstActv.this.preferences.setSkinLocked(skin_index);
                    OnestoreSknLstActv.this.loadSkins();
                    if (!OnestoreSknLstActv.this.isFinishing()) {
                        dialog.dismiss();
                    }
                }

                @Override
                public void onAdFailed(String error) {
                    // On failure the user is told to retry and the dialog closes, so the next
                    // locked tap builds a new dialog that starts from the watch button again.
                    Toast.makeText(OnestoreSknLstActv.this.getApplicationContext(), "Failed to load reward video, try again !", Toast.LENGTH_SHORT).show();
                    if (!OnestoreSknLstActv.this.isFinishing()) {
                        dialog.dismiss();
                    }
                }
            });
        }
        view.findViewById(R.id.close).setOnClickListener(v -> onCloseClicked(dialog, v));
    }

    @Override
    @SuppressLint({"StaticFieldLeak"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.onestore_actv_skn);
        this.adManager = new AdManager(this);
        this.adManager.loadInterstitial();
        this.preferences = new AdPreferences(getApplicationContext());
        this.recyclerView = findViewById(R.id.recyclerview);
        // recyclerView and adManager must be set before this call, since loadSkins uses the first
        // and passes the second to the adapter.
        loadSkins();
        findViewById(R.id.back).setOnClickListener(v -> onBackClicked(v));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.adManager != null) {
            this.adManager.destroyBanner();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.adManager != null) {
            this.adManager.showBanner();
        }
    }

    @SuppressLint({"NotifyDataSetChanged"})
    public final void loadSkins() {
        this.recyclerView.setHasFixedSize(true);
        GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 2);
        try {
            // Each lookup rebuilds the list with buildSkinItems, so a position maps to the same
            // item the adapter holds. With nine skins, positions 4 and 9 are placeholders spanning
            // both columns.
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Placeholder items take the full row width
                    if (OnestoreSknLstActv.this.buildSkinItems().get(position).isAd()) {
                        return 2;
                    }
                    return 1;
                }
            });
        } catch (Exception e) {
        }
        this.recyclerView.setLayoutManager(layoutManager);
        List<SkinItem> skins = buildSkinItems();
        SkinListAdapter adapter = new SkinListAdapter(this, skins, this.adManager);
        this.recyclerView.setAdapter(adapter);
        // The view cache holds one view per list item, so rows scrolled off screen are kept rather
        // than rebound.
        this.recyclerView.setItemViewCacheSize(skins.size());
        adapter.notifyDataSetChanged();
        adapter.setListener(new SkinClickListener() {
            @Override
            public void onSkinClick(String preview, String texture, int skin_id) {
                Intent intent = new Intent(OnestoreSknLstActv.this.getApplicationContext(), OnestoreSknVwAtcv.class);
                intent.putExtra(OnestoreSknVwAtcv.textureExtraKey, texture);
                intent.putExtra(OnestoreSknVwAtcv.positionExtraKey, skin_id);
                // An existing viewer in the task is brought forward with the activities above it
                // closed.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                OnestoreSknLstActv.this.adManager.showAd(intent, false);
            }

            @Override
            public void onLockedSkinClick(String preview, String texture, int skin_id) {
                if (!OnestoreSknLstActv.this.isFinishing()) {
                    OnestoreSknLstActv.this.showRewardDialog(skin_id);
                }
            }
        });
    }

    public final void startRotation(ImageView img) {
        // With 0.5 pivots relative to itself the image spins about its own centre. One turn takes
        // 8 s, repeated without end.
        RotateAnimation rotate = new RotateAnimation(0.0f, 360.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(8000L);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setRepeatCount(Animation.INFINITE);
        img.startAnimation(rotate);
    }

    public final List<SkinItem> buildSkinItems() {
        // Always returns a list, empty when the source is empty, and an exception midway returns
        // the items added so far.
        List<SkinItem> skins = new ArrayList<>();
        try {
            if (OnestoreSpActv.skinItems.size() > 0) {
                int count = 0;
                // A placeholder item is inserted after every four skins
                for (int i = 0; i < OnestoreSpActv.skinItems.size(); i++) {
                    // With eight skins the result is s0 to s3, a placeholder, then s4 to s7: nine
                    // items and no trailing placeholder, because one is added only before a
                    // further skin.
                    if (count == 4) {
                        count = 0;
                        skins.add(new SkinItem(true));
                    }
                    skins.add(OnestoreSpActv.skinItems.get(i));
                    count++;
                }
            }
        } catch (Exception e) {
        }
        return skins;
    }
}
