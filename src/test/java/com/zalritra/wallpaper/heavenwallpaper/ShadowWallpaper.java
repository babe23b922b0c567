package com.zalritra.wallpaper.heavenwallpaper;

import android.app.WallpaperManager;
import android.graphics.Rect;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

// Robolectric 4.18.1's own wallpaper shadow names an API 36 class on SDK 35; this one keeps the bytes set.
@Implements(WallpaperManager.class)
public class ShadowWallpaper {

    /**
     * Static and never cleared: the bytes from an earlier set stay until the next set.
     */
    static byte[] wallpaper;

    @Implementation
    protected int setStream(InputStream data, Rect visibleCropHint, boolean allowBackup, int which) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        data.transferTo(bytes);
        wallpaper = bytes.toByteArray();
        // A nonzero id stands for success.
        return 1;
    }
}
