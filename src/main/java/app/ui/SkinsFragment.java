/*
 * Shows the shared OnestoreSpActv.skinItems in a two-column grid, with a full-width ad entry after
 * every four skins, and handles taps on free and locked skins. loadSkins runs on each onResume and
 * rebuilds the adapter from buildSkinItems. A free skin opens the viewer through AdManager. A
 * locked skin opens a reward dialog: watching starts adManager's rewarded ad. On reward, the skin
 * index is stored through AdPreferences and the grid is reloaded. onCreateView must run before
 * onResume, since loadSkins uses the recycler bound there.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import rewards.RewardedAdListener;
import app.ads.ui.AdManager;
import app.skins.AdPreferences;
import models.SkinItem;
import app.ui.adapter.SkinListAdapter;
import app.ui.listener.SkinClickListener;

import altavel.spongebob.skins.minecraft.mojang.OnestoreActivities.OnestoreSknVwAtcv;
import altavel.spongebob.skins.minecraft.mojang.OnestoreActivities.OnestoreSpActv;
import altavel.spongebob.skins.minecraft.mojang.R;

public class SkinsFragment extends Fragment {

    public RecyclerView skinRecycler;
    public AdPreferences preferences;
    public AdManager adManager;

    public SkinsFragment(AdManager adManager) {
        this.adManager = adManager;
    }

    /**
     * Used when the system recreates the fragment. onCreateView then makes adManager for the
     * host activity.
     */
    public SkinsFragment() {
    }

    @SuppressLint({"StaticFieldLeak", "InflateParams"})
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.onestore_frg_skn, null);
        if (adManager == null) adManager = new AdManager(requireActivity());
        try {
            // preferences is only read later, in the reward callback.
            preferences = new AdPreferences(requireContext());
            skinRecycler = root.findViewById(R.id.recyclerview);
        } catch (Exception unused) {
        }
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadSkins();
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void loadSkins() {
        skinRecycler.setHasFixedSize(true);
        GridLayoutManager mLayoutManager = new GridLayoutManager(requireContext(), 2);
        try {
            // Ad entries span both columns, so each takes a full row. The lookup rebuilds the item
            // list on every query, so its positions match the adapter's list only while skinItems
            // stays unchanged.
            mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return (buildSkinItems().get(position).isAd()) ? 2 : 1;
                }
            });
        } catch (Exception ignored) {
        }
        skinRecycler.setLayoutManager(mLayoutManager);

        // The adapter gets the activity and adManager along with the interleaved list of skins and
        // ad entries.
        SkinListAdapter adapter = new SkinListAdapter(getActivity(), buildSkinItems(), adManager);
        skinRecycler.setAdapter(adapter);
        // A cache as large as the item count keeps every bound view that scrolls off screen, so
        // scrolling back does not rebind them.
        skinRecycler.setItemViewCacheSize(adapter.getItemCount());
        adapter.notifyDataSetChanged();


        adapter.setListener(new SkinClickListener() {
            @Override
            public void onSkinClick(String preview, String texture, int skinIndex) {
                Intent intent = new Intent(getActivity(), OnestoreSknVwAtcv.class);
                intent.putExtra(OnestoreSknVwAtcv.textureExtraKey, texture);
                intent.putExtra(OnestoreSknVwAtcv.positionExtraKey, skinIndex);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                adManager.showAd(intent, false);
            }

            @Override
            public void onLockedSkinClick(String preview, String texture, int skinIndex) {
                // The reward dialog is only built while the activity is not finishing.
                if (!requireActivity().isFinishing()) {
                    showRewardDialog(skinIndex);
                }
            }
        });
    }

    /**
     * Returns skins in their original order with an ad entry inserted. An empty skin list gives an
     * empty result.
     */
    public final List<SkinItem> buildSkinItems() {
        List<SkinItem> items = new ArrayList<>();
        // If anything throws while reading, the items collected so far are returned.
        try {
            if (OnestoreSpActv.skinItems.size() > 0) {
                int count = 0;
                for (int index = 0; index < OnestoreSpActv.skinItems.size(); index++) {
                    // a full-width item is inserted after every four skins
                    if (count == 4) {
                        items.add(new SkinItem(true));
                        count = 0;
                    }
                    items.add(OnestoreSpActv.skinItems.get(index));
                    count++;
                }
            }
        } catch (Exception ignored) {
        }
        return items;
    }

    @SuppressLint("SetTextI18n")
    public final void showRewardDialog(int skinIndex) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), R.style.popAlert);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_rewardvideo, null);
        // Not cancelable, so only the close button or an ad outcome dismisses it.
        builder.setView(dialogView)
                .setCancelable(false);

        AlertDialog dialog = builder.create();

        if (!requireActivity().isFinishing()) {
            dialog.show();

            // The window exists once the dialog is shown. The transparent background leaves only
            // the custom layout visible.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // dialog info
        ImageView rotate = dialogView.findViewById(R.id.rotate);
        LinearLayout lnrWatch = dialogView.findViewById(R.id.lnr_watch);
        LinearLayout lnrLoading = dialogView.findViewById(R.id.lnr_loading);
        // Initial state: the watch button is visible and clickable, and the loading panel is
        // hidden.
        lnrWatch.setVisibility(View.VISIBLE);
        lnrLoading.setVisibility(View.GONE);
        lnrWatch.setClickable(true);

        startSpinAnimation(rotate);

        // The first tap hides and disables the button, so only one rewarded ad request is made per
        // dialog.
        lnrWatch.setOnClickListener(v -> {
            lnrWatch.setVisibility(View.GONE);
            lnrLoading.setVisibility(View.VISIBLE);
            lnrWatch.setClickable(false);

            if (adManager != null) {
                adManager.loadRewardedAd();
            } else {
                // With no adManager there is nothing to load, so the dialog simply closes.
                if (!requireActivity().isFinishing()) {
                    dialog.dismiss();
                }
            }
        });

        if (adManager != null) {
            // Registered each time the dialog opens. onAdLoaded shows the ad at once. onRewarded
            // records the skin and reloads. onAdFailed shows a toast and closes. onAdClosed takes
            // no action here.
            adManager.setListener(new RewardedAdListener() {
                @Override
                public void onRewarded() {
                    // reward user success
                    preferences.setSkinLocked(skinIndex);
                    loadSkins();
                    if (!requireActivity().isFinishing()) {
                        dialog.dismiss();
                    }
                }

                @Override
                public void onAdLoaded() {
                    adManager.showRewardedAd();
                }

                @Override
                public void onAdClosed() {

                }

                @Override
                public void onAdFailed(String error) {
                    // tell the user the reward video failed
                    Toast.makeText(requireContext(), "Failed to load reward video, try again !", Toast.LENGTH_SHORT).show();
                    if (!requireActivity().isFinishing()) {
                        dialog.dismiss();
                    }
                }
            });
        }
        // Dismisses only while the activity is alive. Any exception is printed and swallowed.
        dialogView.findViewById(R.id.close).setOnClickListener(v -> {
            try {
                if (!requireActivity().isFinishing()) {
                    dialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    public final void startSpinAnimation(ImageView img) {
        // Turns the image from 0 to 360 degrees about its own centre, with the pivot at half its
        // width and height.
        RotateAnimation rotate = new RotateAnimation(
                0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );

        // One full turn every 8000 ms at constant speed, repeating until the animation is cleared.
        rotate.setDuration(8000);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setRepeatCount(Animation.INFINITE);

        img.startAnimation(rotate);
    }
}
