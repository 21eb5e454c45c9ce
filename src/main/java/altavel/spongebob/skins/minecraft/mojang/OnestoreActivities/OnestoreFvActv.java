/*
 * Shows the skins saved as favourites in a two-column grid, or an empty-state view when none are
 * saved. loadFavourites reads every skin from SkinDatabase and rebuilds the adapter and its click
 * listener each time it runs. A delete writes to the database and then calls loadFavourites again,
 * so the grid and empty view follow the stored data. Tapping a skin hands an intent for
 * OnestoreSknVwAtcv to AdManager, which also shows the banner in onResume and releases it in
 * onDestroy.
 */
package altavel.spongebob.skins.minecraft.mojang.OnestoreActivities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.FavoriteSkinAdapter;
import app.ads.ui.AdManager;
import app.skins.SkinDatabase;
import app.skins.StoreIntents;

import app.ui.listener.FavouriteClickListener;

import models.SkinItem;

import java.util.ArrayList;
import java.util.List;

import altavel.spongebob.skins.minecraft.mojang.R;

public class OnestoreFvActv extends AppCompatActivity {
    public RecyclerView recyclerView;
    public SkinDatabase favouriteManager;
    public RelativeLayout emptyView;
    public AdManager adManager;
    /**
     * Replaced wholesale on every reload, and the delete handler checks this field's size, not the
     * adapter's.
     */
    public List<SkinItem> favourites = new ArrayList<>();

    private void onBackClicked(View v) {
        StoreIntents.animatePress(v);
        finish();
    }

    @SuppressLint({"NotifyDataSetChanged"})
    public final void loadFavourites() {
        // A fresh SkinDatabase and a fresh adapter are created on every call, so reloads after
        // deletes do not reuse earlier instances.
        this.favouriteManager = new SkinDatabase(getApplicationContext());
        this.favourites = this.favouriteManager.getAllSkins();
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
        // Exactly one of the list and the empty view is visible.
        if (this.favourites.size() > 0) {
            this.recyclerView.setVisibility(View.VISIBLE);
            this.emptyView.setVisibility(View.GONE);
            FavoriteSkinAdapter adapter = new FavoriteSkinAdapter(getApplicationContext(), this.favourites);
            this.recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            adapter.setListener(new FavouriteClickListener() {
                @Override
                public void onSkinClick(String preview, String texture, int position) {
                    Intent intent = new Intent(OnestoreFvActv.this.getApplicationContext(), OnestoreSknVwAtcv.class);
                    intent.putExtra(OnestoreSknVwAtcv.textureExtraKey, texture);
                    intent.putExtra(OnestoreSknVwAtcv.positionExtraKey, position);
                    // If a viewer is already in the task, the activities above it are closed
                    // instead of a second viewer being stacked.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // The intent is handed to adManager.showAd with false instead of being started
                    // directly.
                    OnestoreFvActv.this.adManager.showAd(intent, false);
                }

                @Override
                public void onDeleteClick(String preview, String texture, int position, String skin_name) {
                    if (OnestoreFvActv.this.favourites.size() > 0) {
                        // The row is removed by preview, texture and position together, and the
                        // reload that follows switches to the empty view if this was the last
                        // favourite.
                        OnestoreFvActv.this.favouriteManager.deleteSkin(preview, texture, position);
                        OnestoreFvActv.this.favourites = OnestoreFvActv.this.favouriteManager.getAllSkins();
                        OnestoreFvActv.this.loadFavourites();
                        Toast.makeText(OnestoreFvActv.this.getApplicationContext(), "Delete " + skin_name + " from favourite.", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            return;
        }
        this.recyclerView.setVisibility(View.GONE);
        this.emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    @SuppressLint({"StaticFieldLeak"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.onestore_actv_fv);
        this.adManager = new AdManager(this);
        this.adManager.loadInterstitial();
        this.recyclerView = findViewById(R.id.recyclerview);
        this.emptyView = findViewById(R.id.empty);
        // recyclerView and emptyView must be bound before this call, since loadFavourites touches
        // both.
        loadFavourites();
        findViewById(R.id.back).setOnClickListener(v -> onBackClicked(v));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.adManager != null) {
            this.adManager.destroyBanner();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.adManager != null) {
            // Runs on every return to the screen, not only the first, so the banner is shown again
            // after coming back from the viewer.
            this.adManager.showBanner();
        }
    }
}
