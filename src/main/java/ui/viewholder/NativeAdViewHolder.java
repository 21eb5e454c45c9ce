/*
 * Holds one row inflated from shimmer_native, detached from its parent. The constructor looks up a
 * body container, a TemplateView, a frame layout and a second container once, so binding can reach
 * them directly.
 */
package ui.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import altavel.spongebob.skins.minecraft.mojang.OnestoreAdMgr.OnestoreNTemp.TemplateView;
import altavel.spongebob.skins.minecraft.mojang.R;

public class NativeAdViewHolder extends RecyclerView.ViewHolder{
    public RelativeLayout bodyNative;
    public TemplateView nativeView;
    public FrameLayout nativeAdLayout;
    public RelativeLayout shimmerNative;
    public NativeAdViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(inflater.inflate(R.layout.shimmer_native, parent, false));
        bodyNative = itemView.findViewById(R.id.bodyNative);
        // Java allows the space after the dot, so this reads the same as R.id.native_view.
        nativeView = itemView.findViewById(R.id. native_view);
        nativeAdLayout = itemView.findViewById(R.id.native_ad_layout);
        shimmerNative = itemView.findViewById(R.id.shimmerNative);
    }
}
