/*
 * Caches the views of one row from item_background, which is inflated detached from its parent.
 * The constructor finds the outer container, the image and the tag text once, so later binding
 * reuses them instead of searching again.
 */
package ui.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import altavel.spongebob.skins.minecraft.mojang.R;

public class BackgroundViewHolder extends RecyclerView.ViewHolder{

    public RelativeLayout backgroundItem;
    public ImageView background;
    public TextView bgTags;

    public BackgroundViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(inflater.inflate(R.layout.item_background, parent, false));
        backgroundItem = itemView.findViewById(R.id.background_item);
        background = itemView.findViewById(R.id.background);
        bgTags = itemView.findViewById(R.id.bg_tags);
    }
}
