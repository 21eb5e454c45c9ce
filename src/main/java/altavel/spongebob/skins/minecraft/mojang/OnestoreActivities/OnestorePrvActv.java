/*
 * Acts as a consent gate: the user must accept the privacy policy or exit, because the back key is
 * disabled. Accepting stores the choice in AdPreferences and moves on to OnestoreStpActv, and the
 * policy link opens the policy through StoreIntents.
 */
package altavel.spongebob.skins.minecraft.mojang.OnestoreActivities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import app.skins.AdPreferences;
import app.skins.StoreIntents;

import altavel.spongebob.skins.minecraft.mojang.R;

@SuppressLint({"CustomSplashScreen"})
public class OnestorePrvActv extends AppCompatActivity {
    public AdPreferences preferences;

    private void onAcceptClicked(View v) {
        this.preferences.setAcceptPolicy(true);
        Intent intent = new Intent(getApplicationContext(), OnestoreStpActv.class);
        // This screen is finished after the next one starts, so pressing back there does not
        // return to the consent gate.
        startActivity(intent);
        finish();
    }

    private void onPrivacyClicked(View v) {
        StoreIntents.openPrivacyPolicy(getApplicationContext());
    }

    private void onExitClicked(View v) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.onestore_actv_prv);
        Window w = getWindow();
        // Translucent status is cleared so the status bar colour set below applies.
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Content draws under a transparent status bar.
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        w.setStatusBarColor(Color.TRANSPARENT);
        // preferences must exist before any button can be tapped, since onAcceptClicked writes
        // through it.
        this.preferences = new AdPreferences(getApplicationContext());
        findViewById(R.id.accept).setOnClickListener(v -> onAcceptClicked(v));
        findViewById(R.id.privacy).setOnClickListener(v -> onPrivacyClicked(v));
        findViewById(R.id.exit).setOnClickListener(v -> onExitClicked(v));
    }

    // Left empty so the back key does nothing, not even the default finish.
    @Override
    public void onBackPressed() {
    }
}
