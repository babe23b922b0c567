package com.zalritra.wallpaper.heavenwallpaper;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

// The tests' way into the app: its start, its settings and its remote database.
final class App {

    /**
     * Every setting the tests read sits in the preferences file "cavalry"; mode 0 is private.
     */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("cavalry", 0);
    }

    /**
     * A missing key reads as the empty string, never null.
     */
    static String setting(String key) {
        return prefs().getString(key, "");
    }

    /**
     * setup() runs create, start, resume and visible, so the start's work in those steps is over
     * on return.
     */
    static resides start() {
        return Robolectric.buildActivity(resides.class).setup().get();
    }

    static DatabaseReference remote() {
        // The path joins two stored settings with nothing between, so it is only known once the
        // app has stored them.
        return FirebaseDatabase.getInstance().getReference(setting("namespace") + setting("pioneers"));
    }

    // An offer rule of the AdMob type: one show a day, from the first call, a wait of 500 ms.
    static String offer() {
        return "1,5,0,1,101," + setting("kathryn") + ",unit-1,500";
    }

    // Stores a remote record of the next version: the local config, changed by edit.
    static void publish(Consumer<AppConfig> edit) {
        // Starting from the config the app stored means only what edit changes differs.
        AppConfig config = new Gson().fromJson(setting("terre"), AppConfig.class);
        edit.accept(config);
        ConfigRecord record = new ConfigRecord();
        // One above the stored version: stored 3 gives 4, so the next start sees another version
        // and takes this record.
        record.nerd = prefs().getLong("protection", 0L) + 1;
        record.shannon = config;
        remote().setValue(record);
    }

    static <T> T read(DatabaseReference reference, final Class<T> type) {
        // A one-slot array lets the anonymous listener hand the value back.
        final Object[] value = new Object[1];
        reference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                value[0] = dataSnapshot.getValue(type);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        // Idling delivers the listener's answer; on cancel or no data the value stays null, and
        // null is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return type.cast(value[0]);
    }

    // Whether the activities started so far include the wait screen of an offer.
    static boolean waited(Activity activity) {
        ShadowActivity.IntentForResult started;
        boolean waited = false;
        // Drains every recorded start, so a later call sees only starts made after this one.
        while ((started = shadowOf(activity).getNextStartedActivityForResult()) != null) {
            waited |= new ComponentName(activity, reportedly.class).equals(started.intent.getComponent());
        }
        return waited;
    }

    // Opens the result screen that the activity started.
    static work result(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails unless the next recorded start is the result screen.
        assertEquals(work.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(work.class, intent).setup().get();
    }
}
