/*
 * Shows the shared OnestoreSpActv.appItems as a vertical list, with a LinkAdapter that holds the
 * application context rather than the activity.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.LinkAdapter;

import altavel.spongebob.skins.minecraft.mojang.OnestoreActivities.OnestoreSpActv;
import altavel.spongebob.skins.minecraft.mojang.R;

public class AppsFragment extends Fragment {

    @SuppressLint("StaticFieldLeak")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with no parent, so its root's layout params are not resolved
        // against the container.
        View root = inflater.inflate(R.layout.onestore_frg_apps, null);
        try {
            RecyclerView rv = root.findViewById(R.id.recyclerview);
            rv.setHasFixedSize(true);
            rv.setLayoutManager(new LinearLayoutManager(requireActivity()));
            // The static appItems list is read once, when the view is created. If any lookup
            // throws, the layout is returned without an adapter.
            rv.setAdapter(new LinkAdapter(requireActivity().getApplicationContext(), OnestoreSpActv.appItems));
        } catch (Exception unused) {
        }
        return root;
    }
}
