/*
 * Lists the skins saved in SkinDatabase in a two-column grid and switches between loading, empty
 * and list layouts. onCreateView binds the views and shows the loading state. Each onResume then
 * calls loadFavourites, which reads the database again, so changes made elsewhere show up. Tapping
 * a skin opens the skin viewer through the AdManager. Deleting one removes its row and rebuilds
 * the whole grid.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.skins.SkinDatabase;
import app.ads.ui.AdManager;
import app.ui.adapter.FavoriteSkinAdapter;
import app.ui.listener.FavouriteClickListener;

import java.util.ArrayList;
import java.util.List;

import models.SkinItem;

import altavel.spongebob.skins.minecraft.mojang.OnestoreActivities.OnestoreSknVwAtcv;
import altavel.spongebob.skins.minecraft.mojang.R;

public class FavouritesFragment extends Fragment {
    public RecyclerView favouriteRecycler;
    public RelativeLayout emptyLayout;
    public RelativeLayout loadingLayout;
    public SkinDatabase favouriteStore;
    /**
     * Starts empty and is replaced on each database read, never edited in place.
     */
    public List<SkinItem> favourites = new ArrayList<>();
    /**
     * Either passed to the one-argument constructor or created in onCreateView after recreation.
     */
    public AdManager adManager;

    public FavouritesFragment(AdManager adManager) {
        this.adManager = adManager;
    }
    /**
     * Used on system recreation. onCreateView then makes adManager for the host activity.
     */
    public FavouritesFragment() {
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void loadFavourites() {
        // A new SkinDatabase is opened on every load. The delete handler uses this same instance.
        favouriteStore = new SkinDatabase(requireContext());
        favourites = favouriteStore.getAllSkins();
        favouriteRecycler.setHasFixedSize(true);
        GridLayoutManager mLayoutManager = new GridLayoutManager(requireContext(), 2);
        favouriteRecycler.setLayoutManager(mLayoutManager);

        // The loading layout is hidden in both branches. Whether the grid or the empty layout
        // shows depends only on whether the read returned any rows.
        if (favourites.size() > 0) {
            loadingLayout.setVisibility(View.GONE);
            favouriteRecycler.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);

            // A new adapter and listener are built on every load, so the listener always works on
            // the current list.
            FavoriteSkinAdapter adapter = new FavoriteSkinAdapter(requireContext(), favourites);
            favouriteRecycler.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            adapter.setListener(new FavouriteClickListener() {
                @Override
                public void onSkinClick(String preview, String texture, int skinIndex) {
                    // The viewer gets the texture and the skin's index, but not the preview.
                    // CLEAR_TOP clears any activities above an existing viewer in the task. The
                    // intent goes to adManager.showAd instead of being started here.
                    Intent intent = new Intent(getActivity(), OnestoreSknVwAtcv.class);
                    intent.putExtra(OnestoreSknVwAtcv.textureExtraKey, texture);
                    intent.putExtra(OnestoreSknVwAtcv.positionExtraKey, skinIndex);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    adManager.showAd(intent, false);
                }

                @Override
                public void onDeleteClick(String preview, String texture, int skinIndex, String name) {
                    if (favourites.size() > 0) {
                        // Removal is keyed by preview, texture and index. The name is used only in the
                        // toast.
                        favouriteStore.deleteSkin(preview, texture, skinIndex);
                        favourites = favouriteStore.getAllSkins();
                        // Reads the database again and rebuilds the adapter and the visibility.
                        // Deleting the last favourite therefore switches the screen to the empty
                        // layout.
                        loadFavourites();
                        Toast.makeText(requireContext(), "Delete " + name + " from favourite.", Toast.LENGTH_SHORT).show();
                    }
                }
            });

        } else {
            loadingLayout.setVisibility(View.GONE);
            favouriteRecycler.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.onestore_frg_fv, null);
        if (adManager == null) adManager = new AdManager(requireActivity());
        try {
            favouriteRecycler = root.findViewById(R.id.recyclerview);
            emptyLayout = root.findViewById(R.id.empty);
            loadingLayout = root.findViewById(R.id.loading);
            // Loading stays visible until onResume runs loadFavourites. The bound views must exist
            // by then, because loadFavourites uses them without checks.
            loadingLayout.setVisibility(View.VISIBLE);
            favouriteRecycler.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.GONE);
        } catch (Exception unused) {
        }
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the fragment, so favourites added or removed elsewhere are
        // picked up.
        loadFavourites();
    }
}
