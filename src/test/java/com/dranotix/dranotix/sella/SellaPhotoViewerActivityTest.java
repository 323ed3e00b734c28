/*
 * Robolectric tests of the full-screen photo viewer. png makes a blank image of a given size,
 * which is stored as media in the backend and attached to a listing; the detail screen is opened
 * and a photo in its strip clicked, so the viewer is built from the intent the detail started. The
 * viewer's title shows position over count, its pager starts on the tapped photo and its pages
 * load the image from the backend. An intent with no photos makes the viewer finish at once.
 */
package com.dranotix.dranotix.sella;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import server.BackendRule;
import server.Store;

@RunWith(RobolectricTestRunner.class)
public class SellaPhotoViewerActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    /**
     * Compresses a blank ARGB_8888 bitmap to PNG; PNG is lossless and ignores the quality
     * argument, so decoding gives back exactly w by h. Other test classes reuse it.
     */
    public static byte[] png(int w, int h) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** The detail screen's photo tap: the viewer opens on the tapped photo, loads it from the backend and pages. */
    @Test
    public void opensOnTappedPhotoAndPages() throws Exception {
        String first = backend.store().saveMedia("image/png", png(30, 20));
        String second = backend.store().saveMedia("image/png", png(60, 40));
        Store.User seller = backend.signIn("amani");
        Store.Listing ad = SellaDetailActivityTest.ad(backend.store(), seller.id, "phone-1", "Phone X", 15000);
        synchronized (backend.store()) {
            // photoUrls holds the paths saveMedia returned, in order, so index 1 is the 60 by 40
            // image.
            ad.photoUrls.addAll(Arrays.asList(first, second));
        }
        SellaDetailActivity detail = SellaDetailActivityTest.open(backend, "phone-1", "Phone X");
        // The detail's photo strip: a tap on the second photo.
        ViewGroup strip = (ViewGroup) ((ViewGroup) detail.getBody().getChildAt(0)).getChildAt(0);
        strip.getChildAt(1).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(SellaPhotoViewerActivity.class.getName(), intent.getComponent().getClassName());
        SellaPhotoViewerActivity activity = Robolectric.buildActivity(SellaPhotoViewerActivity.class, intent).setup().get();

        // A tap on index 1 of 2 shows 2/2: the title is the one-based position over the count.
        assertEquals("2/2", activity.titleView.getText().toString());
        assertEquals(1, activity.pager.getCurrentItem());
        backend.await(() -> backend.called("GET " + second));
        // The pager's first child is cast to RecyclerView to reach the view holder for page
        // position 1.
        RecyclerView pages = (RecyclerView) activity.pager.getChildAt(0);
        backend.await(() -> {
            RecyclerView.ViewHolder h = pages.findViewHolderForAdapterPosition(1);
            return h != null && ((ImageView) h.itemView).getDrawable() != null;
        });
        // An intrinsic width of 60 shows the second image (60 by 40), not the first (30 by 20),
        // was loaded into that page.
        assertEquals(60, ((ImageView) pages.findViewHolderForAdapterPosition(1).itemView).getDrawable().getIntrinsicWidth());

        // Moving without animation updates the title at once, to 1/2.
        activity.pager.setCurrentItem(0, false);
        assertEquals("1/2", activity.titleView.getText().toString());
        activity.backButton.performClick();
        assertTrue(activity.isFinishing());
    }

    /** With no photos there is nothing to show: the viewer closes. */
    @Test
    public void noPhotosCloses() {
        // The intent carries no extras, so the viewer has no photos and finishes during setup.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SellaPhotoViewerActivity.class);
        SellaPhotoViewerActivity activity = Robolectric.buildActivity(SellaPhotoViewerActivity.class, intent).setup().get();
        assertNotNull(activity);
        assertTrue(activity.isFinishing());
    }
}
