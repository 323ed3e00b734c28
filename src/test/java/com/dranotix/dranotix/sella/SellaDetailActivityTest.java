/*
 * Robolectric tests of the listing detail screen, fed by a BackendRule whose Store holds the
 * listings the tests insert. Static helpers here are shared with other test classes in the
 * package: shows and find search a view tree for text, open builds the screen for a slug and waits
 * for its listing, and ad writes a listing straight into the store under its lock. A test
 * typically signs in two users, inserts an ad, opens it, then clicks the page, its dialog or its
 * share and dial actions and checks the views, the started intent or the store.
 */
package com.dranotix.dranotix.sella;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.BackendRule;
import server.Store;
import unnamed.SellaDetailIntents;

@RunWith(RobolectricTestRunner.class)
public class SellaDetailActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    /**
     * True when any TextView in the tree contains text as a substring, so a label such as KSh
     * 15,000 matches inside a longer line; find, by contrast, needs an exact match.
     */
    static boolean shows(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** The first view under v whose text is exactly text. */
    static View find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = find(((ViewGroup) v).getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    /** The detail screen as a listing card opens it, once the ad has loaded. */
    static SellaDetailActivity open(BackendRule backend, String slug, String title) throws InterruptedException {
        // Waits for the listing field because the fetch completes after setup() returns; callers
        // can then click views built from the loaded ad.
        SellaDetailActivity activity = Robolectric.buildActivity(SellaDetailActivity.class,
                SellaDetailIntents.createIntent(RuntimeEnvironment.getApplication(), slug, title)).setup().get();
        backend.await(() -> activity.listing != null);
        return activity;
    }

    /**
     * Builds and inserts the listing while holding the store's lock, so taking the id from nextId
     * and the put happen together. The category phones, county 1 and description are fixed, and
     * the description is what the detail tests look for. The listing is returned so callers can
     * add photos to it, again under the lock.
     */
    static Store.Listing ad(Store store, long sellerId, String slug, String title, long price) {
        synchronized (store) {
            Store.Listing l = new Store.Listing();
            l.id = store.nextId();
            l.userId = sellerId;
            l.slug = slug;
            l.title = title;
            l.price = price;
            l.category = "phones";
            l.countyId = 1;
            l.description = "Barely used, with charger";
            l.createdAt = store.now();
            store.listings.put(l.id, l);
            return l;
        }
    }

    /** A listing card's tap: the detail loads the ad from the backend and shows it with its seller. */
    @Test
    public void opensListingFromBackend() throws Exception {
        Store.User seller = backend.signIn("amani");
        backend.signIn("baraka");
        ad(backend.store(), seller.id, "phone-1", "Phone X", 15000);
        SellaDetailActivity activity = Robolectric.buildActivity(SellaDetailActivity.class,
                SellaDetailIntents.createIntent(RuntimeEnvironment.getApplication(), "phone-1", "Phone X")).setup().get();

        backend.await(() -> activity.listing != null);
        // The request path is built from the slug: phone-1 gives GET /api/sella/listing/phone-1.
        assertTrue(backend.called("GET /api/sella/listing/phone-1"));
        assertEquals("Phone X", activity.listing.item.title);
        // A price of 15000 is expected to show with a KSh prefix and a thousands separator, as KSh
        // 15,000.
        assertTrue(shows(activity.getBody(), "KSh 15,000"));
        assertTrue(shows(activity.getBody(), "Barely used, with charger"));
        assertTrue(shows(activity.getBody(), "Message seller"));
    }

    /** An ad that is gone gives the page's own retry notice. */
    @Test
    public void missingListingOffersRetry() throws Exception {
        SellaDetailActivity activity = Robolectric.buildActivity(SellaDetailActivity.class,
                SellaDetailIntents.createIntent(RuntimeEnvironment.getApplication(), "no-such-ad", "Gone")).setup().get();
        // No ad is inserted, so the slug is unknown to the backend; the test waits for the error
        // text, then expects a retry control in the same body.
        backend.await(() -> shows(activity.getBody(), "couldn't be loaded"));
        assertTrue(shows(activity.getBody(), "Try again"));
    }

    /** Message seller: the sheet's text reaches the seller in their chat with the buyer. */
    @Test
    public void messagesTheSeller() throws Exception {
        Store.User seller = backend.signIn("amani");
        Store.User buyer = backend.signIn("baraka");
        ad(backend.store(), seller.id, "phone-1", "Phone X", 15000);
        SellaDetailActivity activity = open(backend, "phone-1", "Phone X");
        find(activity.getBody(), "Message seller").performClick();
        // Idles the looper so the dialog opened by the click is showing before ShadowDialog reads
        // the latest one.
        ShadowLooper.idleMainLooper();
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ArrayList<View> inputs = new ArrayList<>();
        // The sheet's text field is reached without an id: every focusable view is collected and
        // each EditText among them gets the message.
        sheet.addFocusables(inputs, View.FOCUS_DOWN);
        for (View v : inputs) if (v instanceof EditText) ((EditText) v).setText("Is it still available?");
        find(sheet, "Send").performClick();
        backend.await(() -> "Message sent.".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (backend.store()) {
            // startsWith rather than equals lets the stored body carry more after the typed text.
            assertTrue(backend.store().conversationBetween(buyer.id, seller.id).last().body.startsWith("Is it still available?"));
        }
    }

    /** Call seller: the seller's number from the backend shows on the page and is dialled. */
    @Test
    public void callSellerShowsAndDialsTheNumber() throws Exception {
        Store.User seller = backend.signIn("amani");
        synchronized (backend.store()) {
            seller.phone = "+254 700 123 456";
        }
        backend.signIn("baraka");
        ad(backend.store(), seller.id, "phone-1", "Phone X", 15000);
        SellaDetailActivity activity = open(backend, "phone-1", "Phone X");
        find(activity.getBody(), "Call seller").performClick();
        // The number comes from the backend, so the test waits for the phone text to become
        // visible.
        backend.await(() -> activity.phoneText.getVisibility() == View.VISIBLE);
        assertEquals("+254 700 123 456", activity.phoneText.getText().toString());
        // The dial intent's data drops the spaces: +254 700 123 456 becomes tel:+254700123456.
        assertEquals("tel:+254700123456", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    /** Save, Like and Share split the action row; Share sends the ad's own link. */
    @Test
    public void actionRowButtonsShareTheRow() throws Exception {
        Store.User seller = backend.signIn("amani");
        backend.signIn("baraka");
        ad(backend.store(), seller.id, "phone-1", "Phone X", 15000);
        SellaDetailActivity activity = open(backend, "phone-1", "Phone X");
        // Idles the looper so layout has run and widths are non-zero before they are compared.
        ShadowLooper.idleMainLooper();
        View share = find(activity.getBody(), "Share");
        assertTrue(share.getWidth() > 0);
        // Equal shares, to a pixel of rounding.
        assertEquals(share.getWidth(), activity.saveButton.getWidth(), 1);
        assertEquals(share.getWidth(), activity.likeButton.getWidth(), 1);
        share.performClick();
        // The intent started by Share wraps the actual send intent in its EXTRA_INTENT extra, and
        // that intent's text must end with the ad's path /sella/phone-1.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("/sella/phone-1"));
    }
}
