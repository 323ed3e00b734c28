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
import org.robolectric.shadows.ShadowToast;

import server.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class SlideshowActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    @Before
    public void setUp() throws Exception {
        EditorMedia.forgetFileProviderRoots();
    }

    /**
     * Compose's "Slideshow from photos" (timeline editor switched off): Next renders the photos
     * into a video (Robolectric's stand-in codec copies the frames it is given; no real H.264).
     */
    @Test
    public void composeRendersSlideshow() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        new File(ctx.getCacheDir(), "editor_nle_off").createNewFile();
        Intent intent = EditorMedia.fromComposeMenu(6, EditorMedia.photo(ctx, "a.png", 40, 30), EditorMedia.photo(ctx, "b.png", 40, 30));
        assertEquals(SlideshowActivity.class.getName(), intent.getComponent().getClassName());
        SlideshowActivity a = Robolectric.buildActivity(SlideshowActivity.class, intent).setup().get();

        EditorMedia.withText(a.getWindow().getDecorView(), "Next").performClick();
        backend.await(() -> a.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        Uri result = shadowOf(a).getResultIntent().getParcelableExtra("result_uri");
        assertTrue(new File(new File(ctx.getCacheDir(), "status_video"), result.getLastPathSegment()).length() > 0);
    }

    /** One photo is no slideshow: the screen closes at once. */
    @Test
    public void onePhotoCloses() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        java.util.ArrayList<Uri> one = new java.util.ArrayList<>();
        one.add(EditorMedia.photo(ctx, "a.png", 40, 30));
        SlideshowActivity a = Robolectric.buildActivity(SlideshowActivity.class,
                new Intent(ctx, SlideshowActivity.class).putParcelableArrayListExtra("uris", one)).setup().get();
        assertTrue(a.isFinishing());
    }
}
