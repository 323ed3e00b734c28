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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.BackendRule;
import server.Store;

@RunWith(RobolectricTestRunner.class)
public class SellaSettingsActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    /** A new seller who taps Sell is sent to the seller setup, which saves the details to the backend. */
    @Test
    public void newSellerIsSentToSetupAndSaves() throws Exception {
        Store.User me = backend.signIn("wanjiru");
        SellaPostActivity form = Robolectric.buildActivity(SellaPostActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SellaPostActivity.class)).setup().get();
        backend.await(form::isFinishing);
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(SellaSettingsActivity.class.getName(), next.getComponent().getClassName());

        SellaSettingsActivity a = Robolectric.buildActivity(SellaSettingsActivity.class, next).setup().get();
        backend.await(() -> a.sellerProfile != null);
        assertTrue(SellaDetailActivityTest.shows(a.getBody(), "Finish these before you can post an ad."));
        a.nameField.setText("Wanjiru Crafts");
        SellaDetailActivityTest.find(a.getBody(), "I sell as a business").performClick();
        a.acceptSwitch.setChecked(true);
        SellaDetailActivityTest.find(a.getBody(), "Save").performClick();
        backend.await(() -> "Your seller details are saved.".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (backend.store()) {
            assertEquals("Wanjiru Crafts", me.settings.get("sella.name"));
            assertEquals("business", me.settings.get("sella.accountType"));
        }
        backend.await(() -> "Wanjiru Crafts".equals(a.sellerProfile.name));
    }
}
