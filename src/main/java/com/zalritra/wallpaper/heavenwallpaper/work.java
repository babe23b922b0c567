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
    String starring;
    String freaks;
    String mohnish;
    String shelby;
    String reversed;
    String december;
    String pertaining;
    String absolutely;
    String foam;
    String booking;
    String flex;
    String polar;
    String vehicle;
    String dukes;
    String annoyed;
    String yeah;
    String tackle;
    String broad;
    String isaiarasu;
    private InterstitialAd bazaar;
    String gartner;
    int evidence;
    Button fries;
    Button nishkama;
    AppConfig config;
    SharedPreferences.Editor sweatshirt;
    long fortune=0;
    long omanand;
    long anglo;
    long advised;
    long mine;
    long copyright;
    long markers;
    long dotted;
    SharedPreferences giving;
    String thereby;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        fortune=0;
        config = new AppConfig();
        giving= getSharedPreferences("cavalry", 0);
        starring= giving.getString("rustom","");
        freaks= giving.getString("playa","");
        mohnish= giving.getString("dating","");
        isaiarasu= giving.getString("wall","");
        thereby= giving.getString("source","");
        shelby= giving.getString("djibouti","");
        reversed= giving.getString("bras","");
        collector= giving.getString("telnet","");
        supratim= giving.getString("dyer","");
        december= giving.getString("metal","");
        pertaining= "";
        absolutely=giving.getString("explorer","");
        foam= giving.getString("grinding","");
        compilers=giving.getString("margaret","");
        booking=giving.getString("firefox","");
        flex=giving.getString("vacancies","");
        polar=giving.getString("botswana","");
        vehicle=giving.getString("bryant","");
        dukes= giving.getString("sambit","");
        annoyed= giving.getString("bell","");
        yeah= giving.getString("bonuses","");
        tackle =giving.getString("mahanidhi","");
        gartner=giving.getString("belly","");
        broad=giving.getString("computing","");
        // Falls back to the "belly" string when "particular" is absent, so both missing gives
        // parseInt an empty string and throws NumberFormatException before the layout is set.
        evidence= Integer.parseInt(giving.getString("particular",gartner));
        // Written on every create so onResume can compare the stored marker against starring,
        // isaiarasu or thereby.
        getSharedPreferences("cavalry", 0).edit().putString("accelerate", starring).apply();
        // Gson returns null for an empty string, so a missing "terre" entry makes the
        // stored.assurance31 access below throw.
        AppConfig stored=new Gson().fromJson(giving.getString("terre",""), AppConfig.class);
        omanand =giving.getLong("waste",0);
        anglo=giving.getLong("blowjobs",0);
        advised=giving.getLong("prove",0);
        mine=giving.getLong("vaccines",0);
        copyright=giving.getLong("twist",0);
        markers=giving.getLong("exercise",0);
        dotted=giving.getLong("demo",0);
        setContentView(R.layout.oregon);
        fries=(Button)findViewById(R.id.excursions);
        fries.setText(giving.getString("gate",""));
        nishkama=(Button)findViewById(R.id.cooled);
        nishkama.setText(giving.getString("price",""));
        fries.setOnClickListener(new weddings(this));
        nishkama.setOnClickListener(new spacing(this));

        Button closeButton = (Button)this.findViewById(R.id.dame);
        RatingBar ratingBar = (RatingBar)this.findViewById(R.id.christy);
        // 8 is View.GONE; the rating bar stays hidden unless the branch below sets it to 0,
        // View.VISIBLE.
        ratingBar.setVisibility(8);
        closeButton.setOnClickListener(new dino(this));
        // Replaced with an empty string so the OfferRule constructor never receives null.
        if (stored.assurance31 == null) {
            stored.assurance31 = "";
        }

        AdManager.init(this);
        OfferRule firstOffer = new OfferRule(stored.assurance31);
        boolean showFirst;
        // The stored "exercise" count is read again rather than the markers field; both come from
        // the same key at this point.
        if (AdManager.getDailyShows(this, this.freaks) < firstOffer.maxDailyShows && AdManager.getDailyClicks(this, this.freaks) < firstOffer.maxDailyClicks && this.giving.getLong("exercise", 0L) < 1L && this.giving.getBoolean("himaghna", false) && AdManager.shouldShowAd(this, this.freaks, firstOffer.minStart, firstOffer.spacing, firstOffer.dailyLimit)) {
            showFirst = true;
        } else {
            showFirst = false;
        }

        // Clause order matters: dotted is only shown fewer than five times, and markers < 1 means
        // the main button has never been used.
        if (AdManager.getDailyShows(this, this.reversed) == 0L && !showFirst && this.markers < 1L && this.dotted < 5L) {
            ((TextView) this.findViewById(R.id.happily)).setText(this.giving.getString("pertaining", ""));
            ratingBar.setVisibility(0);
            // Re-read from preferences, which replaces the object whose assurance31 was defaulted
            // above.
            stored = (AppConfig) (new Gson()).fromJson(this.giving.getString("terre", ""), AppConfig.class);
            if (stored.assurance32 == null) {
                stored.assurance32 = "";
            }

            // The result is discarded; only the construction runs.
            new OfferRule(stored.assurance32);

            // offer only the single centred button once the thresholds are passed
            if ((!this.giving.getBoolean("himaghna", false) || AdManager.getDailyShows(this, this.reversed) == 0L)
                    && this.omanand + this.anglo > stored.guarantee && stored.kamalnayan.equals(this.broad)
                    || this.advised + this.mine > 15L && this.omanand + this.anglo > 1L) {
                ((Button) this.findViewById(R.id.cooled)).setVisibility(8);
                // The remaining button is moved from the right edge to the centre: rule 11
                // (ALIGN_PARENT_RIGHT) is cleared with 0 and rule 13 (CENTER_IN_PARENT) is set
                // with -1, which is RelativeLayout.TRUE.
                Button button = (Button) this.findViewById(R.id.excursions);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) button.getLayoutParams();
                layoutParams.addRule(11, 0);
                layoutParams.addRule(13, -1);
                button.setLayoutParams(layoutParams);
                this.sweatshirt = this.giving.edit();
                // The count is read from preferences rather than the field, so it stays correct if
                // the field is stale; the field is advanced afterwards to match.
                this.sweatshirt.putLong("demo", this.giving.getLong("demo", 0L) + 1L);
                this.sweatshirt.apply();
                // Refreshed after apply so later reads see the same preferences object.
                this.giving = this.getSharedPreferences("cavalry", 0);
                ++this.dotted;
            }
        } else {
            ((TextView) this.findViewById(R.id.happily)).setText(this.giving.getString("atulatulya", ""));
        }

        ((TextView) this.findViewById(R.id.neelanjan)).setText(this.giving.getString("approving", ""));
        ((TextView) this.findViewById(R.id.that)).setText(this.giving.getString("helped", ""));
        // Runs only after the layout texts are set, so the screen is ready when the first offer
        // starts.
        if (showFirst) {
            AdManager.setAdType(firstOffer.adType);
            AdManager.loadAdWithDelay(firstOffer.adUnitId, this, firstOffer.wait, this.freaks);
        }

        // stored may be the object from the first read, whose assurance32 was not yet defaulted.
        if (stored.assurance32 == null) {
            stored.assurance32 = "";
        }

        OfferRule secondOffer = new OfferRule(stored.assurance32);
        if (AdManager.getDailyShows(this, this.mohnish) < secondOffer.maxDailyShows && AdManager.getDailyClicks(this, this.mohnish) < secondOffer.maxDailyClicks && this.giving.getLong("exercise", 0L) < 1L && this.giving.getBoolean("himaghna", false)) {
            AdManager.setAdType(secondOffer.adType);
            AdManager.loadAd(secondOffer.adUnitId, this, this.mohnish);
        }
    }


    @Override
    protected void onDestroy()
    {
        // Resets the marker so the next onResume treats a fresh launch like a return to this
        // screen.
        getSharedPreferences("cavalry", 0).edit().putString("accelerate", starring).apply();
        super.onDestroy();
    }


    /**
     * Opens the ACTION_VIEW uri built from dukes and the package name in the app whose package
     * equals december; otherwise it uses the annoyed prefix with any handler.
     */
    public void mafia(Context ctx, String pkgName)
    {

        boolean found = false;

        // The same Intent object is later given flags and a component, so it is only changed on
        // the path that starts it.
        Intent dropAppIntent = new Intent(
                Intent.ACTION_VIEW, Uri.parse(dukes+pkgName));

        final PackageManager pkManager = ctx.getPackageManager();
        final List availableDropApps = pkManager.queryIntentActivities(dropAppIntent, 0);
        for (Object apps : availableDropApps)
        {
            ResolveInfo resolveInfo = (ResolveInfo) apps;

            if (resolveInfo.activityInfo.applicationInfo.packageName.equals(december))
            {
                found = true;
                ActivityInfo actInfo = resolveInfo.activityInfo;
                ComponentName dropAppName = new ComponentName(actInfo.applicationInfo.packageName, actInfo.name);

                dropAppIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                dropAppIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                dropAppIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                dropAppIntent.setComponent(dropAppName);
                // Throws ActivityNotFoundException if the resolved activity cannot be started;
                // callers catch it.
                ctx.startActivity(dropAppIntent);
                break;

            }
        }

        // if the preferred app can't handle it, open the fallback uri instead
        if (!found)
            ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(annoyed + pkgName)));
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // fortune is reset in onCreate, so the first resume after creation is skipped and only
        // returns to the screen run the checks.
        ++fortune;

        if(fortune>1) {
            boolean ifrate=false;
            // Always true here; the outer test already guarantees it.
            if (fortune > 1) {
                if (getSharedPreferences("cavalry", 0).getString("accelerate", "").equals(isaiarasu)) {
                    ifrate = true;
                } else if (getSharedPreferences("cavalry", 0).getString("accelerate", "").equals(thereby)) {
                    if (AdManager.lastAdKey.equals(freaks)) {
                        ifrate = true;
                    } else {
                        // The result is discarded, so this branch leaves ifrate false.
                        AdManager.lastAdKey.equals(mohnish);
                    }
                } else if (getSharedPreferences("cavalry", 0).getString("accelerate", "").equals(starring)) {
                    ifrate = true;
                } else {
                    ifrate = false;
                }
            }

            if (ifrate) {
                AppConfig stored = (AppConfig) new Gson().fromJson(giving.getString("terre", ""), AppConfig.class);
                if (stored.assurance32 == null) {
                    stored.assurance32 = "";
                }
                OfferRule conf = new OfferRule(stored.assurance32);
                if (AdManager.getDailyShows(this, mohnish) < conf.maxDailyShows && AdManager.getDailyClicks(this, mohnish) < conf.maxDailyClicks && giving.getLong("exercise", 0) < 1 && giving.getBoolean("himaghna", false)) {
                    // When nanda is true the offer is skipped if introduce already equals mohnish,
                    // and organ runs first otherwise.
                    if (AdManager.isAdReady(this)) {
                        if (!AdManager.lastPlacement.equals(mohnish)) {
                            AdManager.destroyAd(this);
                            AdManager.setAdType(conf.adType);
                            AdManager.loadAd(conf.adUnitId, this, mohnish);
                        }
                    } else {

                        AdManager.setAdType(conf.adType);
                        AdManager.loadAd(conf.adUnitId, this, mohnish);
                    }
                }
            }

            // The marker is reset on both paths; the activity closes only when no case matched.
            if (!ifrate) {
                getSharedPreferences("cavalry", 0).edit().putString("accelerate", starring).apply();
                finish();
            } else {
                getSharedPreferences("cavalry", 0).edit().putString("accelerate", starring).apply();
            }
        }


    }
    @Override
    protected void onActivityResult(int requestCode,int responseCode,Intent intent)
    {
        // Every result is passed on, whatever the request code.
        AdManager.onAdResult(requestCode,responseCode,intent);
    }
    class weddings implements View.OnClickListener
    {
        /**
         * Parsed when the listener is built in onCreate, so later changes to "terre" are not seen
         * by this click handler.
         */
        AppConfig egypt= (AppConfig) new Gson().fromJson(giving.getString("terre",""), AppConfig.class);

        final work activity;
        weddings(work owner)
        {
            activity = owner;
        }
        public void onClick(View view)
        {

            // Same test as the rating-bar branch in onCreate, so the button does what its layout
            // suggested.
            if(AdManager.getDailyShows(activity,reversed)==0&&activity.markers<1 &&activity.dotted<5) {
                try
                {
                    work.this.mafia(activity, activity.getPackageName());
                    activity.sweatshirt = activity.giving.edit();
                    // Sets "exercise" to at least 1, which turns off the offer checks that need it
                    // below 1.
                    activity.sweatshirt.putLong("exercise", 1 + activity.giving.getLong("exercise", 0));
                    activity.sweatshirt.apply();
                    activity.giving = work.this.getSharedPreferences("cavalry", 0);
                    // Keeps the field in step with the stored count so a second click takes
                    // another branch.
                    activity.markers++;
                } catch (ActivityNotFoundException e)
                {

                    activity.finish();
                }
            }else if ((activity.omanand + activity.anglo) % 2 == 0&&egypt.request.toLowerCase().equals(collector) ||
                    egypt.request.toLowerCase().equals(supratim)) {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(yeah +
                                activity.giving.getString("yudhisthir", "")));
                // evidence comes from the "particular" preference and is used directly as the
                // intent flags.
                intent.addFlags(evidence);
                try {
                    // Stored before starting the activity so the next onResume sees shelby, which
                    // matches none of its cases, and finishes.
                    getSharedPreferences("cavalry", 0).edit().putString("accelerate", shelby).apply();
                    activity.startActivity(intent);
                }
                catch (ActivityNotFoundException e) {
                    activity.finish();
                }
            }


            else {

                 activity.startActivity(new Intent(activity, breakfast.class));


            }
        }
    }
    class spacing implements View.OnClickListener
    {

        final work activity;
        spacing(work owner)
        {
            activity = owner;
        }
        public void onClick(View view)
        {
            AppConfig stored = (AppConfig) (new Gson()).fromJson(work.this.giving.getString("terre", ""), AppConfig.class);
            if (stored.assurance32 == null) {
                stored.assurance32 = "";
            }

            OfferRule conf = new OfferRule(stored.assurance32);

            boolean mask=false;
            // Same offer test as onResume, plus the hickory check on this click.
            if(AdManager.getDailyShows(activity,mohnish)<conf.maxDailyShows
                    &&AdManager.getDailyClicks(activity,mohnish)<conf.maxDailyClicks
                    &&giving.getLong("exercise",0)<1&&giving.getBoolean("himaghna",false)&&AdManager.shouldShowAd(activity,mohnish,conf.minStart,conf.spacing,conf.dailyLimit))
            {
                mask=true;
            }
            if(mask)
            {
                if (AdManager.isAdReady(activity))
                {
                    AdManager.showAd(activity,conf.wait,mohnish );
                } else
                {
                    // Both failure paths just close the screen.
                    activity.finish();

                }
            }else
            {

                activity.finish();
            }
        }
    }
    class dino implements View.OnClickListener
    {

        final work activity;
        dino(work owner)
        {
            activity = owner;
        }
        public void onClick(View view)
        {


            activity.finish();
        }
    }
    String collector;
    String supratim;
    String compilers;
}
