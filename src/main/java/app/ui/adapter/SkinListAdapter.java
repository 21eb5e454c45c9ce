/*
 * Displays a mixed RecyclerView of skins and native ads, where each SkinItem flagged as an ad gets
 * an ad row filled by the AdManager and every other item gets a skin row. Skin rows combine three
 * sources: the item's own locked flag, unlock records in AdPreferences, and favourites in
 * SkinDatabase, which is reread on every favourite check. Tapping a row animates it and reports to
 * the SkinClickListener through either the locked or the unlocked callback, and the favourite icon
 * toggles the database entry only for unlocked skins.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.skins.AdPreferences;
import app.skins.SkinDatabase;
import app.skins.StoreIntents;

import app.ads.ui.AdManager;

import app.ui.listener.SkinClickListener;

import models.SkinItem;

import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import altavel.spongebob.skins.minecraft.mojang.R;

import ui.viewholder.NativeAdViewHolder;
import ui.viewholder.SkinViewHolder;

public class SkinListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<SkinItem> skins;
    public final AdManager host;
    public final Context context;
    public final SkinDatabase favorites;
    public final AdPreferences statusStore;
    public SkinClickListener listener;
    /**
     * Cache of the favourites table; isFavorite replaces it on every call, so the copy loaded in
     * the constructor is only current until the first bind.
     */
    public List<SkinItem> favoriteItems;

    public SkinListAdapter(Context context, List<SkinItem> skins, AdManager adManager) {
        this.context = context;
        this.skins = skins;
        host = adManager;
        statusStore = new AdPreferences(context);

        favorites = new SkinDatabase(context);
        favoriteItems = favorites.getAllSkins();
    }

    @Override
    public int getItemViewType(int position) {
        // View type 1 holds a native ad
        return skins.get(position).isAd() ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type from getItemViewType picks the holder, so the casts in onBindViewHolder
        // match what was created here.
        return viewType == 1
                ? new NativeAdViewHolder(LayoutInflater.from(parent.getContext()), parent)
                : new SkinViewHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder,
                                 @SuppressLint("RecyclerView") int position) {
        if (viewHolder.getItemViewType() == 1) {
            NativeAdViewHolder adHolder = (NativeAdViewHolder) viewHolder;
            // Ad rows are filled entirely by the AdManager and get no click handlers here.
            host.showNative(adHolder.nativeView, adHolder.nativeAdLayout, adHolder.shimmerNative, adHolder.bodyNative);
            return;
        }
        SkinViewHolder holder = (SkinViewHolder) viewHolder;

        final String preview = skins.get(position).getPreview();
        final String texture = skins.get(position).getTexture();
        // The index drives both the one-based label, so index 2 shows the tag text followed by 3,
        // and the unlock lookup below.
        final int index = skins.get(position).getIndex();
        boolean isLocked = skins.get(position).isLocked();

        final String skinsTags = context.getString(R.string.skins_tag) + (index + 1);

        // A skin unlocked earlier is stored under its own index
        if (statusStore.getSkinLocked(index) == index) {
            isLocked = false;
        }
        // The icon is set on every bind because holders are reused and would otherwise keep the
        // previous row's state.
        if (isFavorite(preview, texture, index)) {
            holder.favourite.setImageResource(R.drawable.ic_favorite);
        } else {
            holder.favourite.setImageResource(R.drawable.ic_favorite_border);
        }
        Glide.with(context).load(preview).diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // The spinner is shown on failure and hidden once the image is ready;
                        // returning false lets Glide still deliver the result or error to the
                        // target.
                        holder.progress.setVisibility(View.VISIBLE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        holder.progress.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(holder.skinPreview);
        holder.skinsTags.setText(skinsTags);

        if (isLocked) {
            holder.locked.setVisibility(View.VISIBLE);
            holder.items.setOnClickListener(v -> onLockedSkinClick(preview, texture, index, v));
            // Clearing the handler matters because a recycled holder may still carry the toggle
            // from an unlocked row.
            holder.favourite.setOnClickListener(null);
        } else {
            holder.locked.setVisibility(View.GONE);
            holder.items.setOnClickListener(v -> onSkinClick(preview, texture, index, v));
            holder.favourite.setOnClickListener(v -> toggleFavorite(preview, texture, index, holder, skinsTags, v));
        }
    }

    private void onLockedSkinClick(String preview, String texture, int index, View v) {
        StoreIntents.animatePress(v);
        if (listener != null) {
            listener.onLockedSkinClick(preview, texture, index);
        }
    }

    private void onSkinClick(String preview, String texture, int index, View v) {
        StoreIntents.animatePress(v);
        if (listener != null) {
            listener.onSkinClick(preview, texture, index);
        }
    }

    /**
     * The current state is read from the database at tap time, so a second tap reverses the first;
     * the icon is changed before the write.
     */
    private void toggleFavorite(String preview, String texture, int index, SkinViewHolder holder, String skinsTags, View v) {
        if (isFavorite(preview, texture, index)) {
            holder.favourite.setImageResource(R.drawable.ic_favorite_border);
            favorites.deleteSkin(preview, texture, index);
            Toast.makeText(context, "Remove " + skinsTags + " from favourite.", Toast.LENGTH_SHORT).show();
        } else {
            holder.favourite.setImageResource(R.drawable.ic_favorite);
            favorites.insertSkin(preview, texture, index);
            Toast.makeText(context, "Add " + skinsTags + " to favourite.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The stored key must equal preview + texture + index joined as text, so "a.png", "b.png" and 3
     * give "a.pngb.png3". A null list returns false, and every stored entry is checked.
     */
    public final boolean isFavorite(String preview, String texture, int index) {
        favoriteItems = favorites.getAllSkins();
        boolean isFavorite = false;
        if (favoriteItems != null) {
            for (int i = 0; i < favoriteItems.size(); i++) {
                if (favoriteItems.get(i).getKey().equals(preview + texture + index)) {
                    isFavorite = true;
                }
            }
        }
        return isFavorite;
    }

    /**
     * The listener is read at tap time, so it can be set after rows are bound; without one, taps
     * still animate but report nothing.
     */
    public void setListener(SkinClickListener listener) {

        this.listener = listener;
    }

    @Override
    public int getItemCount() {

        return skins.size();
    }
}
