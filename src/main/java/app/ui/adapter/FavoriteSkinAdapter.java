/*
 * Lists favourite skins in a RecyclerView, showing each preview image and a numbered label. Each
 * row has two targets: tapping the item animates it and passes preview, texture and index to the
 * FavouriteClickListener, while the delete control passes the same values plus the label to
 * onDeleteClick. The listener is optional and is checked at tap time, so setListener may be called
 * before or after binding.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.skins.StoreIntents;

import app.ui.listener.FavouriteClickListener;

import models.SkinItem;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import altavel.spongebob.skins.minecraft.mojang.R;

import ui.viewholder.FavouriteSkinViewHolder;

public class FavoriteSkinAdapter extends RecyclerView.Adapter<FavouriteSkinViewHolder> {

    public final Context context;
    /**
     * The empty list is replaced by the constructor argument, so the adapter shows and counts the
     * caller's list.
     */
    public List<SkinItem> skins = new ArrayList<>();
    public FavouriteClickListener listener;

    public FavoriteSkinAdapter(Context context, List<SkinItem> skins) {
        this.context = context;
        this.skins = skins;
    }

    @Override
    public FavouriteSkinViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FavouriteSkinViewHolder(
                LayoutInflater.from(parent.getContext()),
                parent);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(FavouriteSkinViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final String preview = skins.get(position).getPreview();
        final String texture = skins.get(position).getTexture();
        final int index = skins.get(position).getIndex();
        // The label numbers skins from one, so index 4 shows the tag text followed by 5; the same
        // text is sent along with a delete request.
        final String skinsTags = context.getString(R.string.skins_tag) + (index + 1);

        Glide.with(context).load(preview).diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.skinPreview);
        holder.skinsTags.setText(skinsTags);


        // Preview, texture and index are captured at bind time. If the list changes without a
        // rebind, clicks report the old values.
        holder.items.setOnClickListener(v -> onSkinClick(preview, texture, index, v));
        holder.delete.setOnClickListener(v -> onSkinMenuClick(preview, texture, index, skinsTags, v));
    }

    private void onSkinClick(String preview, String texture, int index, View v) {
        StoreIntents.animatePress(v);
        if (listener != null) {
            listener.onSkinClick(preview, texture, index);
        }
    }

    /**
     * Unlike onSkinClick, this runs no press animation; the view is accepted but not used.
     */
    private void onSkinMenuClick(String preview, String texture, int index, String skinsTag, View v) {
        if (listener != null) {
            listener.onDeleteClick(preview, texture, index, skinsTag);
        }
    }

    @Override
    public int getItemCount() {
        return skins.size();
    }

    public void setListener(FavouriteClickListener listener) {
        this.listener = listener;
    }
}
