/*
 * Holds one row from items_skins_favourite, inflated without attaching it to the parent. The
 * constructor caches the card, preview image, tag text and delete image for binding.
 */
package ui.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import altavel.spongebob.skins.minecraft.mojang.R;

public class FavouriteSkinViewHolder extends RecyclerView.ViewHolder{

    public CardView items;
    public ImageView skinPreview;
    public TextView skinsTags;
    public ImageView delete;


    public FavouriteSkinViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(inflater.inflate(R.layout.items_skins_favourite, parent, false));
        items = itemView.findViewById(R.id.items);
        skinPreview =itemView.findViewById(R.id.skinPreview);
        skinsTags =itemView.findViewById(R.id.skins_tags);
        // findViewById returns null when the layout has no view with that id, so a renamed id
        // shows up later as a null field.
        delete = itemView.findViewById(R.id.delete);
    }
}
