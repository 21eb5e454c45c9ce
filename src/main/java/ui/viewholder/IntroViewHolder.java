/*
 * Wraps a row view the caller has already inflated, unlike the other holders here, which inflate
 * their own layout. It caches the title text, content text and image found by id.
 */
package ui.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import altavel.spongebob.skins.minecraft.mojang.R;

public class IntroViewHolder extends RecyclerView.ViewHolder {

    public TextView title,content;
    public ImageView image;
    public IntroViewHolder(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.intro_title);
        content = itemView.findViewById(R.id.intro_content);
        image = itemView.findViewById(R.id.intro_image);
    }
}
