package altavel.spongebob.skins.minecraft.mojang.OnestoreActivities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import app.skins.AdPreferences;
import app.skins.StoreIntents;

import altavel.spongebob.skins.minecraft.mojang.R;

/**
 * Consent screen. Accepting records the choice in AdPreferences and replaces this screen with
 * OnestoreStpActv; exit just closes it.
 */
@SuppressLint({"CustomSplashScreen"})
public class OnestorePrvActv extends AppCompatActivity {
    public AdPreferences preferences;

    private void onAcceptClicked(View v) {
        this.preferences.setAcceptPolicy(true);
        Intent intent = new Intent(getApplicationContext(), OnestoreStpActv.class);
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
        // 67108864 is WindowManager FLAG_TRANSLUCENT_STATUS, cleared so the status bar colour set
        // below applies.
        w.clearFlags(67108864);
        // Integer.MIN_VALUE is FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, and 1024 is
        // SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN, so content draws under a transparent status bar.
        w.addFlags(Integer.MIN_VALUE);
        w.getDecorView().setSystemUiVisibility(1024);
        w.setStatusBarColor(0);
        this.preferences = new AdPreferences(getApplicationContext());
        ((CardView) findViewById(R.id.accept)).setOnClickListener(v -> onAcceptClicked(v));
        ((TextView) findViewById(R.id.privacy)).setOnClickListener(v -> onPrivacyClicked(v));
        findViewById(R.id.exit).setOnClickListener(v -> onExitClicked(v));
    }

    // Intentionally empty: back does nothing, so this screen can only be left through accept or
    // exit.
    @Override
    public void onBackPressed() {
    }
}
