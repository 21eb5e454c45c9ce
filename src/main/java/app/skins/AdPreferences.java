/*
 * Stores ad settings and a per-skin flag in the private "AdPref" shared preferences file, with one
 * setter and one getter per key. Each setter writes through a single Editor that lives as long as
 * the object, then calls apply(). The change is visible to this object's getters at once and
 * reaches disk in the background. When a key was never written, the getters fall back to fixed
 * defaults: "0" for most strings, false for the two booleans, 1 for the ad interval and -1 for a
 * skin flag. Instances opened on the same file name share the stored values, so a value written
 * through one instance can be read through another.
 */
package app.skins;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

public class AdPreferences {

    /**
     * Created once in the constructor and reused by every setter. Each put is followed by apply(),
     * so no setter leaves pending edits for another setter to flush.
     */
    public final SharedPreferences.Editor editor;
    /**
     * Backing store read by every getter. It is opened in MODE_PRIVATE, so only this app can read
     * the file.
     */
    public final SharedPreferences prefs;

    //Network Controller
    public final String acceptPolicyKey         = "AcceptPolicy";
    /**
     * Each key string is the entry name in the preferences file. If one is changed, values saved
     * under the old name are no longer found, and the getter returns its default until the value
     * is written again.
     */
    public final String guidStepsKey            = "GuidSteps";
    /**
     * Used only as a prefix. setSkinLocked and getSkinLocked append the skin position to it, so
     * each skin gets its own entry.
     */
    public final String skinLockedKey           = "SkinLocked";
    /**
     * The four network keys hold which network serves each ad format. RemoteConfigLoader fills
     * them from the remote config on each successful parse.
     */
    public final String bannerNetworkKey        = "BannerNetwork";
    public final String interstitialNetworkKey  = "InterstitialNetwork";
    public final String nativeNetworkKey        = "NativeNetwork";
    public final String rewardNetworkKey        = "RewardNetwork";
    public final String adIntervalKey           = "AdInterval";
    public final String showAdInStartKey        = "ShowAdInStart";

    //AdMob Keys
    public final String adMobBannerKey          = "AdMobBanner";
    public final String adMobInterstitialKey    = "AdMobInterstitial";
    public final String adMobRewardKey          = "AdMobReward";
    public final String adMobNativeKey          = "AdMobNative";

    //Facebook Keys
    public final String facebookBannerKey       = "Facebook_Banner";
    public final String facebookInterstitialKey = "Facebook_Interstitial";
    public final String facebookRewardKey       = "Facebook_Reward";
    public final String facebookNativeKey       = "Facebook_Native";

    //Vungle Keys
    public final String vungleAppIdKey          = "VungleAppID";
    public final String vungleBannerKey         = "VungleBanner";
    public final String vungleInterstitialKey   = "VungleInterstitial";
    public final String vungleRewardKey         = "VungleReward";
    public final String vungleNativeKey         = "VungleNative";

    //applovin keys
    public final String applovinBannerKey       = "ApplovinBanner";
    public final String applovinInterstitialKey = "ApplovinInterstitial";
    public final String applovinRewardKey       = "ApplovinReward";
    public final String applovinNativeKey       = "ApplovinNative";

    //Unity Keys
    public final String unityGameIdKey          = "UnityGameID";
    public final String unityBannerKey          = "UnityBanner";
    public final String unityInterstitialKey    = "UnityInterstitial";
    public final String unityRewardKey          = "UnityReward";

    //ironSource
    public final String ironSourceKeyName       = "IronSourceKey";

    /**
     * The Editor is taken here but nothing is applied in the constructor. The lint warning about
     * an uncommitted edit() is silenced because the setters apply each change later.
     */
    @SuppressLint("CommitPrefEdits")
    public AdPreferences(Context context) {
        // The file name is fixed, so every instance built from any context of this app reads and
        // writes the same store.
        prefs = context.getSharedPreferences("AdPref", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public void setAcceptPolicy(boolean value) {
        editor.putBoolean(acceptPolicyKey, value);
        // apply() updates the in-memory values at once and schedules the disk write
        // asynchronously. If the process ends before that write, the change can be lost.
        editor.apply();
    }

    /**
     * The value is saved as given with no range check, so zero or negative intervals are stored
     * too.
     */
    public void setAdInterval(int value) {
        editor.putInt(adIntervalKey, value);
        editor.apply();
    }

    public void setAdMobBanner(String value) {
        editor.putString(adMobBannerKey, value);
        editor.apply();
    }

    public void setAdMobInterstitial(String value) {
        editor.putString(adMobInterstitialKey, value);
        editor.apply();
    }

    public void setAdMobNative(String value) {
        editor.putString(adMobNativeKey, value);
        editor.apply();
    }

    public void setAdMobReward(String value) {
        editor.putString(adMobRewardKey, value);
        editor.apply();
    }

    public void setApplovinBanner(String value) {
        editor.putString(applovinBannerKey, value);
        editor.apply();
    }

    public void setApplovinInterstitial(String value) {
        editor.putString(applovinInterstitialKey, value);
        editor.apply();
    }

    public void setApplovinNative(String value) {
        editor.putString(applovinNativeKey, value);
        editor.apply();
    }

    public void setApplovinReward(String value) {
        editor.putString(applovinRewardKey, value);
        editor.apply();
    }

    /**
     * The network selectors accept whatever string the caller supplies. Nothing here checks it
     * against the networks this class has keys for.
     */
    public void setBannerNetwork(String value) {
        editor.putString(bannerNetworkKey, value);
        editor.apply();
    }

    public void setFacebookBanner(String value) {
        editor.putString(facebookBannerKey, value);
        editor.apply();
    }

    public void setFacebookInterstitial(String value) {
        editor.putString(facebookInterstitialKey, value);
        editor.apply();
    }

    public void setFacebookNative(String value) {
        editor.putString(facebookNativeKey, value);
        editor.apply();
    }

    public void setFacebookReward(String value) {
        editor.putString(facebookRewardKey, value);
        editor.apply();
    }

    public void setInterstitialNetwork(String value) {
        editor.putString(interstitialNetworkKey, value);
        editor.apply();
    }

    public void setIronSourceKey(String value) {
        editor.putString(ironSourceKeyName, value);
        editor.apply();
    }

    /**
     * Writes pos under the key SkinLocked followed by pos, with pos itself as the value. For
     * example, pos 3 stores 3 under SkinLocked3. This class has no method that removes the entry,
     * so once set it stays until the app data is cleared.
     */
    public void setSkinLocked(int pos){
        editor.putInt(skinLockedKey+pos, pos);
        editor.apply();
    }

    public void setNativeNetwork(String value) {
        editor.putString(nativeNetworkKey, value);
        editor.apply();
    }

    public void setRewardNetwork(String value) {
        editor.putString(rewardNetworkKey, value);
        editor.apply();
    }

    public void setShowAdInStart(boolean value) {
        editor.putBoolean(showAdInStartKey, value);
        editor.apply();
    }

    public void setUnityBanner(String value) {
        editor.putString(unityBannerKey, value);
        editor.apply();
    }

    public void setUnityGameId(String value) {
        editor.putString(unityGameIdKey, value);
        editor.apply();
    }

    public void setUnityInterstitial(String value) {
        editor.putString(unityInterstitialKey, value);
        editor.apply();
    }

    public void setUnityReward(String value) {
        editor.putString(unityRewardKey, value);
        editor.apply();
    }

    public void setVungleAppId(String value) {
        editor.putString(vungleAppIdKey, value);
        editor.apply();
    }

    public void setVungleBanner(String value) {
        editor.putString(vungleBannerKey, value);
        editor.apply();
    }

    public void setVungleInterstitial(String value) {
        editor.putString(vungleInterstitialKey, value);
        editor.apply();
    }

    public void setVungleNative(String value) {
        editor.putString(vungleNativeKey, value);
        editor.apply();
    }

    public void setVungleReward(String value) {
        editor.putString(vungleRewardKey, value);
        editor.apply();
    }

    /**
     * Like every string getter except getVungleAppId, this returns "0" when the key was never
     * saved.
     */
    public String getVungleNative() {
        return prefs.getString(vungleNativeKey, "0");
    }

    public String getVungleReward() {
        return prefs.getString(vungleRewardKey, "0");
    }


    /**
     * Returns a boxed Boolean built from the primitive read. It stays false until
     * setAcceptPolicy(true) has been stored.
     */
    public Boolean getAcceptPolicy() {
        return prefs.getBoolean(acceptPolicyKey, false);
    }

    public Boolean getShowAdInStart() {
        return prefs.getBoolean(showAdInStartKey, false);
    }

    /**
     * Defaults to 1 before any interval has been saved, so a fresh install gives 0 only if 0 was
     * explicitly stored.
     */
    public int getAdInterval() {
        return prefs.getInt(adIntervalKey, 1);
    }

    public String getAdMobBanner() {
        return prefs.getString(adMobBannerKey, "0");
    }

    public String getAdMobInterstitial() {
        return prefs.getString(adMobInterstitialKey, "0");
    }

    public String getAdMobNative() {
        return prefs.getString(adMobNativeKey, "0");
    }

    public String getAdMobReward() {
        return prefs.getString(adMobRewardKey, "0");
    }

    public String getApplovinBanner() {
        return prefs.getString(applovinBannerKey, "0");
    }

    public String getApplovinInterstitial() {
        return prefs.getString(applovinInterstitialKey, "0");
    }

    public String getApplovinNative() {
        return prefs.getString(applovinNativeKey, "0");
    }

    public String getApplovinReward() {
        return prefs.getString(applovinRewardKey, "0");
    }

    public String getBannerNetwork() {
        return prefs.getString(bannerNetworkKey, "0");
    }

    public String getFacebookBanner() {
        return prefs.getString(facebookBannerKey, "0");
    }

    public String getFacebookInterstitial() {
        return prefs.getString(facebookInterstitialKey, "0");
    }

    public String getFacebookNative() {
        return prefs.getString(facebookNativeKey, "0");
    }

    public String getFacebookReward() {
        return prefs.getString(facebookRewardKey, "0");
    }

    public String getInterstitialNetwork() {
        return prefs.getString(interstitialNetworkKey, "0");
    }

    public String getIronSourceKey() {
        return prefs.getString(ironSourceKeyName, "0");
    }

    /**
     * Returns the value saved by setSkinLocked for this position, or -1 when it was never set. For
     * example, getSkinLocked(3) is 3 after setSkinLocked(3) and -1 before.
     */
    public int getSkinLocked(int pos) {
        return prefs.getInt(skinLockedKey+pos, -1);
    }

    public String getNativeNetwork() {
        return prefs.getString(nativeNetworkKey, "0");
    }

    public String getRewardNetwork() {
        return prefs.getString(rewardNetworkKey, "0");
    }

    public String getUnityBanner() {
        return prefs.getString(unityBannerKey, "0");
    }

    public String getUnityGameId() {
        return prefs.getString(unityGameIdKey, "0");
    }

    public String getUnityInterstitial() {
        return prefs.getString(unityInterstitialKey, "0");
    }

    public String getUnityReward() {
        return prefs.getString(unityRewardKey, "0");
    }

    /**
     * Unlike the other string getters, its default is not "0", so comparing against "0" does not
     * detect a missing app id.
     */
    public String getVungleAppId() {
        return prefs.getString(vungleAppIdKey, "");
    }

    public String getVungleBanner() {
        return prefs.getString(vungleBannerKey, "0");
    }

    public String getVungleInterstitial() {
        return prefs.getString(vungleInterstitialKey, "0");
    }
}
