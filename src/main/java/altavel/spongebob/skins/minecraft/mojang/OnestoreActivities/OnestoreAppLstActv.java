/*
 * Lists other apps in a single-column RecyclerView. LinkAdapter supplies the rows from the static
 * OnestoreSpActv.appItems list, which is read as it stands when this screen opens.
 */
package altavel.spongebob.skins.minecraft.mojang.OnestoreActivities;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.LinkAdapter;

import altavel.spongebob.skins.minecraft.mojang.R;

public class OnestoreAppLstActv extends AppCompatActivity {
    @Override
    @SuppressLint({"StaticFieldLeak"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.onestore_actv_apps);
        // Any exception while wiring the list is swallowed, leaving the screen with the bare
        // layout and no rows.
        try {
            RecyclerView recyclerView = findViewById(R.id.recyclerview);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            recyclerView.setAdapter(new LinkAdapter(getApplicationContext(), OnestoreSpActv.appItems));
        } catch (Exception e) {
        }
    }
}
