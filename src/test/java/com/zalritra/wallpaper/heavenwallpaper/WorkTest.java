/*
 * Robolectric tests of the result screen reached by setting a wallpaper: the two clicks of the
 * rating button with and without a store app, and the two buttons that close it.
 */
package com.zalritra.wallpaper.heavenwallpaper;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WorkTest {

    @After
    public void clearRemote() {
        App.remote().setValue(null);
    }

    private static work resultOfSetting() {
        resides activity = App.start();
        activity.findViewById(R.id.shattesh).performClick();
        return App.result(activity);
    }

    @Test
    public void ratingPromptOpensTheWebStorePageThenBreakfast() {
        work screen = resultOfSetting();
        // The prompt shows the "pertaining" text with its christy view visible.
        assertEquals(App.setting("pertaining"), ((TextView) screen.findViewById(R.id.happily)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.christy).getVisibility());

        screen.findViewById(R.id.excursions).performClick();

        // No app answers the market uri here, so the first click opens the web store page, "bell"
        // plus the package, and "exercise" counts it.
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse(App.setting("bell") + screen.getPackageName()), store.getData());
        assertEquals(1L, App.prefs().getLong("exercise", 0L));

        screen.findViewById(R.id.excursions).performClick();

        // The second click opens the breakfast page, which the back key finishes.
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(breakfast.class.getName(), page.getComponent().getClassName());
        breakfast opened = Robolectric.buildActivity(breakfast.class, page).setup().get();
        opened.onBackPressed();
        assertTrue(opened.isFinishing());

        // After the rating flow even a published one-a-day offer gives no wait screen at the next
        // start.
        App.publish(config -> config.assurance21 = App.offer());
        assertFalse(App.waited(App.start()));
    }

    @Test
    public void storeAppOpensTheRatingThenThePromotionWordOpensItsLink() {
        App.start();
        // Publishing request as the "dyer" value before the result's start changes where the
        // second click goes.
        App.publish(config -> config.request = App.setting("dyer"));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.name = "Store";
        store.activityInfo.applicationInfo = new ApplicationInfo();
        store.activityInfo.applicationInfo.packageName = App.setting("metal");
        String market = App.setting("sambit") + RuntimeEnvironment.getApplication().getPackageName();
        // Registering an activity for ACTION_VIEW of the market uri, "sambit" plus the package,
        // makes the store app named by "metal" resolve.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(market)), store);
        work screen = resultOfSetting();

        screen.findViewById(R.id.excursions).performClick();

        Intent rating = shadowOf(screen).getNextStartedActivity();
        // With a store app present the first click targets its package and the market uri
        // directly.
        assertEquals(App.setting("metal"), rating.getComponent().getPackageName());
        assertEquals(Uri.parse(market), rating.getData());

        screen.findViewById(R.id.excursions).performClick();

        Intent link = shadowOf(screen).getNextStartedActivity();
        // The second click then opens "bonuses" followed by the "yudhisthir" value, which the
        // start test finds as unmesh in the config.
        assertEquals(Uri.parse(App.setting("bonuses") + App.setting("yudhisthir")), link.getData());
    }

    @Test
    public void theOtherButtonsCloseTheScreen() {
        work screen = resultOfSetting();
        screen.findViewById(R.id.cooled).performClick();
        assertTrue(screen.isFinishing());

        screen = resultOfSetting();
        screen.findViewById(R.id.dame).performClick();
        assertTrue(screen.isFinishing());
    }
}
