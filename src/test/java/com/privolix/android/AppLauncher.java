/*
 * Serves as a launcher rather than a check. It starts MainActivity under Robolectric with native
 * graphics against BackendServer, optionally opened by a VIEW intent from the system property
 * app.link. After giving background work about two seconds, it prints the view tree, lays the
 * window out 480 pixels wide and saves it as a PNG.
 */
package com.privolix.android;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

import stubserver.BackendServer;
import unnamed.AndroidKeyStoreProvider;

/**
 * The start command: runs the app under Robolectric against the backend stand-in, prints what the
 * screen shows and saves a picture of the window to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    @Test
    public void start() throws Exception {
        AndroidKeyStoreProvider.install();
        BackendServer.start();
        // If app.link is missing or empty, the activity starts with a plain MAIN intent.
        String link = System.getProperty("app.link");
        Intent intent = new Intent(Intent.ACTION_MAIN);
        if (link != null && !link.isEmpty()) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Twenty rounds of a 100 ms sleep followed by a looper idle give IO work about 2 s of real
        // time. They also run whatever it posts back to the main thread.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View root = activity.getWindow().getDecorView();
        print(root, "");
        // The width is exactly 480 pixels and the height at most 1600; Math.max keeps the height
        // at least 1, because createBitmap rejects zero.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(root.getMeasuredWidth(), Math.max(1, root.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream throws if the target directory does not exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved target/screen.png");
    }

    // Prints each text and button with its depth; disabled buttons are marked
    private static void print(View view, String indent) {
        // Button and EditText both extend TextView, so they must be tested first, or they would
        // print as plain text.
        if (view instanceof Button) {
            System.out.println(indent + "[" + ((Button) view).getText() + "]" + (view.isEnabled() ? "" : " (disabled)"));
        } else if (view instanceof android.widget.EditText) {
            System.out.println(indent + "{" + ((TextView) view).getHint() + ": " + ((TextView) view).getText() + "}");
        } else if (view instanceof TextView) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Children of a Button keep its indent; every other group indents its children two
                // more spaces.
                print(group.getChildAt(i), view instanceof Button ? indent : indent + "  ");
            }
        }
    }
}
