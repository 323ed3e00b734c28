/*
 * Checks that the listing page's "Safety tips" button starts the tips screen, and that the tips
 * screen loads its content from the backend and can be closed. A seller's listing is put in the
 * backend store and opened with the shared helpers from SellaDetailActivityTest. The intent the
 * page fires is then handed straight to a new SellaSafetyTipsActivity, so both screens run against
 * the same backend.
 */
package com.dranotix.dranotix.sella;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BackendRule;
import server.Store;

@RunWith(RobolectricTestRunner.class)
public class SellaSafetyTipsActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    /** The listing's "Safety tips" button opens the tips from the backend, with its own category's tips. */
    @Test
    public void detailOpensSafetyTips() throws Exception {
        Store.User seller = backend.signIn("amani");
        Store.Listing car = SellaDetailActivityTest.ad(backend.store(), seller.id, "car-1", "Saloon car", 650000);
        // The category is set after the listing exists but before its page is opened, so the page
        // loads it with "vehicles" already in place.
        car.category = "vehicles";
        SellaDetailActivity detail = SellaDetailActivityTest.open(backend, "car-1", "Saloon car");
        SellaDetailActivityTest.find(detail.getBody(), "Safety tips").performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(SellaSafetyTipsActivity.class.getName(), next.getComponent().getClassName());

        SellaSafetyTipsActivity tips = Robolectric.buildActivity(SellaSafetyTipsActivity.class, next).setup().get();
        // The tips arrive from the backend, so the first heading is waited for, and the other
        // checks run only once it shows.
        backend.await(() -> SellaDetailActivityTest.shows(tips.getBody(), "1. Meeting up"));
        assertTrue(backend.called("GET /api/sella/safety-tips"));
        assertTrue(SellaDetailActivityTest.shows(tips.getBody(), "2. Paying"));
        assertTrue(SellaDetailActivityTest.shows(tips.getBody(), "Meet in a busy public place during the day."));
        assertTrue(SellaDetailActivityTest.shows(tips.getBody(), "Test drive before you pay."));
        // The bar's back button closes the tips.
        java.util.ArrayList<android.view.View> back = new java.util.ArrayList<>();
        // The back button is matched by its content description, not by visible text, which is why
        // FIND_VIEWS_WITH_CONTENT_DESCRIPTION is passed. get(0) takes the first match.
        tips.getWindow().getDecorView().findViewsWithText(back, "Back", android.view.View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        back.get(0).performClick();
        assertTrue(tips.isFinishing());
    }
}
