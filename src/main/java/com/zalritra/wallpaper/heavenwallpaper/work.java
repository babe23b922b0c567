/*
 * Builds an end screen whose labels, texts, counters and offer settings all come from the
 * "cavalry" SharedPreferences, including a Gson-encoded AppConfig under "terre". onCreate loads
 * these values into fields. It then uses daily show and click counts and OfferRule thresholds to
 * decide whether to load a delayed ad, whether to show a rating bar, and whether to collapse the
 * two buttons into one. The "accelerate" preference is state shared across the lifecycle:
 * onCreate, onDestroy and onResume write resultMarker to it, and the main-button listener writes
 * promotionMarker before leaving, so the next onResume can decide whether to stay or finish. Three
 * inner listeners read the activity's fields; the main one opens a store page, a promotion uri or
 * the breakfast activity.
 */
package com.zalritra.wallpaper.heavenwallpaper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

import java.util.List;

public class work extends Activity
{
    /**
     * Marker kept in "accelerate"; when onResume finds it there, the activity stays open.
     */
    String resultMarker;
    /**
     * Placement key for the ad loaded with a delay in onCreate; onResume also compares it with
     * AdManager.lastAdKey.
     */
    String resultPlacement;
    /**
     * Placement key for the ad tied to offerButton, which is loaded in onCreate and onResume and
     * shown on click.
     */
    String resultButtonPlacement;
    String promotionMarker;
    /**
     * A daily show count of zero for this key is one of the conditions for showing the rating
     * prompt.
     */
    String allPlacements;
    /**
     * Only an activity from this package is launched directly by openStorePage.
     */
    String storePackage;
    String pertaining;
    String errorSuffix;
    String foam;
    String booking;
    String flex;
    String polar;
    String vehicle;
    String storeAppUri;
    String storeWebUri;
    String promotionUri;
    String tackle;
    String broad;
    /**
     * A match with "accelerate" on resume keeps the activity open.
     */
    String waitMarker;
    private InterstitialAd interstitial;
    String gartner;
    /**
     * Used directly as intent flags for the promotion intent in MainButtonListener.
     */
    int promotionFlags;
    Button mainButton;
    Button offerButton;
    AppConfig config;
    SharedPreferences.Editor editor;
    /**
     * Counts onResume calls since the last onCreate.
     */
    long resumeCount=0;
    long sets;
    long downloads;
    long totalSets;
    /**
     * totalSets plus totalDownloads above 15, together with sets plus downloads above 1, is enough
     * to collapse to one button.
     */
    long totalDownloads;
    long starts;
    /**
     * In-memory copy of the "exercise" count, kept equal to it when the main button opens the
     * store page.
     */
    long ratings;
    /**
     * In-memory copy of the "demo" count; the rating prompt stops once it reaches 5.
     */
    long promptShows;
    SharedPreferences prefs;
    String adMarker;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        resumeCount=0;
        config = new AppConfig();
        prefs= getSharedPreferences("cavalry", Context.MODE_PRIVATE);
        resultMarker= prefs.getString("rustom","");
        resultPlacement= prefs.getString("playa","");
        resultButtonPlacement= prefs.getString("dating","");
        waitMarker= prefs.getString("wall","");
        adMarker= prefs.getString("source","");
        promotionMarker= prefs.getString("djibouti","");
        allPlacements= prefs.getString("bras","");
        alternatePromotionWord= prefs.getString("telnet","");
        promotionWord= prefs.getString("dyer","");
        storePackage= prefs.getString("metal","");
        pertaining= "";
        errorSuffix=prefs.getString("explorer","");
        foam= prefs.getString("grinding","");
        compilers=prefs.getString("margaret","");
        booking=prefs.getString("firefox","");
        flex=prefs.getString("vacancies","");
        polar=prefs.getString("botswana","");
        vehicle=prefs.getString("bryant","");
        storeAppUri= prefs.getString("sambit","");
        storeWebUri= prefs.getString("bell","");
        promotionUri= prefs.getString("bonuses","");
        tackle =prefs.getString("mahanidhi","");
        gartner=prefs.getString("belly","");
        broad=prefs.getString("computing","");
        // Integer.parseInt throws NumberFormatException if the stored "particular" value, or its
        // gartner default, is not an integer.
        promotionFlags= Integer.parseInt(prefs.getString("particular",gartner));
        // Written on every create so onResume can compare the stored marker against resultMarker,
        // waitMarker or adMarker.
        getSharedPreferences("cavalry", Context.MODE_PRIVATE).edit().putString("accelerate", resultMarker).apply();
        // The AppConfig read here supplies the OfferRule strings and the guarantee and kamalnayan
        // values used below.
        AppConfig stored=new Gson().fromJson(prefs.getString("terre",""), AppConfig.class);
        sets =prefs.getLong("waste",0);
        downloads=prefs.getLong("blowjobs",0);
        totalSets=prefs.getLong("prove",0);
        totalDownloads=prefs.getLong("vaccines",0);
        starts=prefs.getLong("twist",0);
        ratings=prefs.getLong("exercise",0);
        promptShows=prefs.getLong("demo",0);
        // The layout must be set before the findViewById calls that follow, or they return null.
        setContentView(R.layout.oregon);
        mainButton=findViewById(R.id.excursions);
        mainButton.setText(prefs.getString("gate",""));
        offerButton=findViewById(R.id.cooled);
        offerButton.setText(prefs.getString("price",""));
        mainButton.setOnClickListener(new MainButtonListener(this));
        offerButton.setOnClickListener(new OfferButtonListener(this));

        Button closeButton = this.findViewById(R.id.dame);
        RatingBar ratingBar = this.findViewById(R.id.christy);
        // The rating bar stays hidden unless the branch below shows it.
        ratingBar.setVisibility(View.GONE);
        closeButton.setOnClickListener(new CloseButtonListener(this));
        // Replaced with an empty string so the OfferRule constructor never receives null.
        if (stored.assurance31 == null) {
            stored.assurance31 = "";
        }

        // Initialised before any of the daily-count and ad calls below.
        AdManager.init(this);
        OfferRule firstOffer = new OfferRule(stored.assurance31);
        // Example: maxDailyShows 3 with 2 shows today, clicks under the limit, "exercise" 0,
        // "himaghna" true and shouldShowAd true gives showFirst true, so the rating branch below
        // is skipped.
        boolean showFirst;
        // The stored "exercise" count is read again rather than the ratings field; both come from
        // the same key at this point.
        if (AdManager.getDailyShows(this, this.resultPlacement) < firstOffer.maxDailyShows && AdManager.getDailyClicks(this, this.resultPlacement) < firstOffer.maxDailyClicks && this.prefs.getLong("exercise", 0L) < 1L && this.prefs.getBoolean("himaghna", false) && AdManager.shouldShowAd(this, this.resultPlacement, firstOffer.minStart, firstOffer.spacing, firstOffer.dailyLimit)) {
            showFirst = true;
        } else {
            showFirst = false;
        }

        // Clause order matters: the prompt is only shown fewer than five times (promptShows), and
        // ratings < 1 means the main button has never been used.
        if (AdManager.getDailyShows(this, this.allPlacements) == 0L && !showFirst && this.ratings < 1L && this.promptShows < 5L) {
            ((TextView) this.findViewById(R.id.happily)).setText(this.prefs.getString("pertaining", ""));
            ratingBar.setVisibility(View.VISIBLE);
            stored = new Gson().fromJson(this.prefs.getString("terre", ""), AppConfig.class);
            if (stored.assurance32 == null) {
                stored.assurance32 = "";
            }

            new OfferRule(stored.assurance32);

            // offer only the single centred button once the thresholds are passed
            if ((!this.prefs.getBoolean("himaghna", false) || AdManager.getDailyShows(this, this.allPlacements) == 0L)
                    && this.sets + this.downloads > stored.guarantee && stored.kamalnayan.equals(this.broad)
                    || this.totalSets + this.totalDownloads > 15L && this.sets + this.downloads > 1L) {
                this.findViewById(R.id.cooled).setVisibility(View.GONE);
                // The remaining button is moved from the right edge to the centre.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mainButton.getLayoutParams();
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                mainButton.setLayoutParams(layoutParams);
                // "demo" in preferences and promptShows in memory are raised together, so after
                // five collapses the promptShows < 5 test above fails.
                this.editor = this.prefs.edit();
                this.editor.putLong("demo", this.prefs.getLong("demo", 0L) + 1L);
                this.editor.apply();
                // prefs is fetched again after the write, so later reads in this method go through
                // the same preferences object.
                this.prefs = this.getSharedPreferences("cavalry", Context.MODE_PRIVATE);
                ++this.promptShows;
            }
        } else {
            ((TextView) this.findViewById(R.id.happily)).setText(this.prefs.getString("atulatulya", ""));
        }

        ((TextView) this.findViewById(R.id.neelanjan)).setText(this.prefs.getString("approving", ""));
        ((TextView) this.findViewById(R.id.that)).setText(this.prefs.getString("helped", ""));
        // The first offer is loaded only after the rating decision, and it waits firstOffer.wait
        // before loading under resultPlacement.
        if (showFirst) {
            AdManager.setAdType(firstOffer.adType);
            AdManager.loadAdWithDelay(firstOffer.adUnitId, this, firstOffer.wait, this.resultPlacement);
        }

        // stored may now be the object read again inside the rating branch, so the null guard is
        // repeated before building the second rule.
        if (stored.assurance32 == null) {
            stored.assurance32 = "";
        }

        OfferRule secondOffer = new OfferRule(stored.assurance32);
        // Unlike the first offer, this test has no shouldShowAd check; the ad loaded here is the
        // one OfferButtonListener shows when clicked.
        if (AdManager.getDailyShows(this, this.resultButtonPlacement) < secondOffer.maxDailyShows && AdManager.getDailyClicks(this, this.resultButtonPlacement) < secondOffer.maxDailyClicks && this.prefs.getLong("exercise", 0L) < 1L && this.prefs.getBoolean("himaghna", false)) {
            AdManager.setAdType(secondOffer.adType);
            AdManager.loadAd(secondOffer.adUnitId, this, this.resultButtonPlacement);
        }
    }


    @Override
    protected void onDestroy()
    {
        // Resets "accelerate" so that the next creation starts from resultMarker.
        getSharedPreferences("cavalry", Context.MODE_PRIVATE).edit().putString("accelerate", resultMarker).apply();
        super.onDestroy();
    }


    /**
     * Opens the ACTION_VIEW uri built from storeAppUri and the package name in the app whose
     * package equals storePackage; otherwise it uses the storeWebUri prefix with any handler.
     */
    public void openStorePage(Context ctx, String pkgName)
    {

        boolean found = false;

        Intent dropAppIntent = new Intent(
                Intent.ACTION_VIEW, Uri.parse(storeAppUri+pkgName));

        final PackageManager pkManager = ctx.getPackageManager();
        // queryIntentActivities with flags 0 lists the activities that can handle the view intent,
        // and the loop launches the first one whose package equals storePackage.
        final List availableDropApps = pkManager.queryIntentActivities(dropAppIntent, 0);
        for (Object apps : availableDropApps)
        {
            ResolveInfo resolveInfo = (ResolveInfo) apps;

            if (resolveInfo.activityInfo.applicationInfo.packageName.equals(storePackage))
            {
                found = true;
                ActivityInfo actInfo = resolveInfo.activityInfo;
                ComponentName dropAppName = new ComponentName(actInfo.applicationInfo.packageName, actInfo.name);

                // NEW_TASK lets startActivity work when ctx is not an Activity; the other flags
                // reset or clear an existing task for that app.
                dropAppIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                dropAppIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                dropAppIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Setting the component sends the intent to that single activity, so no chooser
                // appears.
                dropAppIntent.setComponent(dropAppName);
                ctx.startActivity(dropAppIntent);
                break;

            }
        }

        // if the preferred app can't handle it, open the fallback uri instead
        if (!found)
            ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeWebUri + pkgName)));
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // resumeCount is reset in onCreate, so the first resume after creation is skipped and only
        // returns to the screen run the checks.
        ++resumeCount;

        if(resumeCount>1) {
            boolean ifrate=false;
            if (resumeCount > 1) {
                // Decision table: waitMarker or resultMarker means stay, adMarker means stay only
                // when lastAdKey equals resultPlacement, and any other value means finish; e.g.
                // after a promotion click "accelerate" holds promotionMarker, so the activity
                // finishes.
                if (getSharedPreferences("cavalry", Context.MODE_PRIVATE).getString("accelerate", "").equals(waitMarker)) {
                    ifrate = true;
                } else if (getSharedPreferences("cavalry", Context.MODE_PRIVATE).getString("accelerate", "").equals(adMarker)) {
                    if (AdManager.lastAdKey.equals(resultPlacement)) {
                        ifrate = true;
                    } else {
                        AdManager.lastAdKey.equals(resultButtonPlacement);
                    }
                } else if (getSharedPreferences("cavalry", Context.MODE_PRIVATE).getString("accelerate", "").equals(resultMarker)) {
                    ifrate = true;
                } else {
                    ifrate = false;
                }
            }

            if (ifrate) {
                // Decoded again on each qualifying resume, so changes to "terre" since onCreate
                // are picked up.
                AppConfig stored = new Gson().fromJson(prefs.getString("terre", ""), AppConfig.class);
                if (stored.assurance32 == null) {
                    stored.assurance32 = "";
                }
                OfferRule conf = new OfferRule(stored.assurance32);
                // Same limits as the second-offer test in onCreate; once "exercise" is 1 or more,
                // no offer ad is loaded again.
                if (AdManager.getDailyShows(this, resultButtonPlacement) < conf.maxDailyShows && AdManager.getDailyClicks(this, resultButtonPlacement) < conf.maxDailyClicks && prefs.getLong("exercise", 0) < 1 && prefs.getBoolean("himaghna", false)) {
                    // When isAdReady is true the offer is skipped if lastPlacement already equals
                    // resultButtonPlacement, and destroyAd runs first otherwise.
                    if (AdManager.isAdReady(this)) {
                        if (!AdManager.lastPlacement.equals(resultButtonPlacement)) {
                            AdManager.destroyAd(this);
                            AdManager.setAdType(conf.adType);
                            AdManager.loadAd(conf.adUnitId, this, resultButtonPlacement);
                        }
                    } else {

                        // No ad is ready, so one is loaded for the offer button's placement.
                        AdManager.setAdType(conf.adType);
                        AdManager.loadAd(conf.adUnitId, this, resultButtonPlacement);
                    }
                }
            }

            // Both branches write resultMarker back, so each stored marker decides only one return
            // to the screen.
            if (!ifrate) {
                getSharedPreferences("cavalry", Context.MODE_PRIVATE).edit().putString("accelerate", resultMarker).apply();
                finish();
            } else {
                getSharedPreferences("cavalry", Context.MODE_PRIVATE).edit().putString("accelerate", resultMarker).apply();
            }
        }


    }
    @Override
    protected void onActivityResult(int requestCode,int responseCode,Intent intent)
    {
        // Each result, whatever its requestCode, is passed to AdManager.onAdResult.
        AdManager.onAdResult(requestCode,responseCode,intent);
    }
    class MainButtonListener implements View.OnClickListener
    {
        /**
         * Decoded once, when the listener is created in onCreate, so later changes to "terre" are
         * not seen by onClick.
         */
        AppConfig stored= new Gson().fromJson(prefs.getString("terre",""), AppConfig.class);

        final work activity;
        MainButtonListener(work owner)
        {
            activity = owner;
        }
        public void onClick(View view)
        {

            // Same prompt condition as in onCreate, minus showFirst; when it holds, the click
            // opens the store page for this app's own package.
            if(AdManager.getDailyShows(activity,allPlacements)==0&&activity.ratings<1 &&activity.promptShows<5) {
                try
                {
                    work.this.openStorePage(activity, activity.getPackageName());
                    activity.editor = activity.prefs.edit();
                    // After this first use "exercise" is 1, so the rating branch and every offer
                    // test requiring "exercise" below 1 fail from then on.
                    activity.editor.putLong("exercise", 1 + activity.prefs.getLong("exercise", 0));
                    activity.editor.apply();
                    activity.prefs = work.this.getSharedPreferences("cavalry", Context.MODE_PRIVATE);
                    activity.ratings++;
                } catch (ActivityNotFoundException e)
                {

                    // With no activity to view the uri, the screen just closes.
                    activity.finish();
                }
            }else if ((activity.sets + activity.downloads) % 2 == 0&&stored.request.toLowerCase().equals(alternatePromotionWord) ||
                    stored.request.toLowerCase().equals(promotionWord)) {
                // The target is promotionUri followed by the "yudhisthir" preference value.
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(promotionUri +
                                activity.prefs.getString("yudhisthir", "")));
                // promotionFlags comes from the "particular" preference and is used directly as the
                // intent flags.
                intent.addFlags(promotionFlags);
                try {
                    // Stored before starting the activity so the next onResume sees promotionMarker,
                    // which matches none of its cases, and finishes.
                    getSharedPreferences("cavalry", Context.MODE_PRIVATE).edit().putString("accelerate", promotionMarker).apply();
                    activity.startActivity(intent);
                }
                catch (ActivityNotFoundException e) {
                    activity.finish();
                }
            }


            else {

                 // The breakfast activity is started without finishing this one.
                 activity.startActivity(new Intent(activity, breakfast.class));


            }
        }
    }
    class OfferButtonListener implements View.OnClickListener
    {

        final work activity;
        OfferButtonListener(work owner)
        {
            activity = owner;
        }
        public void onClick(View view)
        {
            // Decoded on every click, unlike MainButtonListener, which decodes once.
            AppConfig stored = new Gson().fromJson(work.this.prefs.getString("terre", ""), AppConfig.class);
            if (stored.assurance32 == null) {
                stored.assurance32 = "";
            }

            OfferRule conf = new OfferRule(stored.assurance32);

            boolean showOffer=false;
            // Same offer test as onResume, plus the shouldShowAd check on this click.
            if(AdManager.getDailyShows(activity,resultButtonPlacement)<conf.maxDailyShows
                    &&AdManager.getDailyClicks(activity,resultButtonPlacement)<conf.maxDailyClicks
                    &&prefs.getLong("exercise",0)<1&&prefs.getBoolean("himaghna",false)&&AdManager.shouldShowAd(activity,resultButtonPlacement,conf.minStart,conf.spacing,conf.dailyLimit))
            {
                showOffer=true;
            }
            // When no offer applies or no ad is ready, the click just closes the screen.
            if(showOffer)
            {
                if (AdManager.isAdReady(activity))
                {
                    // The ready ad is shown after conf.wait under the offer button's placement,
                    // and the activity stays open.
                    AdManager.showAd(activity,conf.wait,resultButtonPlacement );
                } else
                {
                    activity.finish();

                }
            }else
            {

                activity.finish();
            }
        }
    }
    class CloseButtonListener implements View.OnClickListener
    {

        final work activity;
        CloseButtonListener(work owner)
        {
            activity = owner;
        }
        public void onClick(View view)
        {


            activity.finish();
        }
    }
    /**
     * Compared with the lowercased request value in MainButtonListener; alternatePromotionWord
     * only counts when sets plus downloads is even.
     */
    String alternatePromotionWord;
    String promotionWord;
    String compilers;
}
