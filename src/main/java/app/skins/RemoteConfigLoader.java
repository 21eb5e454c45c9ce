/*
 * Fetches a JSON configuration over HTTP and caches the raw text. On the UI thread it then either
 * hands off to a redirect screen, or saves the ad settings into AdPreferences and builds skin and
 * promoted-app lists for a ConfigListener. The constructor starts a worker thread, which runs
 * downloadConfig and posts the text to parseConfig through runOnUiThread. Any download problem
 * reaches the parser as an empty string or an exception message; these do not parse and are
 * reported through onConfigFailed. The listener is read only when parsing runs, so setListener has
 * to be called before the download completes.
 */
package app.skins;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import listeners.ConfigListener;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import models.LinkItem;
import models.SkinItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import altavel.spongebob.skins.minecraft.mojang.OnestoreActivities.OnestoreUpdActv;

public class RemoteConfigLoader {

    public final Activity activity;
    public final Context appContext;
    public final String configUrl;
    public ConfigListener mListener;

    public URL url;
    public String tag = "ConnectionHelper";
    public final String cacheFileName = "ConnectionHelper.json";


    /**
     * Both lists are filled by parseConfig and never cleared, so each successful parse appends to
     * the results of earlier ones.
     */
    public final List<LinkItem> promoApps = new ArrayList<>();
    public final List<SkinItem> skins = new ArrayList<>();
    public final AdPreferences prefs;
    public RemoteConfigLoader(Activity activity, String configUrl) {
        this.activity = activity;
        this.appContext = activity.getApplicationContext();
        this.configUrl = configUrl;
        // Built from the application context, so the preferences object does not keep a reference
        // to the activity.
        prefs = new AdPreferences(activity.getApplicationContext());
        // Fetching starts before the constructor returns. The result arrives later on the UI
        // thread.
        startFetch();
    }

    /**
     * Runs on the worker thread. Only parsing, which touches the activity and the listener, is
     * posted back to the UI thread.
     */
    private void fetchConfig() {
        final String jsonData = downloadConfig();
        activity.runOnUiThread(() -> applyConfig(jsonData));
    }

    /**
     * Joins lines without separators, which keeps JSON intact because its line breaks are only
     * whitespace. When saveToCache is true, the joined text is written to the cache file before it
     * is returned. On an IOException it returns the exception text instead of throwing.
     */
    public final String readStream(Reader in, boolean saveToCache) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(in);
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            if (saveToCache) {
                saveToFile(sb.toString());
            }
            return sb.toString();
        } catch (IOException e) {
            e.printStackTrace();
            return e.toString();
        }
    }

    /**
     * Checks only that an active network of a known kind exists, not that the server can be
     * reached. The timeouts in downloadConfig cover the case where it cannot.
     */
    public final boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            // From API 23, the active network's capabilities must include cellular or Wi-Fi
            // transport. Older versions accept a Wi-Fi or mobile type, or any network that is
            // connected or connecting.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                if (networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI))) {
                    return true;
                }
            } else {
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo != null) {
                    if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        return true;
                    } else if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                        return true;
                    } else if (activeNetworkInfo.isConnectedOrConnecting())
                        return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the response body only for HTTP 200. Any other code, or no network, gives an empty
     * string, and an I/O error gives the exception text. parseConfig reports all of these as
     * failures.
     */
    public final String downloadConfig() {
        HttpURLConnection urlConnection = null;
        File file = new File(appContext.getFilesDir().getPath() + "/" + cacheFileName);
        if (isNetworkAvailable()) {
            try {
                url = new URL(configUrl);
            } catch (MalformedURLException e) {
            }


            try {
                urlConnection = (HttpURLConnection) url.openConnection();
                // The read timeout of 15 s and connect timeout of 10 s bound how long the worker
                // thread can wait.
                urlConnection.setReadTimeout(15000);
                urlConnection.setConnectTimeout(10000);
                urlConnection.setRequestMethod("GET");
            } catch (IOException e) {
                return e.toString();
            }

            InputStream in = null;
            try {
                int response = urlConnection.getResponseCode();
                if (response == HttpURLConnection.HTTP_OK) {
                    in = urlConnection.getInputStream();
                    return readStream(new InputStreamReader(in), true);
                } else {
                    return "";
                }
            } catch (IOException e) {
                return e.toString();
            } finally {
                // Runs after the body has already been read into a string, so disconnecting here
                // does not cut off the returned data.
                urlConnection.disconnect();
            }

        }
        return "";
    }

    /**
     * Write errors are only logged, and the fetched text is still returned to the parser.
     */
    public final void saveToFile(String jsonData) {
        try {
            // MODE_PRIVATE replaces the previous cache contents.
            OutputStreamWriter out = new OutputStreamWriter(appContext.openFileOutput(cacheFileName, Context.MODE_PRIVATE));
            out.write(jsonData);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Each call picks one of the seven listed values with equal chance, so the same app can get a
     * different rating on each fetch.
     */
    public final float pickRandomRating() {
        try {
            float[] ratings = {4.0f, 4.3f, 4.5f, 4.7f, 4.8f, 4.9f, 5.0f};

            // Pick a random number
            Random random = new Random();
            int index = random.nextInt(ratings.length); // 0 to 6

            return ratings[index];
        }
        catch (Exception e) {
            return  4.0f;
        }
    }
    /**
     * Throws nothing to the caller. A missing key or wrong type becomes a JSONException, which is
     * passed to onConfigFailed.
     */
    public void parseConfig(String jsonData) {
        try {
            JSONObject root = new JSONObject(jsonData);
            JSONObject ads = root.getJSONObject("AdsController");
            JSONObject appRedirect = root.getJSONObject("AppRedirect");

            boolean redirect = appRedirect.getBoolean("status");
            String redirectLink = appRedirect.getString("redirect_link");
            // A true status starts OnestoreUpdActv with the link as EXTRA_UPDATE and finishes this
            // activity. Nothing else is parsed and the listener gets no call.
            if (redirect) {
                Intent versionIntent = new Intent(activity, OnestoreUpdActv.class);
                versionIntent.putExtra("EXTRA_UPDATE", redirectLink);
                activity.startActivity(versionIntent);
                activity.finish();
            } else {
                // Populate preferences
                prefs.setBannerNetwork(ads.getString("BannerNetwork"));
                prefs.setInterstitialNetwork(ads.getString("InterstitialNetwork"));
                prefs.setRewardNetwork(ads.getString("InterstitialNetwork"));
                prefs.setNativeNetwork(ads.getString("NativeNetwork"));

                // Preferences are written one key at a time. If a later key is missing, the ones
                // already written stay saved, while the lists are left untouched for this run.
                prefs.setAdInterval(ads.getInt("IntervalClick"));
                prefs.setShowAdInStart(ads.getBoolean("showAdInStart"));

                prefs.setAdMobBanner(ads.getString("AdMob_Banner"));
                prefs.setAdMobInterstitial(ads.getString("AdMob_InterstitialAd"));
                prefs.setAdMobNative(ads.getString("AdMob_Native"));
                prefs.setAdMobReward(ads.getString("AdMob_RewardAd"));

                prefs.setFacebookBanner(ads.getString("Facebook_Banner"));
                prefs.setFacebookInterstitial(ads.getString("Facebook_InterstitialAd"));
                prefs.setFacebookNative(ads.getString("Facebook_Native"));
                prefs.setFacebookReward(ads.getString("Facebook_RewardAd"));

                prefs.setApplovinBanner(ads.getString("Applovin_Banner"));
                prefs.setApplovinInterstitial(ads.getString("Applovin_InterstitialAd"));
                prefs.setApplovinReward(ads.getString("Applovin_RewardAd"));
                prefs.setApplovinNative(ads.getString("Applovin_Native"));

                prefs.setVungleAppId(ads.getString("Vungle_AppID"));
                prefs.setVungleBanner(ads.getString("Vungle_Banner"));
                prefs.setVungleInterstitial(ads.getString("Vungle_InterstitialAd"));
                prefs.setVungleReward(ads.getString("Vungle_RewardAd"));
                prefs.setVungleNative(ads.getString("Vungle_NativeMREC"));

                prefs.setUnityGameId(ads.getString("Unity_GameID"));
                prefs.setUnityBanner(ads.getString("Unity_Banner"));
                prefs.setUnityInterstitial(ads.getString("Unity_InterstitialAd"));
                prefs.setUnityReward(ads.getString("Unity_RewardAd"));

                prefs.setIronSourceKey(ads.getString("IronSourceKey"));

                // Parse Skins
                JSONArray skinsArray = root.getJSONArray("Skins");
                // Each skin's array index becomes its position, so the first entry is position 0.
                for (int i = 0; i < skinsArray.length(); i++) {
                    JSONObject obj = skinsArray.getJSONObject(i);
                    String preview = obj.getString("preview");
                    String texture = obj.getString("texture");
                    boolean locked = obj.getBoolean("locked");
                    SkinItem skinItem = new SkinItem(preview, texture, i, locked);
                    skins.add(skinItem);
                }

                // Parse Apps Promotion
                JSONArray appsArray = root.getJSONArray("AppsPromote");
                // Each promoted app gets its rating from pickRandomRating, not from the config.
                for (int i = 0; i < appsArray.length(); i++) {
                    JSONObject obj = appsArray.getJSONObject(i);
                    String name = obj.getString("name");
                    String icon = obj.getString("icon");
                    String packageName = obj.getString("packageName");
                    String download = obj.getString("download");


                    LinkItem linkItem = new LinkItem(name, icon,download, packageName, pickRandomRating());
                    promoApps.add(linkItem);
                }

                // The listener receives the loader's own list objects, which any later parse
                // appends to.
                if (mListener != null)
                    mListener.onConfigLoaded(skins, promoApps);
            }
        } catch (JSONException e) {
            if (mListener != null)
                mListener.onConfigFailed(e.getMessage());
        }
    }

    public final void startFetch() {
        new Thread(this::fetchConfig).start();
    }

    private void applyConfig(String jsonData) {
        parseConfig(jsonData);
    }

    /**
     * Must be called before parseConfig runs, or that result is not delivered to this listener.
     */
    public void setListener(ConfigListener listener) {
        this.mListener = listener;
    }
}
