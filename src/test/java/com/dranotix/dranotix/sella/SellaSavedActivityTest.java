/*
 * Checks that an ad saved from its page appears on the Saved screen with its formatted price, that
 * tapping its card opens the ad by slug, and that the Liked tab shows its empty message. The
 * seller creates the ad, and then the buyer signs in, so the save is recorded for the buyer.
 */
package com.dranotix.dranotix.sella;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendRule;
import server.Store;

@RunWith(RobolectricTestRunner.class)
public class SellaSavedActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    /** An ad saved on its page shows under Saved (the browse tab's bookmark button) and opens from there; Liked is empty. */
    @Test
    public void savedAdShowsInSaved() throws Exception {
        Store.User seller = backend.signIn("amani");
        Store.Listing ad = SellaDetailActivityTest.ad(backend.store(), seller.id, "phone-1", "Phone X", 15000);
        // This sign-in comes after the ad is created, so the save below is checked against
        // baraka's id, not the seller's.
        Store.User buyer = backend.signIn("baraka");
        SellaDetailActivity detail = SellaDetailActivityTest.open(backend, "phone-1", "Phone X");
        detail.saveButton.performClick();
        backend.await(() -> {
            // savedBy is read under the store's lock, the same monitor the other tests here hold
            // when they touch store data.
            synchronized (backend.store()) {
                return ad.savedBy.contains(buyer.id);
            }
        });

        SellaSavedActivity saved = Robolectric.buildActivity(SellaSavedActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SellaSavedActivity.class)).setup().get();
        backend.await(() -> SellaDetailActivityTest.shows(saved.getBody(), "Phone X"));
        assertTrue(SellaDetailActivityTest.shows(saved.getBody(), "KSh 15,000"));
        View card = SellaDetailActivityTest.find(saved.getBody(), "Phone X");
        while (!card.hasOnClickListeners()) card = (View) card.getParent();
        card.performClick();
        // The started intent carries the ad's slug as the "slug" extra, here "phone-1".
        assertEquals("phone-1", shadowOf(saved).getNextStartedActivity().getStringExtra("slug"));

        SellaDetailActivityTest.find(saved.getBody(), "Liked").performClick();
        backend.await(() -> SellaDetailActivityTest.shows(saved.getBody(), "No liked ads yet"));
    }
}
