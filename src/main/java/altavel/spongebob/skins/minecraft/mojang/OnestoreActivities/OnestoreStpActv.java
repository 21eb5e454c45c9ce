/*
 * Builds three fixed guide pages and shows them in a horizontal RecyclerView. A PagerSnapHelper
 * makes every fling settle on exactly one page. onCreate must run first, because the click handler
 * reads the layoutManager and snapHelper fields it sets up. The Next button asks the snap helper
 * which page is centred, then either scrolls one page on or opens the home and leaves.
 */
package altavel.spongebob.skins.minecraft.mojang.OnestoreActivities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.model.IntroItem;
import app.ui.adapter.IntroAdapter;

import java.util.Arrays;
import java.util.List;

import altavel.spongebob.skins.minecraft.mojang.R;

/**
 * Guide: swipeable step pages. Next moves one page on, and on the last page opens the home.
 */
public class OnestoreStpActv extends AppCompatActivity {
    public LinearLayoutManager layoutManager;
    /**
     * Attached in onCreate. Later it also reports the centred page to onNextClick.
     */
    public PagerSnapHelper snapHelper = new PagerSnapHelper();
    public List<IntroItem> steps;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.onestore_actv_stp);
        // Arrays.asList gives a fixed-size list of three, so the last index is 2.
        steps = Arrays.asList(
                new IntroItem(R.drawable.intro_1, getString(R.string.intro_title_1), getString(R.string.intro_content_1)),
                new IntroItem(R.drawable.intro_2, getString(R.string.intro_title_2), getString(R.string.intro_content_2)),
                new IntroItem(R.drawable.intro_3, getString(R.string.intro_title_3), getString(R.string.intro_content_3)));
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(new IntroAdapter(this, steps));
        findViewById(R.id.next).setOnClickListener(v -> onNextClick(recyclerView));
    }

    private void onNextClick(RecyclerView recyclerView) {
        // The page shown is the one the snap helper has centred, so swipes count too.
        View page = snapHelper.findSnapView(layoutManager);
        // findSnapView returns null when the layout has no child to snap to, and that case counts
        // as the first page. With three steps, position 0 scrolls to 1 and position 1 scrolls to
        // 2. Position 2 fails 2 < 2 and opens the home.
        int position = page == null ? 0 : layoutManager.getPosition(page);
        if (position < steps.size() - 1) {
            // Animates to the next page; the snap helper keeps the result aligned to one page.
            recyclerView.smoothScrollToPosition(position + 1);
        } else {
            // REORDER_TO_FRONT brings a home already in the task forward instead of stacking one.
            Intent intent = new Intent(getApplicationContext(), OnestoreMnActv.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
            // finish removes the guide, so Back from the home does not show it again.
            finish();
        }
    }
}
