/*
 * Caches the views of one row inflated from items_skins without attaching it to the parent. The
 * constructor looks up the card, the preview and favourite images, the tag text, a progress bar
 * and a locked container once. Binding code can then set them on each reuse without repeated
 * lookups.
 */
package ui.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import altavel.spongebob.skins.minecraft.mojang.R;

public class SkinViewHolder extends RecyclerView.ViewHolder{
    public CardView items;
    public ImageView skinPreview;
    public ImageView favourite;
    public TextView skinsTags;
    public ProgressBar progress;
    public RelativeLayout locked;
    public SkinViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // false for attachToRoot keeps the inflated row unattached, because the RecyclerView adds
        // it itself when it places the holder.
        super(inflater.inflate(R.layout.items_skins, parent, false));
        items = itemView.findViewById(R.id.items);
        skinPreview =itemView.findViewById(R.id.skinPreview);
        favourite =itemView.findViewById(R.id.favourite);
        skinsTags =itemView.findViewById(R.id.skins_tags);
        progress =itemView.findViewById(R.id.progress);
        locked = itemView.findViewById(R.id.locked);
    }
}
