/*
 * Holds the views of one list row built from items_apps, so binding code does not search the
 * layout again. The row is inflated without attaching it to the parent. The constructor then looks
 * up the card, icon, three text views, rating bar and install button once.
 */
package ui.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import altavel.spongebob.skins.minecraft.mojang.R;

public class AppAdViewHolder extends RecyclerView.ViewHolder{
    public CardView cardView;
    public ImageView icon;
    public TextView appName,appDownload,ratingCount;
    public RatingBar ratingBar;
    public AppCompatButton installButton;

    public AppAdViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        super(inflater.inflate(R.layout.items_apps, parent, false));
        cardView = itemView.findViewById(R.id.cardView);
        icon = itemView.findViewById(R.id.icon_ad);
        appName = itemView.findViewById(R.id.app_name);
        appDownload = itemView.findViewById(R.id.app_download);
        ratingCount = itemView.findViewById(R.id.ratingCount_ad);
        ratingBar = itemView.findViewById(R.id.ratingBar);
        // If the layout lacks an id, findViewById returns null and that field stays null.
        installButton = itemView.findViewById(R.id.install);
    }
}
