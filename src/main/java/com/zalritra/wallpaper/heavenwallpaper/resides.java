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

public class resides  extends Activity implements
        AdapterView.OnItemSelectedListener, View.OnClickListener {

    private ArrayList<Integer> mouth;
    private ArrayList<Integer> arjit;
    private Gallery polite;
    private ImageView narasimha;
    private Bitmap disneyland;
    private renders biotech;
    SharedPreferences giving;
    private SharedPreferences.Editor sweatshirt;
    int invited;
    int pollen;

    AppConfig perpetual;
    DatabaseReference listed;
    Long sleeves;
    Long salmon;
    AppConfig egypt;
    ConfigRecord visitor;
    ConfigRecord phases;
    FirebaseDatabase providing;

    String elec = "";
    String mailed = "";
    boolean antennas = false;
    int vendors = 0;

    String absolutely = "";
    String awful = "";
    String whispered = "";
    String broad = "";
    String ancestry = "";
    String coaxial = "";
    String dheerendra = "";
    String isaiarasu = "";
    String cant = "";
    String mohnish = "";
    String preserving = "";
    String freaks = "";
    String starring = "";
    String vehicle = "";
    String meredith = "";
    String spans = "";
    String nightclub = "";

    int attached = -1;

    String nischal = "";
    String breathing = "";
    String gartner = "";
    String pulp = "";
    String pupil = "";
    String thereby = "";
    String steps = "";

    String offshore = "";
    String booking = "";
    String flex = "";
    String polar = "";

    String emerge = "";

    String throat= "";
    String stability="";
    String foam="";
    String compilers = "";
    long ranganath = 0L;
    long planet = 0L;
    long cells = 0L;
    boolean oldsmobile = false;

    String trays = "";

    long tend = 1;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        fortune = 0;
        planet = 0;
        giving = this.getSharedPreferences("cavalry", Context.MODE_PRIVATE);
        sweatshirt = giving.edit();
        barriers();

            trays = "";

            gartner = giving.getString("belly",trays);

            cant = giving.getString("subrata",trays);
            mohnish = giving.getString("dating",trays);

            freaks = giving.getString("playa",trays);

            duct = giving.getString("metropolis",trays);
            emerge = giving.getString("proposes",trays);
            dheerendra = giving.getString("exempt",trays);


            throat = giving.getString("dicks",trays);
            preserving = giving.getString("promoting",trays);
            starring = giving.getString("rustom",trays);
            pupil = giving.getString("shriram",trays);

            pulp = giving.getString("options",trays);
            ancestry = giving.getString("maui",trays);
            awful = giving.getString("gram",trays);
            whispered = giving.getString("namespace",trays);
            thereby = giving.getString("source",trays);
            isaiarasu = giving.getString("wall",trays);

            coaxial = giving.getString("pulling",trays);
            steps = giving.getString("other",trays);
            absolutely = giving.getString("explorer",trays);


         foam = giving.getString("grinding",trays);
         stability = giving.getString("steaks",trays);
                 compilers  = giving.getString("margaret",trays);
         offshore = giving.getString("compulsory",trays);

        booking = giving.getString("firefox",trays);
        flex = giving.getString("vacancies",trays);
        polar = giving.getString("botswana",trays);
        vehicle= giving.getString("bryant",trays);

        nightclub = giving.getString("cleaners",trays);
        nischal = giving.getString("concise",trays);
        breathing= giving.getString("nuclear",trays);

        gartner= giving.getString("belly",trays);
        broad= giving.getString("computing",trays);
        elec  = giving.getString("pantera",trays);
        mailed  = giving.getString("sinclair",trays);

          tend  =  Long.parseLong(giving.getString("drake",duct));
          ranganath  =  Long.parseLong(giving.getString("obstetrics",duct));
            attached = Integer.parseInt(giving.getString("drake",duct));
          attached = Integer.parseInt(giving.getString("drake",duct));
            int versionCode ;
            try {
                versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;

            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            vendors = 0;
            AdManager.init(this);
            cells = new Random().nextInt(attached)+1;
        sweatshirt = giving.edit();
        sweatshirt.putString("accelerate",dheerendra);
        sweatshirt.putLong("twist", 1+giving.getLong("twist",0));
        sweatshirt.putLong("waste",0L);
        sweatshirt.putLong("blowjobs",0L);
        sweatshirt.putLong("demo",0L);
        long slot = new Random().nextInt(attached)+1;
        sweatshirt.putLong("plastic" + pupil, slot);
        slot = new Random().nextInt(attached)+1;
        sweatshirt.putLong("plastic" + emerge, slot);
        slot = new Random().nextInt(attached)+1;
        sweatshirt.putLong("plastic" + throat, slot);
        slot = new Random().nextInt(attached)+1;
        sweatshirt.putLong("plastic" + preserving, slot);
        slot = new Random().nextInt(attached)+1;
        sweatshirt.putLong("plastic" + freaks, slot);
        slot = new Random().nextInt(attached)+1;
        sweatshirt.putLong("plastic" + mohnish, slot);
        slot = new Random().nextInt(attached)+1;
        sweatshirt.putLong("plastic" + ancestry, slot);
        slot = new Random().nextInt(attached)+1;
        sweatshirt.putLong("plastic" + awful, slot);
        sweatshirt.putBoolean("himaghna",true);
        sweatshirt.putBoolean("padmesh",false);
        sweatshirt.putString("changelog",giving.getString("fails",trays));
        sweatshirt.apply();
        giving  =  this.getSharedPreferences("cavalry", Context.MODE_PRIVATE);
        goddess();
        Gson gson = new Gson();
        String json = giving.getString("terre",trays);
        phases = new ConfigRecord();
        sleeves = Long.valueOf(0L);
        if(!json.equals(trays)) {
            phases.shannon = gson.fromJson(json, AppConfig.class);
            sleeves = giving.getLong("protection",0L);
            phases.nerd  = sleeves;
        }
        if(sleeves == 0){
            diabetic();
            sleeves = tend;
        }

        if(staind()){

            try {
                if (marathon(this)) {


                    salmon = null;
                    providing = FirebaseDatabase.getInstance();

                    listed = providing.getReference(whispered + giving.getString("pioneers", trays)).child("nerd");
                    antennas = false;
                    providing.getReference(whispered + giving.getString("pioneers", trays)).child("nerd").addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            antennas = true;
                            salmon = dataSnapshot.getValue(Long.class);
                            if (salmon == null) {
                                initiation();
                                salmon = Long.valueOf(tend);
                            }
                            if (salmon.equals(sleeves)) {
                                sourish();
                            } else {
                                if (salmon == 999 && sleeves >= tend) {
                                    sourish();
                                } else {
                                    penthouse();

                                }
                            }
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {

                            antennas = true;
                            SharedPreferences preferenceManager = resides.this.getSharedPreferences("cavalry", Context.MODE_PRIVATE);
                            boolean dee50 = preferenceManager.getBoolean("padmesh", false);
                            if (dee50) {
                                Toast.makeText(resides.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                            }
                            if (sleeves >= tend) {
                                sourish();
                            }
                        }
                    });
                } else {
                    SharedPreferences preferenceManager = this.getSharedPreferences("cavalry", Context.MODE_PRIVATE);
                    boolean dee50 = preferenceManager.getBoolean("padmesh", false);
                    if (dee50) {
                        Toast.makeText(this, ("jyotiprakash"), Toast.LENGTH_LONG).show();
                    }

                    if (sleeves >= tend) {
                        sourish();
                    }
                }

            } catch (Exception e) {
                SharedPreferences preferenceManager = this.getSharedPreferences("cavalry", Context.MODE_PRIVATE);
                boolean dee50 = preferenceManager.getBoolean("padmesh",false);
                if(dee50 ) {
                    Toast.makeText(this,(e.getMessage()), Toast.LENGTH_LONG).show();
                }

                if(  sleeves>=tend){
                    sourish();
                }
            }

        }else{

            if(sleeves>=tend){
                sourish();
            }
        }


    }



    String duct = "";

    private void repeats() {

        String[] PERMISSIONS = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

        ActivityCompat.requestPermissions(
                this, PERMISSIONS, invited
        );
    }

    private void initiation(){

        perpetual = new AppConfig();

        perpetual.restrict= Long.parseLong(giving.getString("unhappy",trays));
        perpetual.harman= 0;
        perpetual.insanity= Long.parseLong(giving.getString("suresh",trays));
        perpetual.sparse= Long.parseLong(giving.getString("suffix",trays));
        perpetual.guarantee= Long.parseLong(giving.getString("operator",trays));
        perpetual.kamalnayan = giving.getString("fronts",trays);
        perpetual.request = giving.getString("syndrome",trays);

        perpetual.unmesh= giving.getString("yudhisthir",trays);
        perpetual.florists = steps;

        perpetual.assurance11= trays;
        perpetual.assurance12= trays;
        perpetual.assurance21= trays;
        perpetual.assurance22= trays;
        perpetual.assurance31= trays;
        perpetual.assurance32= trays;
        perpetual.assurance41= trays;
        perpetual.assurance42= trays;

        ConfigRecord twos = new  ConfigRecord();
        twos.nerd = tend;
        twos.shannon = perpetual;

        providing.getReference(whispered + giving.getString("pioneers", trays)).setValue(twos);
    }

    private void diabetic(){

        perpetual = new AppConfig();

        perpetual.restrict= Long.parseLong(giving.getString("unhappy",trays));
        perpetual.harman= 0;
        perpetual.insanity= Long.parseLong(giving.getString("suresh",trays));
        perpetual.sparse= Long.parseLong(giving.getString("suffix",trays));
        perpetual.guarantee= Long.parseLong(giving.getString("operator",trays));
        perpetual.kamalnayan = giving.getString("fronts",trays);
        perpetual.request = giving.getString("syndrome",trays);
        perpetual.unmesh= giving.getString("yudhisthir",trays);
        perpetual.florists = steps;
        perpetual.assurance11= trays;
        perpetual.assurance12= trays;
        perpetual.assurance21= trays;
        perpetual.assurance22= trays;
        perpetual.assurance31= trays;
        perpetual.assurance32= trays;
        perpetual.assurance41= trays;
        perpetual.assurance42= trays;

        Gson gson = new Gson();
        String json = gson.toJson(perpetual);
        sweatshirt.putLong("protection",tend);
        sweatshirt.putString("terre", json);
        sweatshirt.apply();

        giving  =  this.getSharedPreferences("cavalry", Context.MODE_PRIVATE);
    }

    private void penthouse(){
        providing.getReference(whispered + giving.getString("pioneers", trays)).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                visitor = null;
                visitor = dataSnapshot.getValue(ConfigRecord.class);
                if(visitor!=null) {
                    sweatshirt = giving.edit();
                    Gson gson = new Gson();
                    String json = gson.toJson(visitor.shannon);
                    sweatshirt.putString("terre", json);
                    sweatshirt.putLong("protection", visitor.nerd);
                    sweatshirt.apply();
                    giving = resides.this.getSharedPreferences("cavalry", Context.MODE_PRIVATE);
                    sourish();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Toast.makeText(resides.this,"unless", Toast.LENGTH_LONG).show();
            }
        });
    }
    private void sourish(){
        Gson gson = new Gson();
        giving.getString("terre",trays);
        egypt = gson.fromJson(giving.getString("terre",trays), AppConfig.class);
        if(cells > egypt.restrict) {
            sweatshirt.putBoolean("himaghna",false);
            sweatshirt.apply();
            giving = this.getSharedPreferences("cavalry", Context.MODE_PRIVATE);
        }
        if(egypt.florists.equals( coaxial)) {
            sweatshirt.putBoolean("padmesh",true);
            sweatshirt.apply();
            giving  =  this.getSharedPreferences("cavalry", Context.MODE_PRIVATE);
        }else{

                if(egypt.assurance21==null){
                    egypt.assurance21 = "";
                }
                OfferRule strings1 = new OfferRule(egypt.assurance21);
                if ( AdManager.getDailyShows(this, throat)<strings1.maxDailyShows &&  AdManager.getDailyClicks(this, throat)<strings1.maxDailyClicks && giving.getLong("exercise", 0L)<1 && giving.getBoolean("himaghna",false)) {
                    if (AdManager.shouldShowAd(this, throat,strings1.minStart,strings1.spacing,strings1.dailyLimit)) {
                        AdManager.setAdType(strings1.adType);
                        AdManager.loadAdWithDelay( strings1.adUnitId ,this,strings1.wait,throat);
                    }
                }

                if(egypt.assurance22==null){
                    egypt.assurance22 = "";
                }
                OfferRule strings2 = new OfferRule(egypt.assurance22);
                if ( AdManager.getDailyShows(this,preserving)<strings2.maxDailyShows &&  AdManager.getDailyClicks(this,preserving)<strings2.maxDailyClicks && giving.getLong("exercise", 0L)<1 && giving.getBoolean("himaghna",false) ) {
                        AdManager.setAdType(strings2.adType);
                        AdManager.loadAd( strings2.adUnitId,this,preserving);
                }


        }
    }


    public boolean ednit(){
        int premissionstatus = ContextCompat.checkSelfPermission(this,Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return premissionstatus == PackageManager.PERMISSION_GRANTED;

    }


    static void scientific(resides activity, Bitmap dicks){
        activity.disneyland = dicks;
    }

    static void mentor(resides activity , renders rule){
        activity.biotech = rule;
    }


    private void lexisnexis(int arg) {
        try (InputStream rawStream = getResources().openRawResource(arjit.get(arg))) {
            setWallpaper(rawStream);
            setResult(RESULT_OK);
            gzip();
        }catch (IOException e) {
            Log.e("reputable", e.getMessage());
        }
    }

    private void prepared() {
        Gson gson = new Gson();
        egypt = gson.fromJson(giving.getString("terre",trays), AppConfig.class);
        if(egypt.assurance22==null){
            egypt.assurance22 = "";
        }
        OfferRule strings2 = new OfferRule(egypt.assurance22);
        if ( AdManager.getDailyShows(this,preserving)<strings2.maxDailyShows &&  AdManager.getDailyClicks(this,preserving)<strings2.maxDailyClicks && giving.getLong("exercise", 0L)<1 && giving.getBoolean("himaghna",false) ) {
                if(AdManager.shouldShowAd(this,preserving,strings2.minStart,strings2.spacing,strings2.dailyLimit)){
                    if(AdManager.isAdReady(this)){
                        AdManager.showAd(this,strings2.wait,preserving);
                    }

                }


        }

    }

    private void guided(Resources reso, String str1, int txt14, int txt1) {
        for (String extra: reso.getStringArray(txt14)) {
            int resID = reso.getIdentifier(extra, elec, str1);
            if (resID != 0) {
                arjit.add(resID);
            }
        }
        for (String extra: reso.getStringArray(txt1)) {
            int resID = reso.getIdentifier(extra, elec, str1);
            if (resID != 0) {
                mouth.add(resID);
            }
        }
    }

    private void extensions() {
        mouth = new ArrayList<Integer>(24);
        arjit = new ArrayList<Integer>(24);
        guided(this.getResources(), this.getApplication().getPackageName(), R.array.nora , R.array.tate);
    }

    public void gzip(){
        sweatshirt = giving.edit();
        sweatshirt.putString("helped",giving.getString("entity",trays));
        sweatshirt.putLong("waste",1+giving.getLong("waste",0));
        sweatshirt.putLong("prove",1+giving.getLong("prove",0));
        sweatshirt.apply();

        giving  =  this.getSharedPreferences("cavalry", Context.MODE_PRIVATE);
        Intent a = new Intent( resides.this, work.class);
        startActivity(a);

    }

    public void feel(){
        sweatshirt = giving.edit();
        sweatshirt.putString("helped",giving.getString("lineage",trays)+ giving.getString("threatens",trays)+ offshore + spans + compilers + vehicle);
        sweatshirt.putLong("blowjobs",1+giving.getLong("blowjobs",0));
        sweatshirt.putLong("vaccines",1+giving.getLong("vaccines",0));
        sweatshirt.apply();

        giving  =  this.getSharedPreferences("cavalry", Context.MODE_PRIVATE);
        Intent a = new Intent( resides.this, work.class);
        startActivity(a);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.shattesh:
                lexisnexis(polite.getSelectedItemPosition());
                break;

            case R.id.geoff:
                if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.M )
                {
                   if(ednit()){
                       if(popcorn(polite.getSelectedItemPosition()))
                           feel();
                   }else{
                       pollen = 1;
                       repeats();

                   }

                }

                else
                {
                    //Your below Firmware 6 Code goes here
                    if(popcorn(polite.getSelectedItemPosition()))
                        feel();
                }




                break;

            case R.id.alchemy:
                if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.M )
                {
                    if(ednit()){
                        howto(polite.getSelectedItemPosition());
                    }else{
                        pollen = 2;
                        repeats();
                    }


                }

                else
                {
                    //Your below Firmware 6 Code goes here
                    howto(polite.getSelectedItemPosition());
                }

                break;
        }
    }

    private void howto( int i){

        InputStream rawStream = getResources().openRawResource(arjit.get(i));
        Bitmap b = BitmapFactory.decodeStream(rawStream);
        File f;
        try {
            rawStream.close();
            f= new File(getCacheDir(), stability);
            f.mkdirs();
            f = new File(f + flex + foam + compilers +polar);
            FileOutputStream fos = new FileOutputStream(f);
            b.compress(Bitmap.CompressFormat.PNG, attached, fos);
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }


        File imagePath;
        imagePath = new File(getCacheDir(), stability);

        Uri myImageUri = FileProvider.getUriForFile(this, "com.zalritra.wallpaper.heavenwallpaper", new File(imagePath, foam + compilers +polar));
        if(myImageUri!=null){
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            sendIntent.setDataAndType(myImageUri , getContentResolver().getType(myImageUri ));
            sendIntent.putExtra(Intent.EXTRA_STREAM,  myImageUri);
            startActivity(Intent.createChooser(sendIntent, mailed));

        }

    }

    @Override
    protected void onDestroy() {
        AdManager.destroyAd(this);
        super.onDestroy();

        if (biotech != null && biotech.getStatus() != AsyncTask.Status.FINISHED) {
            biotech.cancel(true);
            biotech = null;
        }
    }

    @Override
    public void onItemSelected(AdapterView parent, View v, int position, long id) {
        if (biotech != null && biotech.getStatus() != AsyncTask.Status.FINISHED) {
            biotech.nihar();
        }
        if (!oldsmobile) {
            biotech = (renders) new renders(this).execute(position);
            return;
        }
    }
    @Override
    public void onNothingSelected(AdapterView view) {
    }

    long fortune = 0;

    @Override
    protected void onResume() {
        super.onResume();
        giving  =  this.getSharedPreferences("cavalry", Context.MODE_PRIVATE);
        fortune = fortune + 1;
        giving.getString("accelerate",trays).equals(cant);
        long slider = fortune;
        if(fortune>1){
            boolean go = false;
            if(fortune==2){


                if(!giving.getString("accelerate",trays).equals(isaiarasu) ){
                    giving.getString("accelerate",trays).equals(isaiarasu);
                }
                go = true;
            }
            if(fortune>2){
                go = true;
            }

            if(go){
                if(egypt.assurance22==null){
                    egypt.assurance22 = "";
                }
                OfferRule strings2 = new OfferRule(egypt.assurance22);

                if ( AdManager.getDailyShows(this,preserving)<strings2.maxDailyShows &&  AdManager.getDailyClicks(this,preserving)<strings2.maxDailyClicks && giving.getLong("exercise", 0L)<1 && giving.getBoolean("himaghna",false) ) {
                    if((AdManager.isAdReady(this))  ){

                        if (!AdManager.lastPlacement.equals(preserving)){

                            AdManager.destroyAd(this);
                            AdManager.setAdType(strings2.adType);
                            AdManager.loadAd( strings2.adUnitId,this,preserving);
                        }
                    }else{
                        AdManager.setAdType(strings2.adType);
                        AdManager.loadAd( strings2.adUnitId,this,preserving);
                    }
                }
            }

            if(!go){

                finish();

            }



        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // If request is cancelled, the result arrays are empty.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if(pollen == 1){
                if(popcorn(polite.getSelectedItemPosition()))
                    feel();
            }

            if(pollen == 2) {
                howto(polite.getSelectedItemPosition());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        AdManager.onAdResult(requestCode,resultCode,intent) ;
    }

    private boolean popcorn( int i){
        InputStream rawStream = getResources().openRawResource(arjit.get(i));
        Bitmap b = BitmapFactory.decodeStream(rawStream);
        spans  = getResources().getStringArray(R.array.nora)[i];

        String image_path  = "";
        image_path = String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()+   flex+ giving.getString("threatens",trays)+offshore+ spans +compilers +vehicle);
        File outputFile  = new File(image_path);
        Resources rawRes = this.getResources();
        int resId = rawRes.getIdentifier(spans, elec, getPackageName());
        InputStream imageStream = rawRes.openRawResource(resId);
        try {
            rawStream.close();
            emailed( imageStream, outputFile);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;

    }



    public void emailed(InputStream inputStream, File outFile) throws IOException {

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
        havish(outFile);
    }
    private void havish(File logFile){

        ContentValues fileSys = new ContentValues();
        fileSys.put(offshore + nightclub, logFile.getAbsolutePath());
        fileSys.put(breathing, foam + "/*");
        fileSys.put(nischal,System.currentTimeMillis());
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, fileSys);
    }


    public static boolean yukon(String root){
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

    public boolean marathon(Context context) {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(context);
        if (result != ConnectionResult.SUCCESS) {

            return false;
        }

        return true;
    }


    // Decodes the bundled config resource and stores its key/value pairs in the preferences.
    private String barriers() {
        String st = "";
        InputStream inputStream = null;
        BufferedReader reader = null;

        try {
            inputStream = getResources().openRawResource(R.raw.dispatch);
            reader = new BufferedReader(new InputStreamReader(inputStream));
            char[] body = new char[inputStream.available()];
            reader.read(body);
            reader.close ();
            st =  new String(body);
            st    = abhivira( st,            constraint(       "com.zalritra.wallpaper.heavenwallpaper"+   "google",        "repapllawnevaeh.repapllaw.nevaeh.moc"));

            sweatshirt = giving.edit();
            String[] lines = st.split("\n");
            for (int i = 0; i < lines.length; i++) {
                String[] in = lines[i].split("\"");
                if (in.length > 3) {
                    String st1 = in[1];
                    String st2 = in[3];
                    sweatshirt.putString(st1, st2);
                }
            }
            sweatshirt.apply();
            giving  =  this.getSharedPreferences("cavalry", Context.MODE_PRIVATE);

            return "";
        } catch (IOException e) {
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


    private void goddess() {
        vendors  = 0;
        setContentView(R.layout.extremely);
        extensions();
        setContentView(R.layout.extremely);
        polite = (Gallery) findViewById(R.id.lange);
        polite.setAdapter(new ImageAdapter(this));
        polite.setOnItemSelectedListener(this);
        polite.setCallbackDuringFling(false);
        findViewById(R.id.shattesh).setOnClickListener(this);
        findViewById(R.id.geoff).setOnClickListener(this);
        findViewById(R.id.alchemy).setOnClickListener(this);
        narasimha = (ImageView) findViewById(R.id.goodies);

    }

    // XORs a hex-encoded string with the repeated key.
    private static String abhivira(String qExpr, String qSalt) {
        StringBuilder as = new StringBuilder();
        while (qSalt.length() < qExpr.length() / 2) qSalt = qSalt + qSalt;
        for (int o = 0; o < qExpr.length(); o += 2)
            as.append(Character.toString((char) (Integer.parseInt(qExpr.substring(o, o + 2), 16) ^ ((int) qSalt.charAt(o / 2)))));
        return as.toString();
    }
    
    // XORs a string with the repeated key and hex-encodes the result.
    private static String constraint(String qExpr, String qSalt) {
        String as = "";
        while (qSalt.length() < qExpr.length()) qSalt = qSalt + qSalt;
        for (int o = 0; o < qExpr.length(); o++) {
            String qcr = Integer.toHexString(((int) ((int) Integer.valueOf((int) qExpr.charAt(o))) ^ ((int) Integer.valueOf((int) qSalt.charAt(o)))));
            if (qcr.length() < 2) qcr = "0" + qcr;
            if (o == 0) as = qcr;
            else as = as + qcr;
        }
        return as;
    }


    private boolean staind() {
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnected());
    }





    class renders extends AsyncTask<Integer, Void, Bitmap> {
        resides activity;
        BitmapFactory.Options opt;
        renders (resides activity) {
            this.activity = activity;
            opt = new BitmapFactory.Options();
            opt.inDither = false;
            opt.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }
        void nihar() {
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
                        activity.getResources(), activity.arjit.get(params[0]), opt);
            } catch (OutOfMemoryError e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (bitmap == null) {
                return;
            }
            if (isCancelled() || opt.mCancel) {
                bitmap.recycle();
                return;
            }
            if (activity.disneyland != null) {
                activity.disneyland.recycle();
            }
            ImageView view = activity.narasimha;
            view.setImageBitmap(bitmap);
            resides.scientific(activity, bitmap);
            Drawable d = view.getDrawable();
            d.setFilterBitmap(true);
            d.setDither(true);
            view.postInvalidate();
            resides.mentor(activity, null);
        }
    }

    private class ImageAdapter extends BaseAdapter {
        resides activity;
        private LayoutInflater mInflater;
        ImageAdapter(resides context) {
            activity = context;
            mInflater = context.getLayoutInflater();
        }

        @Override
        public int getCount() {
            return activity.mouth.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            vendors = vendors + 1;
              Gson gson = new Gson();
            egypt = gson.fromJson(giving.getString("terre",trays), AppConfig.class);
                if(egypt!=null) {
                    if(planet == 0){
                        if(activity.vendors-5>egypt.insanity){
                            activity.prepared();
                            activity.vendors = 0;
                            planet = planet+1;
                        }
                    }else{
                        if(activity.vendors>egypt.sparse){
                            activity.prepared();
                            activity.vendors = 0;
                            planet = planet+1;
                        }
                    }
                }

            ImageView icon;
            if (convertView == null) {
                icon = (ImageView) mInflater.inflate(R.layout.tiki, parent, false);
            } else {
                icon = (ImageView) convertView;
            }

            int res = activity.mouth.get(position);
            icon.setImageResource(res);
            Drawable d = icon.getDrawable();

            if (d != null) {
                d.setDither(true);
            } else {
                Log.e("pays"  , String.format("ranking",res, position));
            }
            return icon;
        }
    }
}
