/*
 * Shows a list of linked apps as rows with name, download count, icon, rating and an install
 * button. onBindViewHolder fills each row from a LinkItem and sets the button to open the item's
 * link through StoreIntents, using the adapter's own context obtained via getContext.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.skins.StoreIntents;

import models.LinkItem;

import com.bumptech.glide.Glide;

import java.util.List;

import ui.viewholder.AppAdViewHolder;

public class LinkAdapter extends RecyclerView.Adapter<AppAdViewHolder> {

    public final List<LinkItem> items;
    public final Context context;

    public LinkAdapter(Context context, List<LinkItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public AppAdViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppAdViewHolder(
                LayoutInflater.from(parent.getContext()),
                parent);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(AppAdViewHolder holder, int position) {
        // Any exception during binding is dropped silently, so a row can be left with only the
        // fields set before the failure.
        try {
            LinkItem item = items.get(position);
            holder.appName.setText(item.getName());
            // Text that already contains "download", in any case, is shown as is. Otherwise the
            // suffix is added, so "10K" becomes "10K Downloads".
            if (item.getDownloads().toLowerCase().contains("download")) {
                holder.appDownload.setText(item.getDownloads());
            } else {
                holder.appDownload.setText(item.getDownloads() + " Downloads");
            }
            Glide.with(context).load(item.getIconUrl()).into(holder.icon);
            // The same rating value feeds both the text, shown as "(4.5)" for a rating of 4.5, and
            // the star bar.
            holder.ratingCount.setText("(" + item.getRating() + ")");
            holder.ratingBar.setRating(item.getRating());
            holder.installButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty link falls back to rating this app; the "http" prefix check below
                    // also matches https addresses.
                    if (!item.getLink().isEmpty()) {
                        // Web links open in the browser, anything else is treated as a store package
                        if (item.getLink().startsWith("http")) {
                            StoreIntents.openUrl(getContext(LinkAdapter.this), item.getLink());
                        } else {
                            StoreIntents.openPlayStoreApp(getContext(LinkAdapter.this), item.getLink());
                        }
                    } else {
                        StoreIntents.rateApp(getContext(LinkAdapter.this));
                    }
                }
            });

        } catch (Exception ignored) {
        }
    }

    /**
     * Static accessor used by the click handler to reach the context the adapter was created with.
     */
    public static Context getContext(LinkAdapter adapter) {
        return adapter.context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
