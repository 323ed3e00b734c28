package com.dranotix.dranotix;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import server.Seed;
import server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command (mvn -Pstart test): starts the stand-in backend, points the app at it,
 * starts the launcher activity as a user's tap would, and saves the first screen to a PNG file
 * (-Dscreenshot=FILE, default target/start-screen.png). Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class StartScreen {
    @Test
    public void start() throws Exception {
        StubServer server = new StubServer();
        Seed.seed(server.store());
        server.start(Integer.getInteger("port", 0));
        System.setProperty("dranotix.backend", server.url());
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            for (int i = 0; i < 20; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            View root = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File out = new File(System.getProperty("screenshot", "target/start-screen.png")).getAbsoluteFile();
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("First screen saved to " + out + " (backend " + server.url() + ")");
        } finally {
            server.stop();
        }
    }
}
