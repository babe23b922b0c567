/*
 * Shows a swipeable gallery of bundled wallpaper images, with buttons to set the selected one as
 * the device wallpaper, save it to the Downloads folder or share it through a chooser. On creation
 * it decodes a bundled raw resource into key/value preferences, reads its working strings and
 * numbers from them, and then reconciles a JSON config kept in preferences with a versioned copy
 * in a Firebase Realtime Database, in most cases fetching the remote copy when the versions
 * differ. The resulting config decides whether ad placements are preloaded or shown: on start,
 * while thumbnails are drawn and on later resumes. Preview images are decoded off the main thread
 * by DecodeTask, and ImageAdapter feeds thumbnails to the Gallery.
 */
package com.zalritra.wallpaper.heavenwallpaper;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;

/**
 * Activity that is both the Gallery's selection listener and the click listener for its three
 * buttons; most of its string fields are filled from the "cavalry" preferences in onCreate and act
 * as preference keys, placement names, path pieces or column names.
 */
public class resides  extends Activity implements
        AdapterView.OnItemSelectedListener, View.OnClickListener {

    /**
     * Thumbnail resource IDs shown by ImageAdapter, filled by addResourceIds from the name array
     * R.array.tate.
     */
    private ArrayList<Integer> thumbnails;
    /**
     * Full-size wallpaper resource IDs indexed by Gallery position, filled from R.array.nora;
     * setAsWallpaper, download, share and DecodeTask all index into this list.
     */
    private ArrayList<Integer> wallpapers;
    private Gallery gallery;
    private ImageView preview;
    /**
     * Bitmap currently shown in the preview; DecodeTask recycles it before replacing it, so
     * nothing else may keep using it after a new image is shown.
     */
    private Bitmap bitmap;
    /**
     * The running preview decode, or null once its result has been shown; onItemSelected and
     * onDestroy cancel it while it is unfinished.
     */
    private DecodeTask decodeTask;
    SharedPreferences prefs;
    private SharedPreferences.Editor editor;
    /**
     * Never assigned in this class, so the permission request goes out with its default value of
     * 0.
     */
    int permissionRequestCode;
    /**
     * Remembers which button asked for storage permission, 1 for download and 2 for share, so
     * onRequestPermissionsResult can repeat that action.
     */
    int pendingAction;

    AppConfig localConfig;
    DatabaseReference versionReference;
    /**
     * Version of the config stored locally under "protection"; 0 means no config has been stored
     * yet.
     */
    Long localVersion;
    /**
     * Version read from the database node "nerd"; set to configVersion when that node holds no
     * value.
     */
    Long remoteVersion;
    AppConfig config;
    ConfigRecord remoteRecord;
    ConfigRecord localRecord;
    FirebaseDatabase database;

    String resourceType = "";
    String chooserTitle = "";
    /**
     * Set to true by either database callback, whether the version read succeeded or was
     * cancelled.
     */
    boolean remoteAnswered = false;
    /**
     * Counts getView calls since the last gallery offer; ImageAdapter compares it with the config
     * thresholds and resets it after each offer.
     */
    int galleryViews = 0;

    String errorSuffix = "";
    String awful = "";
    String databasePrefix = "";
    String broad = "";
    String ancestry = "";
    String debugWord = "";
    String startMarker = "";
    String resultButtonPlacement = "";
    String galleryPlacement = "";
    String resultPlacement = "";
    String resultMarker = "";
    String vehicle = "";
    String meredith = "";
    String wallpaperName = "";
    String nightclub = "";

    /**
     * Upper bound for the random draws in onCreate and the quality passed when sharing; parsed
     * from the same preference key as configVersion, so both hold the same number.
     */
    int attached = -1;

    String nischal = "";
    String breathing = "";
    String gartner = "";
    String pulp = "";
    String pupil = "";
    String adMarker = "";
    String steps = "";

    String offshore = "";
    String booking = "";
    String flex = "";
    String polar = "";

    String emerge = "";

    String startPlacement= "";
    String shareFolder="";
    String foam="";
    String compilers = "";
    /**
     * Parsed in onCreate from the "obstetrics" preference; not read again in this class.
     */
    long ranganath = 0L;
    /**
     * Number of gallery offers triggered in this session; 0 selects the first-offer threshold in
     * getView, any other value the repeat threshold.
     */
    long galleryOffers = 0L;
    /**
     * Random draw from 1 to attached made once per onCreate; applyConfig turns ads off for the
     * session when it exceeds config.restrict.
     */
    long offerDraw = 0L;
    boolean oldsmobile = false;

    String empty = "";

    /**
     * Version number of the built-in config; onCreate replaces the initial 1 with the "drake"
     * preference, and a stored or remote version is applied without fetching only when it is at
     * least this value.
     */
    long configVersion = 1;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Reset here so that onResume can tell its first call, which follows onCreate directly,
        // from later returns to this screen.
        resumeCount = 0;
        galleryOffers = 0;
        prefs = this.getSharedPreferences("cavalry", Context.MODE_PRIVATE);
        editor = prefs.edit();
        // Has to run before the reads below, because it writes the decoded key/value pairs that
        // all of them look up.
        loadSettings();

            empty = "";

            gartner = prefs.getString("belly",empty);

            resultButtonPlacement = prefs.getString("dating",empty);

            resultPlacement = prefs.getString("playa",empty);

            // Used as the fallback when parsing numbers below, so the "metropolis" value has to be
            // a decimal number whenever "drake" or "obstetrics" is missing.
            numberDefault = prefs.getString("metropolis",empty);
            emerge = prefs.getString("proposes",empty);
            startMarker = prefs.getString("exempt",empty);


            startPlacement = prefs.getString("dicks",empty);
            galleryPlacement = prefs.getString("promoting",empty);
            resultMarker = prefs.getString("rustom",empty);
            pupil = prefs.getString("shriram",empty);

            pulp = prefs.getString("options",empty);
            ancestry = prefs.getString("maui",empty);
            awful = prefs.getString("gram",empty);
            databasePrefix = prefs.getString("namespace",empty);
            adMarker = prefs.getString("source",empty);

            debugWord = prefs.getString("pulling",empty);
            steps = prefs.getString("other",empty);
            errorSuffix = prefs.getString("explorer",empty);


         foam = prefs.getString("grinding",empty);
         shareFolder = prefs.getString("steaks",empty);
                 compilers  = prefs.getString("margaret",empty);
         offshore = prefs.getString("compulsory",empty);

        booking = prefs.getString("firefox",empty);
        flex = prefs.getString("vacancies",empty);
        polar = prefs.getString("botswana",empty);
        vehicle= prefs.getString("bryant",empty);

        nightclub = prefs.getString("cleaners",empty);
        nischal = prefs.getString("concise",empty);
        breathing= prefs.getString("nuclear",empty);

        broad= prefs.getString("computing",empty);
        resourceType  = prefs.getString("pantera",empty);
        chooserTitle  = prefs.getString("sinclair",empty);

          // "drake" and "obstetrics" must hold decimal numbers; Long.parseLong and
          // Integer.parseInt throw NumberFormatException on anything else, which ends onCreate.
          configVersion  =  Long.parseLong(prefs.getString("drake",numberDefault));
          ranganath  =  Long.parseLong(prefs.getString("obstetrics",numberDefault));
          attached = Integer.parseInt(prefs.getString("drake",numberDefault));
            galleryViews = 0;
            AdManager.init(this);
            // Random.nextInt needs attached to be positive; with attached = 100 the draw is any
            // whole number from 1 to 100.
            offerDraw = new Random().nextInt(attached)+1;
        editor = prefs.edit();
        editor.putString("accelerate",startMarker);
        // Counts every creation of this activity, keeping the previous total; the counters zeroed
        // below restart on each creation.
        editor.putLong("twist", 1+prefs.getLong("twist",0));
        editor.putLong("waste",0L);
        editor.putLong("blowjobs",0L);
        editor.putLong("demo",0L);
        // Each placement name gets its own random slot from 1 to attached, stored under "plastic"
        // plus that name so other code can look it up by placement.
        long slot = new Random().nextInt(attached)+1;
        editor.putLong("plastic" + pupil, slot);
        slot = new Random().nextInt(attached)+1;
        editor.putLong("plastic" + emerge, slot);
        slot = new Random().nextInt(attached)+1;
        editor.putLong("plastic" + startPlacement, slot);
        slot = new Random().nextInt(attached)+1;
        editor.putLong("plastic" + galleryPlacement, slot);
        slot = new Random().nextInt(attached)+1;
        editor.putLong("plastic" + resultPlacement, slot);
        slot = new Random().nextInt(attached)+1;
        editor.putLong("plastic" + resultButtonPlacement, slot);
        slot = new Random().nextInt(attached)+1;
        editor.putLong("plastic" + ancestry, slot);
        slot = new Random().nextInt(attached)+1;
        editor.putLong("plastic" + awful, slot);
        // Ads start enabled on each creation; applyConfig may turn this flag off, and every ad
        // load or show in this class requires it to be true.
        editor.putBoolean("himaghna",true);
        // Clears the debug flag each launch; applyConfig sets it again when the config's florists
        // value equals debugWord, and error toasts appear only while it is true.
        editor.putBoolean("padmesh",false);
        editor.putString("changelog",prefs.getString("fails",empty));
        editor.apply();
        prefs  =  this.getSharedPreferences("cavalry", Context.MODE_PRIVATE);
        // Builds the gallery before any config is applied, so the thumbnail counting in
        // ImageAdapter already runs while the database answer is pending.
        setUpScreen();
        Gson gson = new Gson();
        String json = prefs.getString("terre",empty);
        localRecord = new ConfigRecord();
        localVersion = 0L;
        // When a stored JSON config exists it is read back with its version; otherwise
        // localVersion stays 0 and the built-in config is written below.
        if(!json.equals(empty)) {
            localRecord.shannon = gson.fromJson(json, AppConfig.class);
            localVersion = prefs.getLong("protection",0L);
            localRecord.nerd  = localVersion;
        }
        if(localVersion == 0){
            // Writes the built-in config as JSON together with configVersion, so applyConfig
            // always has a stored config to read after this point.
            storeLocalConfig();
            localVersion = configVersion;
        }

        // Offline, or when Play Services are missing or the database call throws, the stored
        // config is applied only if its version is at least configVersion, and no remote copy is
        // fetched.
        if(isOnline()){

            try {
                if (isPlayServicesAvailable(this)) {


                    remoteVersion = null;
                    database = FirebaseDatabase.getInstance();

                    versionReference = database.getReference(databasePrefix + prefs.getString("pioneers", empty)).child("nerd");
                    remoteAnswered = false;
                    // A single read of the remote version number, under the node named by
                    // databasePrefix plus the "pioneers" preference.
                    database.getReference(databasePrefix + prefs.getString("pioneers", empty)).child("nerd").addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            remoteAnswered = true;
                            remoteVersion = dataSnapshot.getValue(Long.class);
                            // No remote version means the node is empty, so the built-in config is
                            // uploaded and treated as the remote version for the comparison below.
                            if (remoteVersion == null) {
                                publishLocalConfig();
                                remoteVersion = configVersion;
                            }
                            // Equal versions use the stored config as is; otherwise the whole
                            // remote record is downloaded, except when the remote value is 999 and
                            // the local version is at least configVersion, where the stored config
                            // is used.
                            if (remoteVersion.equals(localVersion)) {
                                applyConfig();
                            } else {
                                if (remoteVersion == 999 && localVersion >= configVersion) {
                                    applyConfig();
                                } else {
                                    fetchRemoteConfig();

                                }
                            }
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {

                            remoteAnswered = true;
                            SharedPreferences preferenceManager = resides.this.getSharedPreferences("cavalry", Context.MODE_PRIVATE);
                            boolean debug = preferenceManager.getBoolean("padmesh", false);
                            if (debug) {
                                Toast.makeText(resides.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                            }
                            // After a failed read the stored config is used only when it is at
                            // least as new as the built-in one; an older one is left unapplied, so
                            // no ads load this session.
                            if (localVersion >= configVersion) {
                                applyConfig();
                            }
                        }
                    });
                } else {
                    SharedPreferences preferenceManager = this.getSharedPreferences("cavalry", Context.MODE_PRIVATE);
                    boolean debug = preferenceManager.getBoolean("padmesh", false);
                    if (debug) {
                        Toast.makeText(this, ("jyotiprakash"), Toast.LENGTH_LONG).show();
                    }

                    if (localVersion >= configVersion) {
                        applyConfig();
                    }
                }

            } catch (Exception e) {
                SharedPreferences preferenceManager = this.getSharedPreferences("cavalry", Context.MODE_PRIVATE);
                boolean debug = preferenceManager.getBoolean("padmesh",false);
                if(debug ) {
                    Toast.makeText(this,(e.getMessage()), Toast.LENGTH_LONG).show();
                }

                if(  localVersion>=configVersion){
                    applyConfig();
                }
            }

        }else{

            if(localVersion>=configVersion){
                applyConfig();
            }
        }


    }



    /**
     * Default text for numeric preferences, filled from "metropolis" in onCreate before any number
     * is parsed.
     */
    String numberDefault = "";

    private void requestStoragePermission() {

        // Asks for write and read access to external storage together; the answer comes back in
        // onRequestPermissionsResult.
        String[] PERMISSIONS = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

        ActivityCompat.requestPermissions(
                this, PERMISSIONS, permissionRequestCode
        );
    }

    /**
     * Uploads the built-in config as a full record (version plus config) to the database node
     * whose version child was found empty.
     */
    private void publishLocalConfig(){

        localConfig = new AppConfig();

        // "unhappy", "suresh", "suffix" and "operator" must hold decimal numbers, since
        // Long.parseLong throws NumberFormatException on missing or non-numeric text; this runs
        // inside the database callback, outside the try in onCreate.
        localConfig.restrict= Long.parseLong(prefs.getString("unhappy",empty));
        localConfig.harman= 0;
        localConfig.insanity= Long.parseLong(prefs.getString("suresh",empty));
        localConfig.sparse= Long.parseLong(prefs.getString("suffix",empty));
        localConfig.guarantee= Long.parseLong(prefs.getString("operator",empty));
        localConfig.kamalnayan = prefs.getString("fronts",empty);
        localConfig.request = prefs.getString("syndrome",empty);

        localConfig.unmesh= prefs.getString("yudhisthir",empty);
        localConfig.florists = steps;

        // Offer rule strings are left empty here, so a freshly uploaded config carries no start or
        // gallery offer rules.
        localConfig.assurance11= empty;
        localConfig.assurance12= empty;
        localConfig.assurance21= empty;
        localConfig.assurance22= empty;
        localConfig.assurance31= empty;
        localConfig.assurance32= empty;
        localConfig.assurance41= empty;
        localConfig.assurance42= empty;

        ConfigRecord record = new  ConfigRecord();
        record.nerd = configVersion;
        record.shannon = localConfig;

        database.getReference(databasePrefix + prefs.getString("pioneers", empty)).setValue(record);
    }

    /**
     * Builds the same built-in config as publishLocalConfig but stores it locally as JSON under
     * "terre" with configVersion under "protection", the two keys onCreate and applyConfig read
     * back.
     */
    private void storeLocalConfig(){

        localConfig = new AppConfig();

        localConfig.restrict= Long.parseLong(prefs.getString("unhappy",empty));
        localConfig.harman= 0;
        localConfig.insanity= Long.parseLong(prefs.getString("suresh",empty));
        localConfig.sparse= Long.parseLong(prefs.getString("suffix",empty));
        localConfig.guarantee= Long.parseLong(prefs.getString("operator",empty));
        localConfig.kamalnayan = prefs.getString("fronts",empty);
        localConfig.request = prefs.getString("syndrome",empty);
        localConfig.unmesh= prefs.getString("yudhisthir",empty);
        localConfig.florists = steps;
        localConfig.assurance11= empty;
        localConfig.assurance12= empty;
        localConfig.assurance21= empty;
        localConfig.assurance22= empty;
        localConfig.assurance31= empty;
        localConfig.assurance32= empty;
        localConfig.assurance41= empty;
        localConfig.assurance42= empty;

        Gson gson = new Gson();
        String json = gson.toJson(localConfig);
        editor.putLong("protection",configVersion);
        editor.putString("terre", json);
        editor.apply();

        prefs  =  this.getSharedPreferences("cavalry", Context.MODE_PRIVATE);
    }

    /**
     * Downloads the whole remote record, replaces the local JSON and version with it and then
     * applies it; when the node holds no record nothing is stored or applied.
     */
    private void fetchRemoteConfig(){
        database.getReference(databasePrefix + prefs.getString("pioneers", empty)).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                remoteRecord = dataSnapshot.getValue(ConfigRecord.class);
                if(remoteRecord!=null) {
                    editor = prefs.edit();
                    Gson gson = new Gson();
                    String json = gson.toJson(remoteRecord.shannon);
                    editor.putString("terre", json);
                    // Storing the remote version means that on the next launch it equals the
                    // remote value, so the record is not downloaded again until the remote version
                    // changes.
                    editor.putLong("protection", remoteRecord.nerd);
                    editor.apply();
                    prefs = resides.this.getSharedPreferences("cavalry", Context.MODE_PRIVATE);
                    applyConfig();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Toast.makeText(resides.this,"unless", Toast.LENGTH_LONG).show();
            }
        });
    }
    /**
     * Reads the stored JSON config and sets the session's ad and debug flags from it, then, unless
     * debug mode matched, preloads the start ad and the gallery ad.
     */
    private void applyConfig(){
        Gson gson = new Gson();
        config = gson.fromJson(prefs.getString("terre",empty), AppConfig.class);
        // With restrict = 30 and attached = 100, a draw of 1 to 30 keeps ads on and 31 to 100
        // turns them off, so about 30 percent of launches show ads.
        if(offerDraw > config.restrict) {
            editor.putBoolean("himaghna",false);
            editor.apply();
            prefs = this.getSharedPreferences("cavalry", Context.MODE_PRIVATE);
        }
        // A matching florists value switches on debug toasts and skips both ad loads.
        if(config.florists.equals( debugWord)) {
            editor.putBoolean("padmesh",true);
            editor.apply();
            prefs  =  this.getSharedPreferences("cavalry", Context.MODE_PRIVATE);
        }else{

                // A missing rule string is replaced by an empty one before it is passed to
                // OfferRule.
                if(config.assurance21==null){
                    config.assurance21 = "";
                }
                OfferRule startOffer = new OfferRule(config.assurance21);
                // The start ad is considered only while today's shows and clicks for
                // startPlacement stay below the rule's limits, the "exercise" value is below 1 and
                // the ads flag is still true; shouldShowAd then applies the rule's start, spacing
                // and daily settings before a delayed load.
                if ( AdManager.getDailyShows(this, startPlacement)<startOffer.maxDailyShows &&  AdManager.getDailyClicks(this, startPlacement)<startOffer.maxDailyClicks && prefs.getLong("exercise", 0L)<1 && prefs.getBoolean("himaghna",false)) {
                    if (AdManager.shouldShowAd(this, startPlacement,startOffer.minStart,startOffer.spacing,startOffer.dailyLimit)) {
                        AdManager.setAdType(startOffer.adType);
                        AdManager.loadAdWithDelay( startOffer.adUnitId ,this,startOffer.wait,startPlacement);
                    }
                }

                if(config.assurance22==null){
                    config.assurance22 = "";
                }
                OfferRule galleryOffer = new OfferRule(config.assurance22);
                // The gallery ad is only preloaded here, with the same limits but without the
                // shouldShowAd check; showGalleryOffer displays it later.
                if ( AdManager.getDailyShows(this,galleryPlacement)<galleryOffer.maxDailyShows &&  AdManager.getDailyClicks(this,galleryPlacement)<galleryOffer.maxDailyClicks && prefs.getLong("exercise", 0L)<1 && prefs.getBoolean("himaghna",false) ) {
                        AdManager.setAdType(galleryOffer.adType);
                        AdManager.loadAd( galleryOffer.adUnitId,this,galleryPlacement);
                }


        }
    }


    public boolean hasStoragePermission(){
        return ContextCompat.checkSelfPermission(this,Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

    }


    /**
     * Static setters that let DecodeTask write the activity's preview bitmap and task fields.
     */
    static void setBitmap(resides activity, Bitmap bitmap){
        activity.bitmap = bitmap;
    }

    static void setDecodeTask(resides activity , DecodeTask task){
        activity.decodeTask = task;
    }


    /**
     * Streams the selected raw wallpaper into the system wallpaper; the try-with-resources closes
     * the stream, and onWallpaperSet runs only if setWallpaper did not throw.
     */
    private void setAsWallpaper(int position) {
        try (InputStream rawStream = getResources().openRawResource(wallpapers.get(position))) {
            setWallpaper(rawStream);
            setResult(RESULT_OK);
            onWallpaperSet();
        }catch (IOException e) {
            Log.e("reputable", e.getMessage());
        }
    }

    /**
     * Re-reads the stored config, then shows the gallery ad only if the daily, "exercise" and
     * ads-flag limits allow it, shouldShowAd agrees and an ad has already finished loading;
     * otherwise nothing happens and no load is started.
     */
    private void showGalleryOffer() {
        Gson gson = new Gson();
        config = gson.fromJson(prefs.getString("terre",empty), AppConfig.class);
        if(config.assurance22==null){
            config.assurance22 = "";
        }
        OfferRule galleryOffer = new OfferRule(config.assurance22);
        if ( AdManager.getDailyShows(this,galleryPlacement)<galleryOffer.maxDailyShows &&  AdManager.getDailyClicks(this,galleryPlacement)<galleryOffer.maxDailyClicks && prefs.getLong("exercise", 0L)<1 && prefs.getBoolean("himaghna",false) ) {
                if(AdManager.shouldShowAd(this,galleryPlacement,galleryOffer.minStart,galleryOffer.spacing,galleryOffer.dailyLimit)){
                    if(AdManager.isAdReady(this)){
                        AdManager.showAd(this,galleryOffer.wait,galleryPlacement);
                    }

                }


        }

    }

    /**
     * Resolves each name in the two string arrays to a resource ID of type resourceType; names
     * that resolve to 0 are skipped, so download's lookup of nora[i] matches wallpapers[i] only
     * when every earlier name resolved.
     */
    private void addResourceIds(Resources reso, String packageName, int wallpaperNames, int thumbnailNames) {
        for (String name: reso.getStringArray(wallpaperNames)) {
            int resID = reso.getIdentifier(name, resourceType, packageName);
            if (resID != 0) {
                wallpapers.add(resID);
            }
        }
        for (String name: reso.getStringArray(thumbnailNames)) {
            int resID = reso.getIdentifier(name, resourceType, packageName);
            if (resID != 0) {
                thumbnails.add(resID);
            }
        }
    }

    private void loadWallpapers() {
        // Initial capacity of 24 only; the lists grow to however many names resolve.
        thumbnails = new ArrayList<Integer>(24);
        wallpapers = new ArrayList<Integer>(24);
        addResourceIds(this.getResources(), this.getApplication().getPackageName(), R.array.nora , R.array.tate);
    }

    /**
     * Records a completed wallpaper set by copying the "entity" value into "helped", counting it
     * in both a per-launch counter ("waste", zeroed in onCreate) and a running total ("prove"),
     * and then opening the work activity.
     */
    public void onWallpaperSet(){
        editor = prefs.edit();
        editor.putString("helped",prefs.getString("entity",empty));
        editor.putLong("waste",1+prefs.getLong("waste",0));
        editor.putLong("prove",1+prefs.getLong("prove",0));
        editor.apply();

        prefs  =  this.getSharedPreferences("cavalry", Context.MODE_PRIVATE);
        Intent a = new Intent( resides.this, work.class);
        startActivity(a);

    }

    /**
     * Same bookkeeping as onWallpaperSet for downloads: "helped" gets a string built from the
     * saved file's name parts, "blowjobs" counts this launch and "vaccines" the running total.
     */
    public void onWallpaperDownloaded(){
        editor = prefs.edit();
        editor.putString("helped",prefs.getString("lineage",empty)+ prefs.getString("threatens",empty)+ offshore + wallpaperName + compilers + vehicle);
        editor.putLong("blowjobs",1+prefs.getLong("blowjobs",0));
        editor.putLong("vaccines",1+prefs.getLong("vaccines",0));
        editor.apply();

        prefs  =  this.getSharedPreferences("cavalry", Context.MODE_PRIVATE);
        Intent a = new Intent( resides.this, work.class);
        startActivity(a);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.shattesh:
                setAsWallpaper(gallery.getSelectedItemPosition());
                break;

            case R.id.geoff:
                // From Android 6.0 storage permission is granted at run time, so a missing grant
                // saves pendingAction and asks first; older versions save directly.
                if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.M )
                {
                   if(hasStoragePermission()){
                       // onWallpaperDownloaded runs only when download returned true, that is,
                       // when the copy finished without an IOException.
                       if(download(gallery.getSelectedItemPosition()))
                           onWallpaperDownloaded();
                   }else{
                       pendingAction = 1;
                       requestStoragePermission();

                   }

                }

                else
                {
                    //Your below Firmware 6 Code goes here
                    if(download(gallery.getSelectedItemPosition()))
                        onWallpaperDownloaded();
                }




                break;

            case R.id.alchemy:
                if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.M )
                {
                    if(hasStoragePermission()){
                        share(gallery.getSelectedItemPosition());
                    }else{
                        pendingAction = 2;
                        requestStoragePermission();
                    }


                }

                else
                {
                    //Your below Firmware 6 Code goes here
                    share(gallery.getSelectedItemPosition());
                }

                break;
        }
    }

    /**
     * Decodes the selected wallpaper, writes it as a PNG into a folder in the app cache and sends
     * it through a chooser with read permission on a FileProvider URI.
     */
    private void share( int i){

        InputStream rawStream = getResources().openRawResource(wallpapers.get(i));
        Bitmap b = BitmapFactory.decodeStream(rawStream);
        File f;
        try {
            rawStream.close();
            f= new File(getCacheDir(), shareFolder);
            f.mkdirs();
            // The name is appended to the folder path without a separator, so the file lands
            // inside the shared folder only when flex supplies one; the URI below is built from
            // the folder plus foam, compilers and polar.
            f = new File(f + flex + foam + compilers +polar);
            FileOutputStream fos = new FileOutputStream(f);
            // PNG is lossless, so the quality argument of compress has no effect on the written
            // file.
            b.compress(Bitmap.CompressFormat.PNG, attached, fos);
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }


        File imagePath;
        imagePath = new File(getCacheDir(), shareFolder);

        // The authority given here must match a FileProvider declared for this package, or
        // getUriForFile throws IllegalArgumentException.
        Uri myImageUri = FileProvider.getUriForFile(this, "com.zalritra.wallpaper.heavenwallpaper", new File(imagePath, foam + compilers +polar));
        if(myImageUri!=null){
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            sendIntent.setDataAndType(myImageUri , getContentResolver().getType(myImageUri ));
            sendIntent.putExtra(Intent.EXTRA_STREAM,  myImageUri);
            startActivity(Intent.createChooser(sendIntent, chooserTitle));

        }

    }

    /**
     * Releases the ad first, then cancels an unfinished preview decode so its result is never
     * delivered to the destroyed activity.
     */
    @Override
    protected void onDestroy() {
        AdManager.destroyAd(this);
        super.onDestroy();

        if (decodeTask != null && decodeTask.getStatus() != AsyncTask.Status.FINISHED) {
            decodeTask.cancel(true);
            decodeTask = null;
        }
    }

    @Override
    public void onItemSelected(AdapterView parent, View v, int position, long id) {
        // A newer selection cancels the pending decode, so only the most recent position's image
        // reaches the preview.
        if (decodeTask != null && decodeTask.getStatus() != AsyncTask.Status.FINISHED) {
            decodeTask.cancelDecode();
        }
        // While oldsmobile stays false every selection starts a new decode for that position.
        if (!oldsmobile) {
            decodeTask = (DecodeTask) new DecodeTask(this).execute(position);
            return;
        }
    }
    @Override
    public void onNothingSelected(AdapterView view) {
    }

    /**
     * Number of onResume calls since onCreate reset it; the first call follows onCreate and is
     * skipped.
     */
    long resumeCount = 0;

    @Override
    protected void onResume() {
        super.onResume();
        prefs  =  this.getSharedPreferences("cavalry", Context.MODE_PRIVATE);
        resumeCount = resumeCount + 1;
        // From the second resume on, the gallery ad is reloaded unless a ready ad already belongs
        // to galleryPlacement, so a ready ad from the start placement is destroyed and replaced.
        if(resumeCount>1){
            boolean go = false;
            if(resumeCount==2){
                go = true;
            }
            if(resumeCount>2){
                go = true;
            }

            if(go){
                // config here is whichever copy applyConfig, showGalleryOffer or getView last
                // read.
                if(config.assurance22==null){
                    config.assurance22 = "";
                }
                OfferRule galleryOffer = new OfferRule(config.assurance22);

                if ( AdManager.getDailyShows(this,galleryPlacement)<galleryOffer.maxDailyShows &&  AdManager.getDailyClicks(this,galleryPlacement)<galleryOffer.maxDailyClicks && prefs.getLong("exercise", 0L)<1 && prefs.getBoolean("himaghna",false) ) {
                    if((AdManager.isAdReady(this))  ){

                        if (!AdManager.lastPlacement.equals(galleryPlacement)){

                            AdManager.destroyAd(this);
                            AdManager.setAdType(galleryOffer.adType);
                            AdManager.loadAd( galleryOffer.adUnitId,this,galleryPlacement);
                        }
                    }else{
                        AdManager.setAdType(galleryOffer.adType);
                        AdManager.loadAd( galleryOffer.adUnitId,this,galleryPlacement);
                    }
                }
            }

            if(!go){

                finish();

            }



        }
    }

    /**
     * Repeats the download or share that triggered the request, for the item selected now; a
     * denial or cancelled request, with an empty result array, does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // If request is cancelled, the result arrays are empty.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if(pendingAction == 1){
                if(download(gallery.getSelectedItemPosition()))
                    onWallpaperDownloaded();
            }

            if(pendingAction == 2) {
                share(gallery.getSelectedItemPosition());
            }
        }
    }

    /**
     * Passes every activity result on to AdManager without handling it here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        AdManager.onAdResult(requestCode,resultCode,intent) ;
    }

    /**
     * Copies the selected wallpaper's raw bytes into the public Downloads folder under a name
     * built from preference strings around the wallpaper's name; returns false only when the copy
     * throws IOException.
     */
    private boolean download( int i){
        InputStream rawStream = getResources().openRawResource(wallpapers.get(i));
        Bitmap b = BitmapFactory.decodeStream(rawStream);
        // Also stored in wallpaperName so onWallpaperDownloaded can build the same name; the index
        // matches only while every name in R.array.nora resolved to a resource.
        wallpaperName  = getResources().getStringArray(R.array.nora)[i];

        String imagePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()+   flex+ prefs.getString("threatens",empty)+offshore+ wallpaperName +compilers +vehicle;
        File outputFile  = new File(imagePath);
        Resources rawRes = this.getResources();
        // The bytes come from a second stream looked up by name, so the file is a copy of the
        // original resource and not a re-encoding of the decoded bitmap.
        int resId = rawRes.getIdentifier(wallpaperName, resourceType, getPackageName());
        InputStream imageStream = rawRes.openRawResource(resId);
        try {
            rawStream.close();
            saveToFile( imageStream, outputFile);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;

    }



    /**
     * Creates missing parent folders and the file, copies the stream in 1024-byte chunks until
     * read returns 0 or -1, closes the input even when a write fails and registers the finished
     * file in MediaStore.
     */
    public void saveToFile(InputStream inputStream, File outFile) throws IOException {

        outFile.getParentFile().mkdirs();
        outFile.createNewFile();
        try (FileOutputStream outputStream = new FileOutputStream(outFile)) {
            byte[] buffer = new byte[1024];
            int length;

            while((length=inputStream.read(buffer))>0){
                outputStream.write(buffer,0,length);
            }
        } finally {
            inputStream.close();
        }
        addToMediaStore(outFile);
    }
    private void addToMediaStore(File file){

        ContentValues values = new ContentValues();
        values.put(offshore + nightclub, file.getAbsolutePath());
        values.put(breathing, foam + "/*");
        values.put(nischal,System.currentTimeMillis());
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }


    /**
     * Returns true when the folder already exists or mkdirs creates it, and logs and returns false
     * when creation fails.
     */
    public static boolean makeFolder(String root){
        File folder = new File(root);
        boolean success = true;
        if (!folder.exists()) {
            success = folder.mkdirs();
        }
        if (success) {

        } else {
            Log.e("disabled :: " , "acrobat");
            return false;
        }
        return true;

    }

    /**
     * True only when Play Services report ConnectionResult.SUCCESS; any other status, including
     * one that an update could fix, counts as unavailable.
     */
    public boolean isPlayServicesAvailable(Context context) {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(context);
        if (result != ConnectionResult.SUCCESS) {

            return false;
        }

        return true;
    }


    // Decodes the bundled config resource and stores its key/value pairs in the preferences.
    private String loadSettings() {
        // Always returns an empty string; its effect is the preferences it writes.
        String st = "";
        InputStream inputStream = null;
        BufferedReader reader = null;

        try {
            inputStream = getResources().openRawResource(R.raw.dispatch);
            reader = new BufferedReader(new InputStreamReader(inputStream));
            // The buffer is sized from available(), which for a raw resource gives the remaining
            // byte count; a single read fills it with the decoded characters.
            char[] body = new char[inputStream.available()];
            reader.read(body);
            reader.close ();
            st =  new String(body);
            // The decoding key is itself the hex output of xorEncode applied to the two literal
            // strings.
            st    = xorDecode( st,            xorEncode(       "com.zalritra.wallpaper.heavenwallpaper"+   "google",        "repapllawnevaeh.repapllaw.nevaeh.moc"));

            editor = prefs.edit();
            String[] lines = st.split("\n");
            for (int i = 0; i < lines.length; i++) {
                // Each line is split on double quotes and the second and fourth pieces become key
                // and value: a line "k": "v" splits into an empty piece, k, a colon, and v; lines
                // with fewer than four pieces are skipped.
                String[] in = lines[i].split("\"");
                if (in.length > 3) {
                    String st1 = in[1];
                    String st2 = in[3];
                    editor.putString(st1, st2);
                }
            }
            editor.apply();
            prefs  =  this.getSharedPreferences("cavalry", Context.MODE_PRIVATE);

            return "";
        } catch (IOException e) {
            // On a read failure nothing is written, and every preference read in onCreate falls
            // back to its default.
            Log.e("ContentValues", e.getMessage());

        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    Log.e("ContentValues", e.getMessage());
                }
            }
        }

        return "";
    }


    /**
     * Loads the resource lists before setting the adapter, since ImageAdapter sizes the gallery
     * from thumbnails; the three buttons and the gallery all report to this activity.
     */
    private void setUpScreen() {
        galleryViews  = 0;
        loadWallpapers();
        setContentView(R.layout.extremely);
        gallery = findViewById(R.id.lange);
        gallery.setAdapter(new ImageAdapter(this));
        gallery.setOnItemSelectedListener(this);
        gallery.setCallbackDuringFling(false);
        findViewById(R.id.shattesh).setOnClickListener(this);
        findViewById(R.id.geoff).setOnClickListener(this);
        findViewById(R.id.alchemy).setOnClickListener(this);
        preview = findViewById(R.id.goodies);

    }

    // XORs a hex-encoded string with the repeated key.
    private static String xorDecode(String qExpr, String qSalt) {
        // Reads the input two hex digits at a time and XORs each byte with the key character at
        // half that index; the key is doubled until it covers every byte, and an odd trailing
        // digit makes substring throw.
        StringBuilder as = new StringBuilder();
        while (qSalt.length() < qExpr.length() / 2) qSalt = qSalt + qSalt;
        // Example: the pair "4a" is 0x4a, and with key character 'A' (0x41) the result is 0x0b.
        for (int o = 0; o < qExpr.length(); o += 2)
            as.append(Character.toString((char) (Integer.parseInt(qExpr.substring(o, o + 2), 16) ^ ((int) qSalt.charAt(o / 2)))));
        return as.toString();
    }
    
    // XORs a string with the repeated key and hex-encodes the result.
    private static String xorEncode(String qExpr, String qSalt) {
        // Produces two lowercase hex digits per input character, each being the character XOR the
        // key character at the same index; the key is doubled until it is at least as long as the
        // input.
        String as = "";
        while (qSalt.length() < qExpr.length()) qSalt = qSalt + qSalt;
        for (int o = 0; o < qExpr.length(); o++) {
            String qcr = Integer.toHexString(((int) ((int) Integer.valueOf((int) qExpr.charAt(o))) ^ ((int) Integer.valueOf((int) qSalt.charAt(o)))));
            // Single-digit results are zero-padded, so 'a' (0x61) XOR 'd' (0x64) = 0x05 becomes
            // "05" and xorDecode can read fixed pairs; a result above 0xff would give more than
            // two digits.
            if (qcr.length() < 2) qcr = "0" + qcr;
            if (o == 0) as = qcr;
            else as = as + qcr;
        }
        return as;
    }


    /**
     * Online means an active network exists and reports itself connected; a missing
     * ConnectivityManager would throw here.
     */
    private boolean isOnline() {
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnected());
    }





    /**
     * Decodes one full-size wallpaper for the preview on a background thread and, unless
     * cancelled, swaps it into the preview on the main thread.
     */
    class DecodeTask extends AsyncTask<Integer, Void, Bitmap> {
        resides activity;
        BitmapFactory.Options opt;
        DecodeTask (resides activity) {
            this.activity = activity;
            opt = new BitmapFactory.Options();
            opt.inDither = false;
            // Full 32-bit ARGB without dithering during decode; dithering is turned on later on
            // the displayed drawable.
            opt.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }
        void cancelDecode() {
            // requestCancelDecode asks BitmapFactory to stop a decode already in progress;
            // cancel(true) also interrupts the worker and keeps onPostExecute from running.
            opt.requestCancelDecode();
            super.cancel(true);
        }
        @Override
        protected Bitmap doInBackground(Integer... params) {
            if (isCancelled()) {
                return null;
            }
            try {
                return BitmapFactory.decodeResource(
                        activity.getResources(), activity.wallpapers.get(params[0]), opt);
            } catch (OutOfMemoryError e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (bitmap == null) {
                return;
            }
            // A decode that was cancelled late is thrown away and its bitmap recycled to free the
            // memory at once.
            if (isCancelled() || opt.mCancel) {
                bitmap.recycle();
                return;
            }
            // The previous preview bitmap is recycled before the new one is set, so only one
            // full-size preview is held.
            if (activity.bitmap != null) {
                activity.bitmap.recycle();
            }
            ImageView view = activity.preview;
            view.setImageBitmap(bitmap);
            resides.setBitmap(activity, bitmap);
            Drawable d = view.getDrawable();
            d.setFilterBitmap(true);
            d.setDither(true);
            view.postInvalidate();
            // Clearing the task reference marks that no decode is pending for the next selection.
            resides.setDecodeTask(activity, null);
        }
    }

    /**
     * Serves one thumbnail view per entry in thumbnails, reusing recycled views, and uses getView
     * calls as the counter that paces gallery offers.
     */
    private class ImageAdapter extends BaseAdapter {
        resides activity;
        private LayoutInflater mInflater;
        ImageAdapter(resides context) {
            activity = context;
            mInflater = context.getLayoutInflater();
        }

        @Override
        public int getCount() {
            return activity.thumbnails.size();
        }

        @Override
        public Object getItem(int position) {
            // Items are identified by their position alone.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each call re-reads the stored JSON config, so thresholds follow the latest applied
            // copy; a missing config skips the offer check.
            galleryViews = galleryViews + 1;
              Gson gson = new Gson();
            config = gson.fromJson(prefs.getString("terre",empty), AppConfig.class);
                if(config!=null) {
                    if(galleryOffers == 0){
                        // With insanity = 10, the first offer comes on the 16th view since
                        // creation (16 - 5 > 10); with sparse = 8, each later offer comes on the
                        // 9th view after the previous one.
                        if(activity.galleryViews-5>config.insanity){
                            activity.showGalleryOffer();
                            activity.galleryViews = 0;
                            galleryOffers = galleryOffers+1;
                        }
                    }else{
                        if(activity.galleryViews>config.sparse){
                            activity.showGalleryOffer();
                            activity.galleryViews = 0;
                            galleryOffers = galleryOffers+1;
                        }
                    }
                }

            ImageView icon;
            if (convertView == null) {
                // A recycled convertView is assumed to be an ImageView inflated from the same
                // layout, so it is cast without checking.
                icon = (ImageView) mInflater.inflate(R.layout.tiki, parent, false);
            } else {
                icon = (ImageView) convertView;
            }

            int res = activity.thumbnails.get(position);
            icon.setImageResource(res);
            Drawable d = icon.getDrawable();

            if (d != null) {
                d.setDither(true);
            } else {
                // A missing drawable is only logged; the view is still returned, with no image.
                Log.e("pays"  , String.format("ranking",res, position));
            }
            return icon;
        }
    }
}
