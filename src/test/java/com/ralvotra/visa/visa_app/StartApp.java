/*
 * Runs the app from its launcher screen and keeps stepping to the next screen for as long as the
 * current one has started another, printing each screen as it goes. The loop ends on the last
 * screen reached, which is drawn into an ARGB bitmap and saved as a PNG. The test passes only if
 * that screen is the login page. The Activity print writes a header and passes its decor view to
 * the View print, which walks the view tree recursively; native graphics mode is what lets draw
 * produce real pixels.
 */
package com.ralvotra.visa.visa_app;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The program's start (README): the replacement server, then Main1 as the launcher opens it. It
 * follows the screens Main1 opens, prints each one's visible text and writes a PNG of the last one
 * to target/last-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Test
    public void start() throws IOException {
        Activity screen = start(Main1.class);
        print(screen);
        while (startedScreen(screen) != null) {
            screen = follow(screen);
            waitUntil(() -> true);
            print(screen);
        }
        View root = screen.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, and Bitmap.createBitmap throws if
        // either side is 0.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/last-screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the last screen: target/last-screen.png");
        assertTrue(screen instanceof Loginpage);
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A view that is not VISIBLE is skipped together with its whole subtree, so hidden
        // children of a shown group never print.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field prints its hint in brackets, so a hint "Email" gives "[Email]". A
            // TextView with neither text nor hint gives "[null]", which the next line drops.
            String shown = text.getText().length() > 0 ? text.getText().toString() : "[" + text.getHint() + "]";
            if (!shown.equals("[null]")) {
                System.out.println("   " + shown);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
