/*
 * Robolectric tests of the main screen: what its start stores and publishes, adoption of a newer
 * remote config, the gallery preview, and the set, download and share buttons. Helpers find a
 * wallpaper resource by position and compare images by top-left pixel or raw bytes.
 */
package com.zalritra.wallpaper.heavenwallpaper;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics mode makes bitmap decoding produce real pixels, which colour and the preview
 * checks compare.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ResidesTest {

    @After
    public void clearRemote() {
        // Each start reads the remote record, so one left by a test would alter the next test's
        // start.
        App.remote().setValue(null);
    }

    private static int wallpaper(int position) {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // Looks up entry position of the nora array as a resource name, of the type named by the
        // "pantera" setting.
        return res.getIdentifier(res.getStringArray(R.array.nora)[position], App.setting("pantera"),
                RuntimeEnvironment.getApplication().getPackageName());
    }

    private static byte[] bytes(InputStream in) throws Exception {
        try (InputStream stream = in) {
            return stream.readAllBytes();
        }
    }

    private static int colour(int position) {
        return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), wallpaper(position)).getPixel(0, 0);
    }

    @Test
    public void startStoresSettingsAndCountersAndPublishesLocalConfig() {
        resides activity = App.start();

        // After one start the "twist" count is 1 and the stored version "protection" equals the
        // "drake" value; the local config JSON sits under "terre".
        assertEquals(1L, App.prefs().getLong("twist", 0L));
        long version = Long.parseLong(App.setting("drake"));
        assertEquals(version, App.prefs().getLong("protection", 0L));
        AppConfig local = new Gson().fromJson(App.setting("terre"), AppConfig.class);
        assertEquals(Long.parseLong(App.setting("unhappy")), local.restrict);
        assertEquals(App.setting("other"), local.florists);
        // The gallery shows one item per nora entry.
        assertEquals(activity.getResources().getStringArray(R.array.nora).length,
                ((Gallery) activity.findViewById(R.id.lange)).getCount());
        // The start published the local config as a record carrying the same version.
        ConfigRecord published = App.read(App.remote(), ConfigRecord.class);
        assertEquals(version, published.nerd);
        assertEquals(local.insanity, published.shannon.insanity);
        assertEquals(App.setting("yudhisthir"), published.shannon.unmesh);
    }

    @Test
    public void remoteRecordOfAnotherVersionReplacesLocalConfig() {
        App.start();
        // After a first start "padmesh" is stored as false, not merely missing, since the default
        // true would fail the check.
        assertTrue(!App.prefs().getBoolean("padmesh", true));
        App.publish(config -> config.florists = App.setting("pulling"));

        // The second start sees the record of version drake plus one, stores that version and
        // config, sets "padmesh" and counts a second start in "twist".
        App.start();

        assertEquals(Long.parseLong(App.setting("drake")) + 1, App.prefs().getLong("protection", 0L));
        assertEquals(App.setting("pulling"), new Gson().fromJson(App.setting("terre"), AppConfig.class).florists);
        assertTrue(App.prefs().getBoolean("padmesh", false));
        assertEquals(2L, App.prefs().getLong("twist", 0L));
    }

    @Test
    public void selectingAGalleryItemShowsItsWallpaper() {
        // Running AsyncTask work inline on the calling thread lets the preview load finish within
        // the looper idles below.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        resides activity = App.start();
        ImageView preview = activity.findViewById(R.id.goodies);
        assertEquals(colour(0), ((BitmapDrawable) preview.getDrawable()).getBitmap().getPixel(0, 0));

        ((Gallery) activity.findViewById(R.id.lange)).setSelection(2);
        // 100 ms of looper time lets the selection callback run and the new preview appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        assertEquals(colour(2), ((BitmapDrawable) preview.getDrawable()).getBitmap().getPixel(0, 0));
    }

    @Test
    public void setAsWallpaperSetsItCountsItAndOpensTheResult() throws Exception {
        resides activity = App.start();
        ((Gallery) activity.findViewById(R.id.lange)).setSelection(1);

        activity.findViewById(R.id.shattesh).performClick();

        // ShadowWallpaper keeps the bytes handed to setStream, which must equal the raw resource
        // unchanged; "waste" counts one set.
        assertArrayEquals(bytes(activity.getResources().openRawResource(wallpaper(1))), ShadowWallpaper.wallpaper);
        assertEquals(1L, App.prefs().getLong("waste", 0L));
        work result = App.result(activity);
        assertEquals(App.setting("entity"), ((TextView) result.findViewById(R.id.that)).getText().toString());
    }

    @Test
    public void downloadAsksForStorageThenSavesTheWallpaper() throws Exception {
        resides activity = App.start();
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

        // Without the storage permission the click only requests it: no file is written and the
        // only started activity is the system permission request.
        activity.findViewById(R.id.geoff).performClick();

        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertTrue(!downloads.exists() || downloads.list().length == 0);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Calling onRequestPermissionsResult by hand after granting stands for the user's answer,
        // and the save then runs for the still-selected first wallpaper.
        activity.onRequestPermissionsResult(0, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[] {PackageManager.PERMISSION_GRANTED});

        File[] saved = downloads.listFiles();
        assertEquals(1, saved.length);
        assertArrayEquals(bytes(activity.getResources().openRawResource(wallpaper(0))), Files.readAllBytes(saved[0].toPath()));
        // The saved file is also inserted through the content resolver with its path in the _data
        // column.
        ContentValues row = shadowOf(activity.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals(saved[0].getAbsolutePath(), row.getAsString("_data"));
        String line = ((TextView) App.result(activity).findViewById(R.id.that)).getText().toString();
        // The result line is the "lineage" text with the saved file's name at its end.
        assertTrue(line, line.startsWith(App.setting("lineage")) && line.endsWith(saved[0].getName()));
    }

    @Test
    public void shareSendsThePngThroughTheFileProvider() throws Exception {
        resides activity = App.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        activity.findViewById(R.id.alchemy).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared uri uses the package name as its authority, and the decoded image is compared
        // by its first pixel rather than by bytes.
        assertEquals("content://" + activity.getPackageName(), stream.getScheme() + "://" + stream.getAuthority());
        assertEquals("image/png", send.getType());
        try (InputStream shared = activity.getContentResolver().openInputStream(stream)) {
            assertEquals(colour(0), BitmapFactory.decodeStream(shared).getPixel(0, 0));
        }
    }
}
