/*
 * Shows background images from the app's asset folder in a RecyclerView list, each with a label
 * and a tap handler. Each entry of backgrounds is a file name that onBindViewHolder turns into an
 * asset URI, loads with Glide and, when the row is tapped, reports with its position to the
 * listener given through setListener.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import altavel.spongebob.skins.minecraft.mojang.R;

import app.ui.listener.BackgroundSelectListener;

import ui.viewholder.BackgroundViewHolder;

public class BackgroundAdapter extends RecyclerView.Adapter<BackgroundViewHolder> {

    /**
     * File names under the background asset folder; the entry equal to "transparent" gets its own
     * label instead of a numbered one.
     */
    public final List<String> backgrounds;
    public final Context context;
    public BackgroundSelectListener listener;


    public BackgroundAdapter(Context context, List<String> backgrounds) {
        this.context = context;
        this.backgrounds = backgrounds;
    }

    @Override
    public BackgroundViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BackgroundViewHolder(
                LayoutInflater.from(parent.getContext()),
                parent);
    }

    @SuppressLint({"SetTextI18n", "RecyclerView"})
    @Override
    public void onBindViewHolder(BackgroundViewHolder holder, final int position) {
        String path = "file:///android_asset/background/" + backgrounds.get(position);
        Glide.with(context).load(path).diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.background);

        if (backgrounds.get(position).equals("transparent")) {
            holder.bgTags.setText(context.getString(R.string.background_transparent));
        } else {
            // Other entries are labelled by zero-based position, so the first row shows the tag
            // text followed by 0.
            holder.bgTags.setText(context.getString(R.string.background_tag) + String.valueOf(position));
        }

        holder.backgroundItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read when the tap happens, so one set after binding still
                // receives it; with none set the tap does nothing.
                if (listener != null) {
                    listener.onBackgroundSelected(view, path, position);
                }
            }
        });
    }

    public static BackgroundSelectListener getListener(BackgroundAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public int getItemCount() {
        return backgrounds.size();
    }

    public void setListener(BackgroundSelectListener listener) {
        this.listener = listener;
    }
}
