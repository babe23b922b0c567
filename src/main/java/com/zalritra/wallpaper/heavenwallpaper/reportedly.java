/*
 * Builds its view in code, one centred TextView, and ends itself through a single delayed post on
 * the main looper.
 */
package com.zalritra.wallpaper.heavenwallpaper;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

// The wait screen before an ad: shows "changelog", then after "spent" ms answers RESULT_OK.
public class reportedly extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText(getIntent().getStringExtra("changelog"));
        setContentView(text);
        // A missing "spent" extra gives 0 ms, so the OK result is set and the screen finishes on
        // the next main-looper pass.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                setResult(RESULT_OK);
                finish();
            }
        }, getIntent().getLongExtra("spent", 0L));
    }
}
