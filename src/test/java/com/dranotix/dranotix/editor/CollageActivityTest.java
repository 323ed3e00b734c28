/*
 * Robolectric tests for the collage screen. Two of them reach it the way compose does:
 * EditorMedia.fromComposeMenu opens compose, picks menu item 5 with two generated PNGs, and
 * returns the intent compose starts. The tests then click controls found by their visible text or
 * content description. The one-photo test builds the intent directly to show the screen closes
 * without a result.
 */
package com.dranotix.dranotix.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class CollageActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    @Before
    public void setUp() throws Exception {
        // FileProvider holds roots from an earlier test's cache dir, so clearing them lets this
        // test's file uris resolve in its own dirs.
        EditorMedia.forgetFileProviderRoots();
    }

    /** Compose's "Make collage" with two photos: the collage is saved and handed back as a JPEG. */
    @Test
    public void composeMakesCollage() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        // One photo is landscape (40 x 30) and one is portrait (30 x 40).
        Intent intent = EditorMedia.fromComposeMenu(5, EditorMedia.photo(ctx, "a.png", 40, 30), EditorMedia.photo(ctx, "b.png", 30, 40));
        assertEquals(CollageActivity.class.getName(), intent.getComponent().getClassName());
        CollageActivity a = Robolectric.buildActivity(CollageActivity.class, intent).setup().get();
        // The editor is only used after its loading view is hidden.
        backend.await(() -> a.loading.getVisibility() != android.view.View.VISIBLE);

        EditorMedia.withText(a.getWindow().getDecorView(), "Save").performClick();
        backend.await(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        Uri result = shadowOf(a).getResultIntent().getParcelableExtra("result_uri");
        // The result names a file under cacheDir/compose_crop by its last path segment, and a
        // non-zero length shows an image was written.
        File saved = new File(new File(ctx.getCacheDir(), "compose_crop"), result.getLastPathSegment());
        assertTrue(saved.length() > 0);
    }

    /** A background picked before another shape stays: the shape chip changes the shape alone. */
    @Test
    public void shapeKeepsBackground() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        Intent intent = EditorMedia.fromComposeMenu(5, EditorMedia.photo(ctx, "a.png", 40, 30), EditorMedia.photo(ctx, "b.png", 30, 40));
        CollageActivity a = Robolectric.buildActivity(CollageActivity.class, intent).setup().get();
        java.util.ArrayList<android.view.View> swatch = new java.util.ArrayList<>();
        // Swatches are found by content description, and the first view matching "#000000" is
        // clicked.
        a.getWindow().getDecorView().findViewsWithText(swatch, "#000000", android.view.View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        swatch.get(0).performClick();
        // The shape chip is clicked after the colour, so both asserts together show that the chip
        // left the background alone.
        EditorMedia.withText(a.getWindow().getDecorView(), "9:16").performClick();
        assertEquals(android.graphics.Color.BLACK, a.collageSpec.backgroundColor);
        assertEquals(unnamed.CollageAspect.STORY, a.collageSpec.aspectRatio);
    }

    /** One photo is no collage: the screen closes at once without a result. */
    @Test
    public void onePhotoCloses() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        java.util.ArrayList<Uri> one = new java.util.ArrayList<>();
        one.add(EditorMedia.photo(ctx, "a.png", 40, 30));
        // The photo goes in the "uris" extra directly, without passing through compose.
        CollageActivity a = Robolectric.buildActivity(CollageActivity.class,
                new Intent(ctx, CollageActivity.class).putParcelableArrayListExtra("uris", one)).setup().get();
        assertTrue(a.isFinishing());
        // Activity's result code is RESULT_CANCELED when setResult is never called.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
    }
}
