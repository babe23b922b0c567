package com.zalritra.wallpaper.heavenwallpaper;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

// The in-app page of the result screen's first button; the back key closes it.
public class breakfast extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The page is one centred TextView built in code; the back key needs no handler, since
        // Activity finishes on back by default.
        TextView page = new TextView(this);
        page.setGravity(Gravity.CENTER);
        page.setText(R.string.breakfast_page);
        setContentView(page);
    }
}
