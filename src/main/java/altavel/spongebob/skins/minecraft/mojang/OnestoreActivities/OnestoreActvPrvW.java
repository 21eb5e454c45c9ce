/*
 * Shows a privacy policy web page inside the activity, with a progress bar that tracks page
 * loading. onCreate binds the WebView and bar from the layout before loadPrivacyPage uses them, so
 * that order must be kept, and the back button simply finishes the activity.
 */
package altavel.spongebob.skins.minecraft.mojang.OnestoreActivities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import altavel.spongebob.skins.minecraft.mojang.R;

public class OnestoreActvPrvW extends AppCompatActivity {
    public WebView webView;
    public ProgressBar progressBar;

    @SuppressLint({"SetJavaScriptEnabled"})
    public final void loadPrivacyPage() {
        WebSettings webSettings = this.webView.getSettings();
        // Scripts on the loaded page, and on any page reached from it, run only because of this
        // setting.
        webSettings.setJavaScriptEnabled(true);
        this.webView.loadUrl("https://policy.example/privacy");
        this.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar is shown again on every progress step and hidden only at 100, so each new
                // navigation brings it back.
                OnestoreActvPrvW.this.progressBar.setVisibility(View.VISIBLE);
                OnestoreActvPrvW.this.progressBar.setProgress(newProgress);
                if (newProgress == 100) {
                    OnestoreActvPrvW.this.progressBar.setVisibility(View.GONE);
                }
            }
        });
        this.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link the user follows is loaded into this same WebView, and returning true
                // tells the WebView the app handled it, so navigation stays inside the activity.
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    @SuppressLint({"SetJavaScriptEnabled"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.onestore_actv_prv_wb);
        this.webView = findViewById(R.id.web_view);
        this.progressBar = findViewById(R.id.progressBar);
        // Must follow both findViewById calls, since loadPrivacyPage dereferences webView and
        // progressBar.
        loadPrivacyPage();
        findViewById(R.id.back).setOnClickListener(v -> onBackClicked(v));
    }

    private void onBackClicked(View v) {
        finish();
    }
}
