/*
 * Loads and shows interstitial ads from AdMob, the com.facebook.ads SDK or Unity Ads, and keeps
 * per-placement show and click counters in the "cavalry" SharedPreferences file. The network is
 * chosen by comparing adType, set by setAdType, against network names that init reads from
 * preferences, so init and setAdType must both run before any load. loadAdWithDelay loads into the
 * first set of ad fields and shows as soon as the ad arrives, while loadAd only preloads into the
 * second set, which isReady checks and showAd later displays. When a nonzero spent value is given,
 * showing goes through the reportedly activity started for result, and onAdResult then calls
 * showPendingAd. All state is static, so the two load paths, the show calls and every SDK listener
 * share the same prefs, activity and placement fields.
 */
package com.zalritra.wallpaper.heavenwallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAds.FinishState;
import com.unity3d.ads.UnityAds.UnityAdsError;

import java.sql.Date;

public class AdManager {

    /**
     * AdMob interstitial filled by loadAdWithDelay; showPendingAd displays it only when
     * adLoadedFlow is true.
     */
    private static InterstitialAd adMobInterstitial;
    /**
     * AdMob interstitial preloaded by loadAd; isAdReady checks it and showPendingAd displays it
     * when adLoadedFlow is false.
     */
    public static InterstitialAd adMobInterstitialSecond;
    /**
     * Placement of the latest loadAd call; the click counters of that path's listeners are keyed
     * by it.
     */
    public static String adPlacement;

    /**
     * com.facebook.ads counterpart of adMobInterstitial, loaded and shown immediately by
     * loadAdWithDelay.
     */
    private static com.facebook.ads.InterstitialAd facebookInterstitial;
    /**
     * com.facebook.ads counterpart of adMobInterstitialSecond, preloaded by loadAd and shown by
     * showPendingAd.
     */
    private static com.facebook.ads.InterstitialAd facebookInterstitialSecond;


    /**
     * Game and placement parsed from the "game#placement" unit id in loadAdWithDelay; both are
     * reset to empty before each parse.
     */
    public static String unityGameId = "";
    public static String unityPlacementId = "";
    /**
     * Game and placement parsed by loadAd; isAdReady and showPendingAd use the placement for the
     * preloaded Unity ad.
     */
    public static String unityGameIdAlt = "";
    public static String unityPlacementIdAlt = "";

    public static String lastAdKey;
    /**
     * Activity and its application context from the latest showAd call; showAd's toasts and
     * showPendingAd's toasts use appContext.
     */
    private static Activity requestingActivity;
    private static Context appContext;

    /**
     * Placement of the latest loadAdWithDelay call, kept apart from adPlacement so the two load
     * paths count clicks under their own placements.
     */
    public static String currentPlacement;
    public static String lastPlacement;

    /**
     * Reassigned by almost every method to the "cavalry" file of the activity passed in; the SDK
     * listeners read whatever value was assigned last.
     */
    private static SharedPreferences prefs;

    /**
     * Incremented at the start of every load call; isAdReady answers false while it is still zero.
     */
    private static int loadCount;
    private static AdRequest adRequest;
    /**
     * Set false by showAd and true by showLoadedAd; showPendingAd uses it to pick which of the two
     * ad slots to display.
     */
    private static boolean adLoadedFlow;

    /**
     * Lowercased network chosen by setAdType; the three strings below are the stored network names
     * it is compared against.
     */
    private static String adType;
    private static String facebookType;
    private static String adMobType;
    private static String unityType;

    /**
     * Text appended to logged error messages and to AdMob error codes.
     */
    private static String errorSuffix;

    private static String empty;

    private static String dashSeparator;

    /**
     * Activity of the latest load call; showAd and isAdReady require the caller's activity class
     * to match it.
     */
    private static Activity currentActivity;
    private static Context toastContext;

    /**
     * Request code for the reportedly activity, parsed at init and matched again in onAdResult.
     */
    private static int requestCode;

    /**
     * Fallback string parsed for requestCode when the "marine" key is missing.
     */
    private static String numberDefault;
    /**
     * Lowercases the name before storing it, so a network name stored in preferences with capitals
     * can never match; a null type throws NullPointerException.
     */
    public static void setAdType(String type)
    {
        adType = type.toLowerCase();
    }

    /**
     * Reads the network names, error suffix and request code once per process; facebookType is
     * non-null after a first run, which makes later calls return at once.
     */
    public static void init(Activity context){
        if(facebookType != null) // INITIALIZED ALREADY
        {
            return;
        }

        // Every preference read and write in this class goes through this one file, opened in
        // private mode.
        prefs = context.getSharedPreferences("cavalry", Context.MODE_PRIVATE);

        loadCount = 0;
        empty = "";

        errorSuffix = prefs.getString("explorer", empty);

        numberDefault = prefs.getString("metropolis", empty);

        facebookType = prefs.getString("bender", empty);
        adMobType = prefs.getString("kathryn", empty);
        unityType = prefs.getString("averages", empty);

        // Throws NumberFormatException when neither the stored value nor numberDefault parses as
        // an int.
        requestCode = Integer.parseInt(prefs.getString("marine", numberDefault));

        // Separator stripped from the date string when building daily keys, so a date printed as
        // yyyy-mm-dd becomes yyyymmdd inside the key.
        dashSeparator = "-";
    }

    /**
     * Returns today's show count for a placement from the key "diablo" + yyyymmdd + placement,
     * which showAd and showLoadedAd increment; the date follows the default time zone, so counts
     * restart at local midnight, and an unseen key gives 0. init must have run, since replace with
     * a null separator throws.
     */
    public static long getDailyShows(Activity context, String placement)
    {
        String keyPrefix = "diablo";
        String today = new Date(System.currentTimeMillis()).toString();
        String adKey = keyPrefix + today.replace(dashSeparator, empty) + placement;
        prefs = context.getSharedPreferences("cavalry", Context.MODE_PRIVATE);
        return prefs.getLong(adKey, 0);
    }

    /**
     * Returns today's click count from the "reality" key family that the click and Unity finish
     * listeners increment, with 0 for a day or placement never recorded.
     */
    public static long getDailyClicks(Activity context, String placement)
    {
        String keyPrefix2 = "reality";
        String today = new Date(System.currentTimeMillis()).toString();
        String adKey = keyPrefix2 + today.replace(dashSeparator, empty) + placement;
        prefs = context.getSharedPreferences("cavalry", Context.MODE_PRIVATE);
        return prefs.getLong(adKey, 0);
    }

    /**
     * Counts every call per placement, with no date in the key, and answers true on the first call
     * after minStart and then every spacing calls, while the "plastic" counter is below
     * dailyLimit. Example with minStart 2 and spacing 3: calls 1 and 2 give false, call 3 gives
     * diff2 0 and true, calls 4 and 5 give false, and call 6 gives true. The counter grows even
     * when the answer is false.
     */
    public static Boolean shouldShowAd(Activity context, String placementSuffix, Long minStart, Long spacing, Long dailyLimit)
    {
        prefs = context.getSharedPreferences("cavalry", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = prefs.edit();

        //COUNTING CALLS
        String keyPrefix = "convicted";
        String adKey = keyPrefix + placementSuffix;

        Long count = prefs.getLong(adKey, 0);
        // Incremented and saved before the check, so the current call counts toward the spacing.
        count++;

        prefsEditor.putLong(adKey, count);
        prefsEditor.apply();

        prefs = context.getSharedPreferences("cavalry", Context.MODE_PRIVATE);
        String keyPrefix2 = "plastic";
        String adKey2 = keyPrefix2 + placementSuffix;
        // This class only reads this limit counter; its value must be written elsewhere for
        // dailyLimit to take effect.
        Long limitedCount = prefs.getLong(adKey2, 0);

        Long diff = count - minStart;

        Long diff2 = diff - 1;
        // The count > minStart test comes first, so a spacing of zero throws ArithmeticException
        // only once count passes minStart; a null argument throws on unboxing.
        if(count > minStart && (diff2 % spacing) == 0 && limitedCount < dailyLimit)
        {
            return true;
        }

        return false;
    }

    /**
     * Loads an interstitial into the first set of ad fields and shows it as soon as it arrives.
     * AdMob goes through showLoadedAd, so the show is counted and spent is honoured; the
     * com.facebook.ads branch calls show directly, and Unity shows from its ready callback,
     * neither counting a show. Any exception during setup, including adType being null before
     * setAdType, is logged and reported by the catch block.
     */
    public static void loadAdWithDelay(String adUnitId, final Activity activity, final Long spent, final String placements)
    {
        prefs = activity.getSharedPreferences("cavalry", Context.MODE_PRIVATE);

        try
        {
            // These shared fields are set before the network branch, so listeners that fire later
            // read the activity and placement of the most recent load.
            currentActivity = activity;
            toastContext = activity;
            currentPlacement = placements;
            lastPlacement = placements;
            loadCount++;
            // String comparison against the names read at init; if adType matches none of them,
            // nothing is loaded on this path.
            if (adType.equals(adMobType)) //ADMOB
            {
                adMobInterstitial = new InterstitialAd(activity);
                adMobInterstitial.setAdUnitId(adUnitId);
                adRequest = new AdRequest.Builder().build();
                adMobInterstitial.setAdListener(new AdListener() {
                    public void onAdLoaded() {
                        // Guards against destroyAd having cleared the field between the load
                        // request and the callback.
                        if (adMobInterstitial != null) {
                            showLoadedAd(currentActivity, spent, placements);
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // The numeric error code is concatenated with errorSuffix; the toast
                        // appears only while the "padmesh" flag is true.
                        String errorMsg = errorCode + errorSuffix;
                        System.out.println(errorMsg);
                        if(prefs.getBoolean("padmesh", false))
                        {
                            Toast.makeText(toastContext, errorMsg, Toast.LENGTH_LONG).show();
                        }

                    }

                    @Override
                    public void onAdOpened() {

                    }

                    // Counts a click twice for today: once under the load's placement and once
                    // under the placement name stored at "bras", which gives a second counter that
                    // adds up clicks from every load.
                    @Override
                    public void onAdLeftApplication() {
                        SharedPreferences.Editor prefsEditor = prefs.edit();

                        String keyPrefix2 = "reality";
                        String today = new Date(System.currentTimeMillis()).toString();
                        String adKey = keyPrefix2 + today.replace(dashSeparator, empty) + currentPlacement;

                        Long count1 = prefs.getLong(adKey, 0) + 1;
                        prefsEditor.putLong(adKey, count1);
                        String adKey2 = keyPrefix2 + today.replace(dashSeparator, empty) + prefs.getString("bras", empty);
                        Long count2 = prefs.getLong(adKey2, 0) + 1;
                        prefsEditor.putLong(adKey2, count2);
                        prefsEditor.apply();
                        // Points prefs at the latest load's activity file after writing, since
                        // listeners can outlive the activity they were created with.
                        prefs = currentActivity.getSharedPreferences("cavalry", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdClosed() {

                    }
                });
                adMobInterstitial.loadAd(adRequest);

            } else if (adType.equals(facebookType)) //FACEBOOK
            {
                facebookInterstitial = new com.facebook.ads.InterstitialAd(activity, adUnitId);

                com.facebook.ads.InterstitialAdListener listener = new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }

                    // Only prints and optionally toasts the error; no retry or counter update
                    // follows.
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        String errorMsg = adError.getErrorMessage();
                        System.out.println(errorMsg);
                        if(prefs.getBoolean("padmesh", false))
                        {
                            Toast.makeText(toastContext, errorMsg, Toast.LENGTH_LONG).show();
                        }
                    }


                    // Same two-key click counting as the AdMob leave-application callback, keyed
                    // by currentPlacement.
                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor prefsEditor = prefs.edit();

                        String keyPrefix2 = "reality";
                        String today = new Date(System.currentTimeMillis()).toString();
                        String adKey = keyPrefix2 + today.replace(dashSeparator, empty) + currentPlacement;

                        Long count1 = prefs.getLong(adKey, 0) + 1;
                        prefsEditor.putLong(adKey, count1);
                        String adKey2 = keyPrefix2 + today.replace(dashSeparator, empty) + prefs.getString("bras", empty);
                        Long count2 = prefs.getLong(adKey2, 0) + 1;
                        prefsEditor.putLong(adKey2, count2);
                        prefsEditor.apply();
                        prefs = currentActivity.getSharedPreferences("cavalry", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }

                    // Shows immediately on load without going through showLoadedAd, so spent is
                    // ignored and no show is counted here.
                    @Override
                    public void onAdLoaded(Ad ad) {

                        if (facebookInterstitial != null) {
                            facebookInterstitial.show();

                        }
                    }
                };
                facebookInterstitial.setAdListener(listener);

                facebookInterstitial.loadAd();
            } else if (adType.equals(unityType)) //UNITY ADS
            {
                // ad unit id holds "gameId#placementId"
                String[]parts = adUnitId.split("#");
                unityGameId = "";
                unityPlacementId = "";
                if(parts.length == 2)
                {
                    unityGameId = parts[0];
                    unityPlacementId = parts[1];
                    // Initializes only when the placement is not yet ready; when it already is,
                    // this branch neither initializes nor shows anything. The "padmesh" flag is
                    // passed as the SDK's test-mode argument.
                    if(!UnityAds.isReady(unityPlacementId))
                    {
                        UnityAds.initialize(currentActivity, unityGameId, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String s) {
                                // The ready callback can fire for any placement of the game, so
                                // only the placement parsed from this load is shown.
                                if(s.equals(unityPlacementId))
                                {
                                    UnityAds.show(currentActivity, unityPlacementId);
                                }
                            }

                            @Override
                            public void onUnityAdsStart(String s) {

                            }

                            @Override
                            public void onUnityAdsFinish(String s, FinishState finishState) {
                                // Both COMPLETED and ERROR add to the two daily "reality"
                                // counters, while SKIPPED leaves them unchanged.
                                if (finishState == FinishState.COMPLETED) {
                                    SharedPreferences.Editor prefsEditor = prefs.edit();

                                    String keyPrefix2 = "reality";
                                    String today = new Date(System.currentTimeMillis()).toString();
                                    String adKey = keyPrefix2 + today.replace(dashSeparator, empty) + currentPlacement;

                                    Long count1 = prefs.getLong(adKey, 0) + 1;
                                    prefsEditor.putLong(adKey, count1);
                                    String adKey2 = keyPrefix2 + today.replace(dashSeparator, empty) + prefs.getString("bras", empty);
                                    Long count2 = prefs.getLong(adKey2, 0) + 1;
                                    prefsEditor.putLong(adKey2, count2);
                                    prefsEditor.apply();
                                    prefs = currentActivity.getSharedPreferences("cavalry", Context.MODE_PRIVATE);
                                } else if (finishState == FinishState.SKIPPED) {

                                } else if (finishState == FinishState.ERROR) {
                                    SharedPreferences.Editor prefsEditor = prefs.edit();

                                    String keyPrefix2 = "reality";
                                    String today = new Date(System.currentTimeMillis()).toString();
                                    String adKey = keyPrefix2 + today.replace(dashSeparator, empty) + currentPlacement;

                                    Long count1 = prefs.getLong(adKey, 0) + 1;
                                    prefsEditor.putLong(adKey, count1);
                                    String adKey2 = keyPrefix2 + today.replace(dashSeparator, empty) + prefs.getString("bras", empty);
                                    Long count2 = prefs.getLong(adKey2, 0) + 1;
                                    prefsEditor.putLong(adKey2, count2);
                                    prefsEditor.apply();
                                    prefs = currentActivity.getSharedPreferences("cavalry", Context.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAdsError unityAdsError, String s) {
                                System.out.println(s);
                                if(prefs.getBoolean("padmesh", false))
                                {
                                    Toast.makeText(toastContext, s, Toast.LENGTH_LONG).show();
                                }
                            }
                        },prefs.getBoolean("padmesh", false));
                    }

                }
                else
                {
                    // A Unity unit id without exactly one "#" only produces the optional "arrived"
                    // toast.
                    if(prefs.getBoolean("padmesh", false))
                    {
                        Toast.makeText(toastContext, prefs.getString("arrived", empty), Toast.LENGTH_LONG).show();
                    }
                }



            }
        }
        catch(Exception e)
        {

            // Catches anything thrown while building the request, such as a null adType; the
            // message is printed and toasted when "padmesh" is set.
            String errorStr = e.getMessage();
            System.out.println(errorStr);
            if(prefs.getBoolean("padmesh", false))
            {
                Toast.makeText(toastContext, errorStr, Toast.LENGTH_LONG).show();
            }
            return;
        }

    }

    /**
     * Preloads an interstitial into the second set of fields without showing it; isAdReady reports
     * when it has arrived and showAd displays it later. Listeners here only count clicks and
     * report errors, and their onAdLoaded and Unity ready callbacks do nothing.
     */
    public static void loadAd(String adUnitId, final Activity activity, final String placements)
    {
        prefs = activity.getSharedPreferences("cavalry", Context.MODE_PRIVATE);

        try
        {
            currentActivity = activity;
            toastContext = activity;
            // Uses adPlacement rather than currentPlacement, so a pending loadAdWithDelay keeps
            // its own placement for click counting.
            adPlacement = placements;
            lastPlacement = placements;
            loadCount++;
            if (adType.equals(adMobType)) //ADMOB
            {
                adMobInterstitialSecond = new InterstitialAd(activity);
                adMobInterstitialSecond.setAdUnitId(adUnitId);
                // Create ad request.
                adRequest = new AdRequest.Builder().build();

                adMobInterstitialSecond.setAdListener(new AdListener() {
                    public void onAdLoaded() {

                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        String errorMsg = errorCode + errorSuffix;
                        // Logs with the error suffix under the "stationery" tag instead of
                        // printing to standard output.
                        Log.e("stationery", errorMsg);
                        if(prefs.getBoolean("padmesh", false))
                        {
                            Toast.makeText(toastContext, errorMsg, Toast.LENGTH_LONG).show();
                        }

                    }

                    @Override
                    public void onAdOpened() {

                    }

                    @Override
                    public void onAdLeftApplication() {
                        SharedPreferences.Editor prefsEditor = prefs.edit();

                        String keyPrefix2 = "reality";
                        String today = new Date(System.currentTimeMillis()).toString();
                        String adKey = keyPrefix2 + today.replace(dashSeparator, empty) + adPlacement;

                        Long count1 = prefs.getLong(adKey, 0) + 1;
                        prefsEditor.putLong(adKey, count1);
                        String adKey2 = keyPrefix2 + today.replace(dashSeparator, empty) + prefs.getString("bras", empty);
                        Long count2 = prefs.getLong(adKey2, 0) + 1;
                        prefsEditor.putLong(adKey2, count2);
                        prefsEditor.apply();
                        prefs = currentActivity.getSharedPreferences("cavalry", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdClosed() {

                    }
                });
                adMobInterstitialSecond.loadAd(adRequest);

            } else if (adType.equals(facebookType)) //FACEBOOK
            {
                facebookInterstitialSecond = new com.facebook.ads.InterstitialAd(activity, adUnitId);
                com.facebook.ads.InterstitialAdListener listener = new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // The log carries the error suffix, while the toast shows only the SDK
                        // message.
                        String errorMsg = adError.getErrorMessage() + errorSuffix;
                        Log.e("stationery", errorMsg);
                        if(prefs.getBoolean("padmesh", false))
                        {
                            Toast.makeText(toastContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }


                    // Counts a click under adPlacement and under the placement name stored at
                    // "bras", both keyed by today's date.
                    @Override
                    public void onAdClicked(Ad ad) {

                        SharedPreferences.Editor prefsEditor = prefs.edit();

                        String keyPrefix2 = "reality";
                        String today = new Date(System.currentTimeMillis()).toString();
                        String adKey = keyPrefix2 + today.replace(dashSeparator, empty) + adPlacement;

                        Long count1 = prefs.getLong(adKey, 0) + 1;
                        prefsEditor.putLong(adKey, count1);
                        String adKey2 = keyPrefix2 + today.replace(dashSeparator, empty) + prefs.getString("bras", empty);
                        Long count2 = prefs.getLong(adKey2, 0) + 1;
                        prefsEditor.putLong(adKey2, count2);
                        prefsEditor.apply();
                        prefs = currentActivity.getSharedPreferences("cavalry", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                    }
                };
                facebookInterstitialSecond.setAdListener(listener);

                facebookInterstitialSecond.loadAd();
            } else if (adType.equals(unityType)) //UNITY ADS
            {
                // ad unit id holds "gameId#placementId"
                String[]parts = adUnitId.split("#");
                unityGameIdAlt = "";
                unityPlacementIdAlt = "";
                // Unlike loadAdWithDelay, a malformed Unity id here gives no toast; both Alt
                // fields just stay empty.
                if(parts.length == 2)
                {
                    unityGameIdAlt = parts[0];
                    unityPlacementIdAlt = parts[1];
                    // Initializes with the "padmesh" flag as test mode only when the placement is
                    // not ready yet; the ready callback does not show, since showAd decides when.
                    if(!UnityAds.isReady(unityPlacementIdAlt))
                    {
                        UnityAds.initialize(currentActivity, unityGameIdAlt, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String s) {

                            }

                            @Override
                            public void onUnityAdsStart(String s) {

                            }

                            @Override
                            public void onUnityAdsFinish(String s, FinishState finishState) {
                                // COMPLETED and ERROR both increment the daily counters keyed by
                                // adPlacement and by the "bras" placement; SKIPPED changes
                                // nothing.
                                if (finishState == FinishState.COMPLETED) {
                                    SharedPreferences.Editor prefsEditor = prefs.edit();

                                    String keyPrefix2 = "reality";
                                    String today = new Date(System.currentTimeMillis()).toString();
                                    String adKey = keyPrefix2 + today.replace(dashSeparator, empty) + adPlacement;

                                    Long count1 = prefs.getLong(adKey, 0) + 1;
                                    prefsEditor.putLong(adKey, count1);
                                    String adKey2 = keyPrefix2 + today.replace(dashSeparator, empty) + prefs.getString("bras", empty);
                                    Long count2 = prefs.getLong(adKey2, 0) + 1;
                                    prefsEditor.putLong(adKey2, count2);
                                    prefsEditor.apply();
                                    prefs = currentActivity.getSharedPreferences("cavalry", Context.MODE_PRIVATE);
                                } else if (finishState == FinishState.SKIPPED) {

                                } else if (finishState == FinishState.ERROR) {
                                    SharedPreferences.Editor prefsEditor = prefs.edit();

                                    String keyPrefix2 = "reality";
                                    String today = new Date(System.currentTimeMillis()).toString();
                                    String adKey = keyPrefix2 + today.replace(dashSeparator, empty) + adPlacement;

                                    Long count1 = prefs.getLong(adKey, 0) + 1;
                                    prefsEditor.putLong(adKey, count1);
                                    String adKey2 = keyPrefix2 + today.replace(dashSeparator, empty) + prefs.getString("bras", empty);
                                    Long count2 = prefs.getLong(adKey2, 0) + 1;
                                    prefsEditor.putLong(adKey2, count2);
                                    prefsEditor.apply();
                                    prefs = currentActivity.getSharedPreferences("cavalry", Context.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAdsError unityAdsError, String s) {
                                System.out.println(s);
                                if(prefs.getBoolean("padmesh", false))
                                {
                                    Toast.makeText(toastContext, s, Toast.LENGTH_LONG).show();
                                }
                            }
                        }, prefs.getBoolean("padmesh", false));
                    }

                }

            }
            else
            {
                // Reached when adType matches none of the stored network names; the "arrived" text
                // is toasted only in the "padmesh" mode.
                if(prefs.getBoolean("padmesh", false))
                {
                    String arrivedStr = toastContext.getSharedPreferences("cavalry", Context.MODE_PRIVATE).getString("arrived", empty);
                    Toast.makeText(toastContext, arrivedStr, Toast.LENGTH_LONG).show();
                }
            }

        }
        catch(Exception e)
        {
            // Logged both to standard output and to the "stationery" tag, with the suffix added
            // only in the tag log.
            String errorMsg = e.getMessage();
            System.out.println(errorMsg);
            Log.e("stationery", errorMsg + errorSuffix);
            if(prefs.getBoolean("padmesh", false))
            {
                Toast.makeText(toastContext, errorMsg, Toast.LENGTH_LONG).show();
            }
            return;
        }
    }

    /**
     * Answers whether the ad preloaded by loadAd can be shown to this activity. It returns false
     * when no load has run, the activity is null, its class differs from the loading activity's
     * class, or the network is unknown; otherwise the SDK's loaded or ready state of the second
     * slot decides. The first slot from loadAdWithDelay is never checked.
     */
    public static boolean isAdReady(Activity activity)
    {
        if(currentActivity == null)
        {
            return false;
        }

        if(activity == null)
        {
            return false;
        }

        prefs = activity.getSharedPreferences("cavalry", Context.MODE_PRIVATE);

        // Compares class names, not instances, so a recreated activity of the same class still
        // passes.
        if(!currentActivity.getLocalClassName().equals(activity.getLocalClassName()))
        {
            return false;
        }


        try
        {
            if(loadCount == 0)
            {
                return false;
            }

            if (adType.equals(adMobType)) //ADMOB
            {
                if(adMobInterstitialSecond == null)
                {
                    return false;
                }
                return adMobInterstitialSecond.isLoaded();
            } else if (adType.equals(facebookType)) //FACEBOOK
            {
                if(facebookInterstitialSecond == null)
                {
                    return false;
                }
                return facebookInterstitialSecond.isAdLoaded();
            } else if (adType.equals(unityType)) //UNITY ADS
            {
                // As a side effect this clears the placement fields parsed by loadAdWithDelay;
                // only the loadAd placement is checked.
                unityGameId = "";
                unityPlacementId = "";
                return UnityAds.isReady(unityPlacementIdAlt);
            }
            else
            {
                if(prefs.getBoolean("padmesh", false))
                {
                    Toast.makeText(activity, prefs.getString("arrived", empty), Toast.LENGTH_LONG).show();
                }
            }
        }
        catch(Exception e)
        {
            String errorMsg = e.getMessage() + errorSuffix;
            Log.e("stationery", errorMsg);
            if(prefs.getBoolean("padmesh", false))
            {
                Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
            }
            // Any exception is reported and treated as not ready.
            return false;
        }


        return false;
    }

    /**
     * Displays the ad preloaded by loadAd for the same activity class that loaded it; a different
     * class gets the optional "wesley" toast and nothing else, and a missing earlier load makes
     * currentActivity null, which throws into the catch block. The show is counted before anything
     * is displayed. With nonzero spent the reportedly activity is started for result first;
     * otherwise the ad is shown at once.
     */
    public static void showAd(Activity activity, final long spent, String placement)
    {


        prefs = activity.getSharedPreferences("cavalry", Context.MODE_PRIVATE);
        // Cleared before anything can fail, so a later showPendingAd always picks the second slot
        // for this flow.
        adLoadedFlow = false;
        try {
            requestingActivity = activity;
            appContext = activity.getApplicationContext();

            if(!currentActivity.getLocalClassName().equals(requestingActivity.getLocalClassName()))
            {
                if(prefs.getBoolean("padmesh", false))
                {
                    Toast.makeText(appContext, prefs.getString("wesley", empty), Toast.LENGTH_LONG).show();
                }
                return;
            }

            {
                lastAdKey = placement;
                //STORING VIEWS
                SharedPreferences.Editor prefsEditor = prefs.edit();

                String keyPrefix = "diablo";
                String today = new Date(System.currentTimeMillis()).toString();
                // Key for today's show count of this placement, the same key getDailyShows reads.
                String adKey = keyPrefix + today.replace(dashSeparator, empty) + placement;

                Long count = prefs.getLong(adKey, 0) + 1;
                prefsEditor.putLong(adKey, count);

                // A second show counter keyed by the placement name stored at "bras", adding up
                // shows from every placement.
                String adKey2 = keyPrefix + today.replace(dashSeparator, empty) + prefs.getString("bras", empty);
                Long count2 = prefs.getLong(adKey2, 0) + 1;
                prefsEditor.putLong(adKey2, count2);

                prefsEditor.apply();

                //LOAD PREFERENCES
                prefs = activity.getSharedPreferences("cavalry", Context.MODE_PRIVATE);
                // Nonzero spent defers the ad: onAdResult must receive this activity's result
                // before showPendingAd runs.
                if(spent != 0) {
                    Intent intent = new Intent(appContext, reportedly.class);

                    // Passes spent and the stored "changelog" text as extras to the reportedly
                    // activity.
                    intent.putExtra("spent", spent);
                    intent.putExtra("changelog", prefs.getString("changelog", empty));

                    requestingActivity.startActivityForResult(intent, requestCode);
                }
                else
                {
                    showPendingAd();
                }
            }

        }
        catch(Exception e)
        {
            // Errors, including a null currentActivity when no load preceded this call, end here
            // and leave the ad unshown.
            String errorMsg = e.getMessage() + errorSuffix;
            Log.e("stationery", errorMsg);
            if(prefs.getBoolean("padmesh", false))
            {
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
            return;
        }
    }

    /**
     * Counts a show and displays the ad loaded by loadAdWithDelay; it runs from the AdMob
     * onAdLoaded callback. Unlike showAd it does no activity check, and it launches reportedly
     * from currentActivity and toastContext rather than from the argument, which is used only to
     * open preferences.
     */
    public static void showLoadedAd(Activity activity, final long spent, String placement)
    {

        prefs = activity.getSharedPreferences("cavalry", Context.MODE_PRIVATE);
        // Set true so showPendingAd picks the first slot filled by loadAdWithDelay.
        adLoadedFlow = true;
        try {

            lastAdKey = placement;
            //STORING VIEWS
            SharedPreferences.Editor prefsEditor = prefs.edit();

            String keyPrefix = "diablo";
            String today = new Date(System.currentTimeMillis()).toString();
            String adKey = keyPrefix + today.replace(dashSeparator, empty) + placement;

            Long count = prefs.getLong(adKey, 0) + 1;
            prefsEditor.putLong(adKey, count);

            String adKey2 = keyPrefix + today.replace(dashSeparator, empty) + prefs.getString("bras", empty);
            Long count2 = prefs.getLong(adKey2, 0) + 1;
            prefsEditor.putLong(adKey2, count2);

            prefsEditor.apply();

            //LOAD PREFERENCES
            prefs = activity.getSharedPreferences("cavalry", Context.MODE_PRIVATE);
            if(spent != 0) {
                // Only this flow copies the "wall" value into "accelerate" before the reportedly
                // activity starts; showPendingAd overwrites "accelerate" with "source" before
                // showing.
                prefs.edit().putString("accelerate", prefs.getString("wall", empty)).apply();

                Intent intent = new Intent(toastContext, reportedly.class);

                intent.putExtra("spent", spent);
                intent.putExtra("changelog", prefs.getString("changelog", empty));

                currentActivity.startActivityForResult(intent, requestCode);
            }
            else
            {
                showPendingAd();
            }
        }
        catch(Exception e)
        {
            // Unlike the other catch blocks, nothing is logged here; only the optional toast
            // reports the error.
            if(prefs.getBoolean("padmesh", false))
            {
                Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
            return;
        }
    }


    /**
     * Releases the current network's interstitials: AdMob references are only nulled,
     * com.facebook.ads ads are destroyed but their fields kept, and Unity needs no release.
     * Returns at once while setAdType has not run.
     */
    public static void destroyAd(Activity activity)
    {

        try
        {
            if(adType == null)
            {
                return;
            }

            if (adType.equals(adMobType)) //ADMOB
            {
                if(adMobInterstitialSecond != null)
                {
                    adMobInterstitialSecond = null;
                }
                if (adMobInterstitial != null) {
                    adMobInterstitial = null;
                }

            } else if (adType.equals(facebookType)) //FACEBOOK
            {
                if(facebookInterstitialSecond != null)
                {
                    facebookInterstitialSecond.destroy();
                }
                if (facebookInterstitial != null) {
                    facebookInterstitial.destroy();
                }
            } else if (adType.equals(unityType)) //UNITY ADS
            {

            }
            else
            {
                if(prefs.getBoolean("padmesh", false))
                {
                    Toast.makeText(activity, prefs.getString("arrived", empty), Toast.LENGTH_LONG).show();
                }
            }
        }
        catch(Exception e)
        {
            String errorMsg = e.getMessage();
            Log.e("stationery", errorMsg);
            if(prefs.getBoolean("padmesh", false))
            {
                Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
            }
            return;
        }
    }

    /**
     * Resumes a deferred show only for this class's request code with RESULT_OK; any other result,
     * including a cancelled reportedly activity, leaves the ad unshown.
     */
    static void onAdResult(int requestCode, int resultCode, Intent data)
    {
        if(requestCode == AdManager.requestCode && resultCode == Activity.RESULT_OK)
        {
            showPendingAd();
        }
    }

    /**
     * Shows the ad held in one of the two slots, chosen by adLoadedFlow, after saving the "source"
     * value into "accelerate". It relies on prefs and adType already being set by an earlier show
     * call. Slots that are still null are skipped silently, and the Unity branch calls show
     * without checking readiness.
     */
    static void showPendingAd()
    {
        try
        {
            // Read from whichever prefs file was assigned last, which is the file of the activity
            // passed to showAd or showLoadedAd.
            String source = prefs.getString("source", empty);
            if (adType.equals(adMobType)) //ADMOB
            {
                if(adLoadedFlow)
                {
                    if (adMobInterstitial != null) {
                        prefs.edit().putString("accelerate", source).apply();
                        adMobInterstitial.show();
                    }
                }
                else
                {
                    if(adMobInterstitialSecond != null)
                    {
                        prefs.edit().putString("accelerate", source).apply();
                        adMobInterstitialSecond.show();
                    }
                }


            } else if (adType.equals(facebookType)) //FACEBOOK
            {
                if(adLoadedFlow)
                {
                    if (facebookInterstitial != null) {
                        prefs.edit().putString("accelerate", source).apply();
                        facebookInterstitial.show();
                    }
                }
                else
                {
                    if(facebookInterstitialSecond != null)
                    {
                        prefs.edit().putString("accelerate", source).apply();
                        facebookInterstitialSecond.show();
                    }
                }

            } else if (adType.equals(unityType)) //UNITY ADS
            {
                // Unity keeps no ad object, so the flag picks which parsed placement id is passed
                // to UnityAds.show.
                if(adLoadedFlow)
                {
                    prefs.edit().putString("accelerate", source).apply();
                    UnityAds.show(currentActivity, unityPlacementId);
                }
                else
                {
                    prefs.edit().putString("accelerate", source).apply();
                    UnityAds.show(currentActivity, unityPlacementIdAlt);
                }

            }
            else
            {
                // An unknown network type only produces the optional "arrived" toast through
                // appContext, which showAd sets.
                if(prefs.getBoolean("padmesh", false))
                {
                    Toast.makeText(appContext, prefs.getString("arrived", empty), Toast.LENGTH_LONG).show();
                }
            }
        }
        catch(Exception e)
        {
            // Failures while showing are logged under the "stationery" tag and optionally toasted;
            // the method simply returns.
            String errorMsg = e.getMessage();
            Log.e("stationery", errorMsg);
            if(prefs.getBoolean("padmesh", false))
            {
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
            return;
        }
    }

}
