/*
 * Robolectric tests of offers: a published rule followed through start, wait screen, ad result and
 * daily counts, then how shouldShowAd counts its calls.
 */
package com.zalritra.wallpaper.heavenwallpaper;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OffersTest {

    @After
    public void clearRemote() {
        App.remote().setValue(null);
    }

    // The first start's empty rule lets nothing pass; the remote rule then does, once a day.
    @Test
    public void startOfferWaitsThenShowsTheAdAndCountsIt() {
        assertFalse(App.waited(App.start()));
        // Publish stores the next version with assurance21 holding a one-show-a-day rule of 500 ms
        // wait, which the next start adopts.
        App.publish(config -> config.assurance21 = App.offer());

        resides activity = App.start();

        ShadowActivity.IntentForResult wait = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(reportedly.class.getName(), wait.intent.getComponent().getClassName());
        // The request code comes from the "marine" setting, and the rule's wait travels as the
        // "spent" extra.
        assertEquals(Long.parseLong(App.setting("marine")), wait.requestCode);
        assertEquals(500L, wait.intent.getLongExtra("spent", 0L));
        reportedly screen = Robolectric.buildActivity(reportedly.class, wait.intent).setup().get();
        TextView text = (TextView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(App.setting("fails"), text.getText().toString());
        assertFalse(screen.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        // A cancelled result and an OK under another code both leave "accelerate" at the "wall"
        // value; only OK for the wait's code sets "source".
        shadowOf(activity).receiveResult(wait.intent, Activity.RESULT_CANCELED, null);
        AdManager.onAdResult(wait.requestCode + 1, Activity.RESULT_OK, null);
        assertEquals(App.setting("wall"), App.setting("accelerate"));
        shadowOf(activity).receiveResult(wait.intent, Activity.RESULT_OK, null);

        assertEquals(App.setting("source"), App.setting("accelerate"));
        // The show counts under both "dicks" and "bras", and the daily maximum of one stops a
        // further start from waiting.
        assertEquals(1L, AdManager.getDailyShows(activity, App.setting("dicks")));
        assertEquals(1L, AdManager.getDailyShows(activity, App.setting("bras")));
        assertFalse(App.waited(App.start()));
    }

    @Test
    public void shouldShowAdCountsFromMinStartBySpacingUnderTheLimitSlot() {
        resides activity = App.start();
        String[] answers = new String[6];
        for (int call = 0; call < 6; call++) {
            // With minStart 2 and spacing 3, calls 0 and 1 fall before the start, then every third
            // passes: calls 2 and 5.
            answers[call] = String.valueOf(AdManager.shouldShowAd(activity, App.setting("proposes"), 2L, 3L, 101L));
        }
        assertEquals("false,false,true,false,false,true", String.join(",", answers));

        String menu = App.setting("shriram");
        // The start leaves a count of at least one under "plastic" plus the "shriram" key; a limit
        // equal to it refuses, one above it passes.
        long slot = App.prefs().getLong("plastic" + menu, 0L);
        assertTrue(slot >= 1);
        assertFalse(AdManager.shouldShowAd(activity, menu, 0L, 1L, slot));
        assertTrue(AdManager.shouldShowAd(activity, menu, 0L, 1L, slot + 1));
    }
}
