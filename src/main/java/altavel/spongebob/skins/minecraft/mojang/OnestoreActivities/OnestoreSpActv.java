/*
 * Starts the remote config load on create and waits for one of the two ConfigListener callbacks.
 * Both callbacks store the skin and app lists in static fields that other screens read, then call
 * openNext. openNext picks home or the consent screen from the stored accept flag. It then either
 * starts that screen at once or preloads an interstitial and hands the intent to AdManager after
 * the splash delay.
 */
package altavel.spongebob.skins.minecraft.mojang.OnestoreActivities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.ui.AdManager;
import app.skins.AdPreferences;
import app.skins.RemoteConfigLoader;

import listeners.ConfigListener;

import models.LinkItem;
import models.SkinItem;

import java.util.ArrayList;
import java.util.List;

import altavel.spongebob.skins.minecraft.mojang.R;

/**
 * Launcher. Loads the remote config, keeps its skins and promoted apps for the list screens, then
 * opens the consent screen on a first run and the home afterwards. RemoteConfigLoader itself opens
 * the update screen instead when the config redirects.
 */
public class OnestoreSpActv extends AppCompatActivity implements ConfigListener {
    /**
     * Where the config is read from; the start command and the tests point it at the local
     * stand-in.
     */
    public static String configUrl = "https://config.example/skins.json";
    /**
     * Both lists are replaced whole on every callback, never appended to, so readers see only the
     * latest result.
     */
    public static List<SkinItem> skinItems = new ArrayList<>();
    public static List<LinkItem> appItems = new ArrayList<>();
    /**
     * Time in milliseconds between asking for the start interstitial and passing the intent to
     * showAdInternal.
     */
    public final int splashDelayMillis = 3000;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.onestore_actv_sp);
        // The load result comes back through onConfigLoaded or onConfigFailed, and each of them
        // ends in openNext.
        new RemoteConfigLoader(this, configUrl).setListener(this);
    }

    @Override
    public void onConfigLoaded(List<SkinItem> skins, List<LinkItem> apps) {
        skinItems = skins;
        appItems = apps;
        openNext();
    }

    @Override
    public void onConfigFailed(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
        // On failure the app goes on with empty lists rather than staying on the splash or keeping
        // items from an earlier load.
        skinItems = new ArrayList<>();
        appItems = new ArrayList<>();
        openNext();
    }

    public final void openNext() {
        AdPreferences preferences = new AdPreferences(getApplicationContext());
        // A stored accept flag goes straight to home; without it the consent screen comes first.
        Class<?> next = preferences.getAcceptPolicy() ? OnestoreMnActv.class : OnestorePrvActv.class;
        Intent intent = new Intent(getApplicationContext(), next);
        if (preferences.getShowAdInStart()) {
            // The config has just set the ad networks; loadInterstitial preloads the interstitial
            // that the splash pause gives time to arrive.
            AdManager adManager = new AdManager(this);
            adManager.loadInterstitial();
            // This branch never calls finish itself; the intent and the true flag go to
            // showAdInternal once the delay ends.
            new Handler().postDelayed(() -> adManager.showAdInternal(intent, true), splashDelayMillis);
        } else {
            // finish takes the splash off the back stack, so Back from the next screen does not
            // return here.
            startActivity(intent);
            finish();
        }
    }
}
