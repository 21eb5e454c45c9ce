/*
 * Inflates the tab layout and gives its ViewPager a MainPagerAdapter built from this Activity's
 * support fragment manager and one AdManager made for this Activity.
 */
package altavel.spongebob.skins.minecraft.mojang.OnestoreActivities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.ads.ui.AdManager;
import app.ui.adapter.MainPagerAdapter;

import altavel.spongebob.skins.minecraft.mojang.R;

/**
 * Skins, favourites and apps as tabs.
 */
public class OnestoreTbActv extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.onestore_actv_tb);
        ViewPager pager = findViewById(R.id.viewpager);
        // The pager adapter receives this single AdManager instance, bound to this Activity.
        pager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), new AdManager(this)));
    }
}
