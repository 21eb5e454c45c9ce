/*
 * Binds intro pages to a RecyclerView, each with an image, a title and body text taken from an
 * IntroItem list.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.model.IntroItem;

import com.bumptech.glide.Glide;

import java.util.List;

import altavel.spongebob.skins.minecraft.mojang.R;

import ui.viewholder.IntroViewHolder;

public class IntroAdapter extends RecyclerView.Adapter<IntroViewHolder> {

    public final List<IntroItem> items;
    public final Context context;

    public IntroAdapter(Context context, List<IntroItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public IntroViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        View v = LayoutInflater.from(context).inflate(R.layout.item_intro, parent, false);
        return new IntroViewHolder(v);
    }

    @Override
    public void onBindViewHolder(IntroViewHolder holder, int position) {
        try {
            // Glide is bound to the image view, so the request follows that view's lifetime; any
            // exception while binding is printed and the remaining fields keep their earlier
            // values.
            Glide.with(holder.image)
                    .load(items.get(position).getImage())
                    .into(holder.image);
            holder.title.setText(items.get(position).getTitle());
            holder.content.setText(items.get(position).getContent());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
