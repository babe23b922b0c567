/*
 * Makes no assertions; it resolves the launcher activity through the package manager rather than
 * naming a class, waits briefly for the preview image, then walks the view tree and draws the
 * decor view into a bitmap.
 */
package com.zalritra.wallpaper.heavenwallpaper;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

// The app's start in Robolectric, its host here: launches the MAIN/LAUNCHER activity, prints what
// the screen shows and writes target/start.png. Run: mvn -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // With no matching manifest entry resolveActivity gives null, and the next line then
        // throws.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        Activity activity = Robolectric.buildActivity(
                Class.forName(info.activityInfo.name).asSubclass(Activity.class), launch).setup().get();
        // Polls at most 100 times, a 20 ms real sleep and a looper idle each, about two seconds,
        // until the preview has a drawable; then goes on regardless.
        for (int i = 0; i < 100 && ((ImageView) activity.findViewById(R.id.goodies)).getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen of " + info.activityInfo.name + ":");
        print(root, "  ");
        // The bitmap takes the decor view's laid-out size; native graphics mode gives it real
        // pixels, and the output path is relative to the working directory.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start.png");
    }

    private static void print(View view, String indent) {
        // Views with no id print no id part, and any TextView subclass, such as a Button, also
        // prints its text.
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        // A Gallery is listed by adapter position, not by its child views, naming item i from
        // entry i of the tate array looked up as a drawable; nothing under it is visited.
        if (view instanceof Gallery) {
            Gallery gallery = (Gallery) view;
            for (int i = 0; i < gallery.getCount(); i++) {
                System.out.println(indent + "  item " + i + ": " + view.getResources().getResourceEntryName(
                        view.getResources().getIdentifier(view.getResources().getStringArray(R.array.tate)[i],
                                "drawable", view.getContext().getPackageName()))
                        + (i == gallery.getSelectedItemPosition() ? " (selected)" : ""));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
