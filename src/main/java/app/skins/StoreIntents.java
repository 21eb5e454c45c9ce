/*
 * Static helpers for UI actions: a short press-scale animation, recursive file cleanup, and
 * launching browser, store, share and privacy-policy intents. Each launcher builds an ACTION_VIEW
 * or ACTION_SEND intent with new-task and clear flags. Before the browser, web-store, share and
 * policy launches, it checks that some activity resolves the intent and shows a toast when none
 * does. The store helpers first try the market scheme in the store app, and fall back to the
 * store's web page when that throws ActivityNotFoundException.
 */
package app.skins;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.util.Objects;

public class StoreIntents {
    public static String noAppMessage = "There is no app available";
    public static String installHint = "Install from Google play store :\n";
    public static String playStoreWebPrefix = "https://play.google.com/store/apps/details?id=";
    public static String marketPrefix = "market://details?id=";
    public static String playStorePackage = "com.android.vending";


    /**
     * Fifteen status strings in a fixed order, with several repeated entries.
     */
    public static String[] progressMessages = {"file downloading successful",
            "file downloading successful",
            "unpack file mods.",
            "unpack file mods..",
            "unpack file mods...",
            "unpack file mods.",
            "unpack file mods..",
            "scanning files.",
            "scanning files..",
            "scanning files...",
            "prepare setup",
            "prepare setup",
            "pack ready for use",
            "done",
            "done"};

    /**
     * Shrinks the view to 98% and restores full size 80 ms later. The Handler posts to the calling
     * thread's looper, so this must be called from a thread that has one, such as the UI thread.
     */
    public static void animatePress(View v) {
        v.setScaleX(0.98f);
        v.setScaleY(0.98f);
        new Handler().postDelayed(() -> restoreScale(v), 80);
    }

    public static void restoreScale(View v) {
        v.setScaleX(1.0f);
        v.setScaleY(1.0f);
    }

    /**
     * Deletes everything inside the directory but not the directory itself. Each subdirectory is
     * emptied before it is deleted, because File.delete fails on a non-empty directory. If listing
     * fails, requireNonNull throws and the exception is swallowed, so nothing at that level is
     * deleted.
     */
    public static void deleteRecursively(File file) {
            try {
                 for (String name: Objects.requireNonNull(file.list())){
                    File child=new File(file.getAbsolutePath()+"/"+name);
                    if(child.isDirectory()){
                        deleteRecursively(child);
                        child.delete();
                    }else{
                        child.delete();
                    }
            }
        }catch (Exception ignored){
        }
    }

    public static void openUrl(Context context,String address){
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(address));
        // NEW_TASK lets a non-activity context start the intent. The flags are distinct bits, so
        // adding them gives the same value as or-ing them.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Checking first avoids the ActivityNotFoundException that startActivity throws when no
        // app handles the intent.
        if (isIntentResolvable(context, intent)) {
            context.startActivity(intent);
        } else {
            showToast(context, noAppMessage);
        }
    }

    public static void openPlayStoreApp(Context context, String packageName) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(StoreIntents.marketPrefix + packageName));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            try {
                // Pinning the intent to the store package makes the market link fail, rather than
                // open another handler, when the store app is absent.
                intent.setPackage(StoreIntents.playStorePackage);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // With no matching activity this throws ActivityNotFoundException, and control falls
            // through to the web fallback.
            context.startActivity(intent);
            return;
        } catch (ActivityNotFoundException ignored) {
        }
        Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(playStoreWebPrefix + packageName));
        webIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_ACTIVITY_CLEAR_TASK);
        webIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        try {
            // The web link is also pinned to the store package, so the check below passes only
            // when the store app can open it.
            webIntent.setPackage(StoreIntents.playStorePackage);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isIntentResolvable(context, webIntent)) {
            context.startActivity(webIntent);
        } else {
            showToast(context, noAppMessage);
        }
    }

    /**
     * True when at least one activity accepts the intent under the default category match.
     */
    public static boolean isIntentResolvable(Context context, Intent intent) {
        return context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
    }

    public static void openPrivacyPolicy(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/privacy"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (isIntentResolvable(context, intent)) {
            context.startActivity(intent);
        } else {
            Toast.makeText(context, noAppMessage, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same flow as openPlayStoreApp, using this app's own package name.
     */
    public static void rateApp(Context context) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketPrefix + context.getPackageName()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            try {
                intent.setPackage(playStorePackage);
            } catch (Exception e) {
                e.printStackTrace();
            }
            context.startActivity(intent);
            return;
        } catch (ActivityNotFoundException ignored) {
        }
        Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(playStoreWebPrefix + context.getPackageName()));
        webIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_ACTIVITY_CLEAR_TASK);
        webIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        try {
            webIntent.setPackage(playStorePackage);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isIntentResolvable(context, webIntent)) {
            context.startActivity(webIntent);
        } else {
            showToast(context, noAppMessage);
        }
    }

    public static void shareApp(Context context) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        // The shared text is installHint followed by the store web link for this app's package.
        intent.putExtra(Intent.EXTRA_TEXT, installHint + playStoreWebPrefix + context.getPackageName());
        intent.setType("text/plain");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (isIntentResolvable(context, intent)) {
            context.startActivity(intent);
        } else {
            showToast(context, noAppMessage);
        }

    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
