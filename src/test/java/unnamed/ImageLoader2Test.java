/*
 * Runs ImageLoader2 on real files under Robolectric, once with an asynchronous enqueue into an
 * ImageView and once with a blocking execute on a missing file. The first test writes a 40 by 30
 * PNG to the cache directory and enqueues a request for it. It then runs the main looper until the
 * view's drawable changes from the placeholder. The second test reads the error off the returned
 * ImageResult.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ImageLoader2Test {

    /** The loader the app published shows a file's image in an ImageView, placeholder first. */
    @Test
    public void publishedLoaderShowsFileImageInView() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getCacheDir(), "face.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG ignores the quality value. What matters here is a real, decodable file of known
            // width.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageView view = new ImageView(app);
        ImageRequestBuilder builder = new ImageRequestBuilder(app);
        builder.data = file;
        builder.target(view);
        // The placeholder has to be set before enqueue, because the test reads it from the view
        // straight afterwards.
        builder.placeholder(com.dranotix.meetup.R.drawable.bg_image_placeholder);

        ImageLoader2 loader = ImageLoaders.imageLoader(app);
        loader.enqueue(builder.build());
        // The placeholder is captured right after enqueue, so the loop below can tell the decoded
        // image from it by identity.
        Drawable placeholder = view.getDrawable();
        assertNotNull(placeholder);

        // The load runs on the loader's threads and posts the image to the main thread.
        long deadline = System.currentTimeMillis() + 5000;
        // Waits up to five seconds, running the main looper every 10 ms so that posted results get
        // delivered. The loop ends as soon as the drawable changes.
        while (view.getDrawable() == placeholder && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        Drawable shown = view.getDrawable();
        assertTrue(shown != placeholder);
        // The intrinsic width of 40 matches the PNG written above.
        assertEquals(40, shown.getIntrinsicWidth());
    }

    /** A missing file fails the load with an error and no drawable. */
    @Test
    public void missingFileGivesError() {
        Application app = RuntimeEnvironment.getApplication();
        ImageRequestBuilder builder = new ImageRequestBuilder(app);
        builder.data = new File(app.getCacheDir(), "none.png");
        // executeBlocking returns the finished result directly, so no looper needs to be run.
        ImageResult result = ImageLoaders.executeBlocking(ImageLoaders.imageLoader(app), builder.build());
        assertNull(result.getDrawable());
        assertNotNull(result.error);
    }
}
