package com.dranotix.dranotix.sella;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;

import androidx.fragment.app.Fragment;

import server.BackendRule;
import server.Store;
import unnamed.PostingBottomSheet;

@RunWith(RobolectricTestRunner.class)
public class SellaPostActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    /** Signs in a seller whose setup is done (name, county, verified email, terms), as posting needs. */
    private Store.User readySeller() {
        Store.User me = backend.signIn("wanjiru");
        synchronized (backend.store()) {
            me.settings.put("sella.name", "Wanjiru Crafts");
            me.settings.put("sella.countyId", 1L);
            me.settings.put("sella.emailVerified", true);
            me.settings.put("sella.acceptedTerms", "1");
        }
        return me;
    }

    /**
     * The form as the browse tab's Sell button opens it, pickers loaded, with a photo picked
     * through the Add tile, a title, and a category (Home & Furniture), county (Mombasa) and
     * condition (Used) chosen in the pickers' sheets.
     */
    private SellaPostActivity fillForm(String title, String price) throws Exception {
        return fillForm(title, price, SellaPhotoViewerActivityTest.png(40, 30));
    }

    private SellaPostActivity fillForm(String title, String price, byte[] png) throws Exception {
        SellaPostActivity a = Robolectric.buildActivity(SellaPostActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SellaPostActivity.class)).setup().get();
        backend.await(() -> !a.categories.isEmpty() && !a.counties.isEmpty());
        // The picker hands back a content uri (here of a gallery app) read through the ContentResolver.
        Uri photo = Uri.parse("content://com.example.gallery/photos/lamp.png");
        shadowOf(a.getContentResolver()).registerInputStreamSupplier(photo, () -> new ByteArrayInputStream(png));
        a.thumbs.getChildAt(0).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(photo));
        a.titleField.setText(title);
        a.priceField.setText(price);
        pick(a, 0, "Home & Furniture");
        pick(a, 1, "Mombasa");
        pick(a, 2, "Used");
        return a;
    }

    /** Taps a picker row and, in the sheet it opens, the option labelled label. */
    private static void pick(SellaPostActivity a, int row, String label) {
        a.pickers.getChildAt(row).performClick();
        ShadowLooper.idleMainLooper();
        Fragment sheet = a.getSupportFragmentManager().findFragmentByTag("sella_sheet");
        assertTrue(sheet instanceof PostingBottomSheet);
        SellaDetailActivityTest.find(sheet.requireView(), label).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static Store.Listing only(Store store) {
        synchronized (store) {
            assertEquals(1, store.listings.size());
            return store.listings.values().iterator().next();
        }
    }

    /** A listing with a photo, category, county and price is posted and the form closes. */
    @Test
    public void postsListingWithPhotoCategoryAndPrice() throws Exception {
        Store.User me = readySeller();
        SellaPostActivity a = fillForm("Brass table lamp", "2500");
        assertEquals(1, a.selectedPhotos.size());
        SellaDetailActivityTest.find(a.getBody(), "Post ad").performClick();
        backend.await(a::isFinishing);
        assertEquals("Your ad is live.", ShadowToast.getTextOfLatestToast());

        Store.Listing ad = only(backend.store());
        assertEquals(me.id, ad.userId);
        assertEquals("Brass table lamp", ad.title);
        assertEquals(Long.valueOf(2500), ad.price);
        assertEquals("home", ad.category);
        assertEquals(2, ad.countyId);
        assertEquals("used", ad.condition);
        assertEquals(1, ad.photoUrls.size());
    }

    /** A big photo goes up as a JPEG whose long side is 1600px. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void bigPhotoIsScaledTo1600() throws Exception {
        readySeller();
        SellaPostActivity a = fillForm("Brass table lamp", "2500", SellaPhotoViewerActivityTest.png(3200, 2400));
        SellaDetailActivityTest.find(a.getBody(), "Post ad").performClick();
        backend.await(a::isFinishing);
        Store.Media m = backend.store().media.get(only(backend.store()).photoUrls.get(0).substring("/media/".length()));
        Bitmap sent = BitmapFactory.decodeByteArray(m.data, 0, m.data.length);
        assertEquals(1600, sent.getWidth());
        assertEquals(1200, sent.getHeight());
    }

    /** No title: the form says so and nothing is sent. */
    @Test
    public void listingWithoutTitleIsRefused() throws Exception {
        readySeller();
        SellaPostActivity a = fillForm("  ", "2500");
        SellaDetailActivityTest.find(a.getBody(), "Post ad").performClick();
        assertEquals("Give the ad a title.", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isPosting);
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        assertFalse(backend.called("POST /sell/api/listing"));
    }

    /** No price is allowed: the ad goes up as "Contact for price". */
    @Test
    public void listingWithoutPriceIsContactForPrice() throws Exception {
        readySeller();
        SellaPostActivity a = fillForm("Brass table lamp", "");
        SellaDetailActivityTest.find(a.getBody(), "Post ad").performClick();
        backend.await(a::isFinishing);
        Store.Listing ad = only(backend.store());
        assertNull(ad.price);
        SellaDetailActivity detail = SellaDetailActivityTest.open(backend, ad.slug, ad.title);
        assertTrue(SellaDetailActivityTest.shows(detail.getBody(), "Contact for price"));
    }

    /** Sell from the browse tab on a category chip: the form opens with that category chosen. */
    @Test
    public void sellFromCategoryPresetsTheCategory() throws Exception {
        readySeller();
        SellaPostActivity a = Robolectric.buildActivity(SellaPostActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SellaPostActivity.class).putExtra("category", "phones")).setup().get();
        backend.await(() -> !a.categories.isEmpty());
        assertTrue(SellaDetailActivityTest.shows(a.pickers.getChildAt(0), "Phones & Tablets"));
    }
}
