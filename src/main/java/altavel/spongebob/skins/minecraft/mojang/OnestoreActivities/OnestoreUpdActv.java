/*
 * Reads the redirect link once in onCreate from the "EXTRA_UPDATE" extra, and the button's click
 * lambda keeps that value. Each tap then picks a target by the link's prefix.
 */
package altavel.spongebob.skins.minecraft.mojang.OnestoreActivities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.skins.StoreIntents;

import altavel.spongebob.skins.minecraft.mojang.R;

/**
 * Tells that a new version is out; the button opens the config's redirect link, a web link in the
 * browser and anything else as a store package.
 */
public class OnestoreUpdActv extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.onestore_actv_upd);
        String link = getIntent().getStringExtra("EXTRA_UPDATE");
        findViewById(R.id.update).setOnClickListener(v -> {
            // Anything starting with "http", https included, goes to the browser. A value such as
            // a.b.c goes to openPlayStoreApp as a package.
            if (link.startsWith("http")) {
                StoreIntents.openUrl(getApplicationContext(), link);
            } else {
                StoreIntents.openPlayStoreApp(getApplicationContext(), link);
            }
        });
    }
}
