/*
 * Serves as the home menu. Three cards lead to the skin list, favourites and more-apps screens,
 * and three rows open the privacy page, the rating dialog and a share action. Only the skin list
 * is opened through AdManager.showAd, while the others start directly. showRateDialog builds one
 * dialog used in two modes: opened from the rate row it ignores the back key and only closes
 * itself, and opened from the system back key it is cancellable and its exit button finishes the
 * activity.
 */
package altavel.spongebob.skins.minecraft.mojang.OnestoreActivities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import app.ads.ui.AdManager;
import app.skins.StoreIntents;

import java.util.Objects;

import altavel.spongebob.skins.minecraft.mojang.R;

public class OnestoreMnActv extends AppCompatActivity {
    public AdManager adManager;

    private void onSkinsClicked(View v) {
        StoreIntents.animatePress(v);
        Intent intent = new Intent(getApplicationContext(), OnestoreSknLstActv.class);
        this.adManager.showAd(intent, false);
    }

    private void onFavouritesClicked(View v) {
        StoreIntents.animatePress(v);
        startActivity(new Intent(getApplicationContext(), OnestoreFvActv.class));
    }

    private void onMoreAppsClicked(View v) {
        StoreIntents.animatePress(v);
        startActivity(new Intent(getApplicationContext(), OnestoreAppLstActv.class));
    }

    private void onPrivacyClicked(View v) {
        startActivity(new Intent(getApplicationContext(), OnestoreActvPrvW.class));
    }

    private void onRateClicked(View v) {
        showRateDialog(false);
    }

    private void onShareClicked(View v) {
        StoreIntents.shareApp(getApplicationContext());
    }

    /**
     * finish picks the mode: true makes the dialog cancellable, switches the exit label to
     * rate_exit_2 and makes that button close the activity, while false keeps the dialog up until
     * a button or a high rating closes it.
     */
    public final void showRateDialog(boolean finish) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.popAlert);
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_rate, null);
        builder.setView(view).setCancelable(finish);
        final AlertDialog dialog = builder.create();
        // The dialog is shown only while the activity is not finishing, but the listeners below
        // are attached either way.
        if (!isFinishing()) {
            dialog.show();
            Window window = dialog.getWindow();
            Objects.requireNonNull(window);
            // A transparent window background leaves only the inflated layout's own background
            // is visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        view.findViewById(R.id.rate_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!OnestoreMnActv.this.isFinishing()) {
                    dialog.cancel();
                }
                // The store opens whether or not the dialog could be cancelled.
                StoreIntents.rateApp(OnestoreMnActv.this.getApplicationContext());
            }
        });
        TextView exit = view.findViewById(R.id.rate_cancel);
        if (finish) {
            exit.setText(getResources().getString(R.string.rate_exit_2));
        } else {
            exit.setText(getResources().getString(R.string.rate_exit));
        }
        exit.setOnClickListener(v -> onRateDialogDismissed(dialog, finish, v));
        RatingBar ratingBar = view.findViewById(R.id.ratingBar);
        ratingBar.setOnRatingBarChangeListener(
                (bar, rating, fromUser) -> onRatingSubmitted(dialog, bar, rating, fromUser));
    }

    @Override
    @SuppressLint({"StaticFieldLeak"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.onestore_actv_mn);
        this.adManager = new AdManager(this);
        this.adManager.loadInterstitial();
        CardView cardSkins = findViewById(R.id.skinList);
        CardView cardFavourites = findViewById(R.id.favouriteList);
        CardView cardApps = findViewById(R.id.moreApps);
        cardSkins.setOnClickListener(v -> onSkinsClicked(v));
        cardFavourites.setOnClickListener(v -> onFavouritesClicked(v));
        cardApps.setOnClickListener(v -> onMoreAppsClicked(v));
        RelativeLayout relPrivacy = findViewById(R.id.privacy);
        RelativeLayout relRate = findViewById(R.id.rate);
        RelativeLayout relShare = findViewById(R.id.share);
        relPrivacy.setOnClickListener(v -> onPrivacyClicked(v));
        relRate.setOnClickListener(v -> onRateClicked(v));
        relShare.setOnClickListener(v -> onShareClicked(v));
    }

    private void onRateDialogDismissed(AlertDialog dialog, boolean finish, View v) {
        // With finish true the dialog is cancelled before the activity is finished, and with
        // finish false only the dialog goes.
        if (!isFinishing()) {
            dialog.cancel();
        }
        if (finish) {
            finish();
        }
    }

    private void onRatingSubmitted(AlertDialog dialog, RatingBar ratingBar, float rating, boolean fromUser) {
        // Only a rating the user made, of at least four stars, leads to the store: 4.0 or 4.5
        // opens it and closes the dialog, while 3.5 leaves the dialog open and does nothing else.
        // Changes made by code have fromUser false and are skipped.
        if (fromUser && rating >= 4.0f) {
            StoreIntents.rateApp(getApplicationContext());
            if (!isFinishing()) {
                dialog.cancel();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.adManager != null) {
            this.adManager.destroyBanner();
            this.adManager.destroyNativeAd();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The native ad is loaded anew on each resume, alongside the banner, and onDestroy
        // releases both.
        if (this.adManager != null) {
            this.adManager.loadNative();
        }
        if (this.adManager != null) {
            this.adManager.showBanner();
        }
    }

    @Override
    public void onBackPressed() {
        // The back key never leaves directly: it opens the rating dialog in finishing mode, whose
        // exit button calls finish.
        showRateDialog(true);
    }
}
