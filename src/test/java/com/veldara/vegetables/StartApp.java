package com.veldara.vegetables;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.veldara.vegetables.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The app's start here, where Robolectric is its host: launches MainActivity against the backend at the
 * api.base.url setting (default http://localhost:8080/) and saves the first screen as target/screenshot.png.
 * Run: mvn test -Dtest=StartApp [-Dapi.base.url=...]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartApp {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View decor = activity.getWindow().getDecorView();
        // Thirty passes of 100 ms give the backend about three seconds to answer. The looper is
        // paused, so posted work runs only at idle(); each pass lays out, pre-draws, then idles.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            ServerTestBase.layout(decor);
            // a frame's pre-draw, where pictures learn their size and start loading
            decor.getViewTreeObserver().dispatchOnPreDraw();
            ServerTestBase.idle();
        }
        // The screen is drawn at a fixed 1080x1920, whatever size the window reports.
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target/screenshot.png");
        // The path is relative to the working directory; mkdirs creates target when it is absent.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }
}
