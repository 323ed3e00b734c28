/*
 * Covers two ways a signed-in user with no seller details reaches seller setup. Opening the post
 * form directly closes it and starts SellaSettingsActivity. Tapping Sell on MainActivity's browse
 * tab shows a sheet whose "Set up now" button starts the same screen. The first test also fills in
 * the setup form and checks that the name and account type reach the user's settings in the store.
 */
package com.dranotix.dranotix.sella;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dranotix.dranotix.MainActivity;
import com.dranotix.meetup.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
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
        // The post form finishes itself once it has sent the user on, so waiting for isFinishing
        // means the redirect intent is already queued.
        backend.await(form::isFinishing);
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(SellaSettingsActivity.class.getName(), next.getComponent().getClassName());

        SellaSettingsActivity a = Robolectric.buildActivity(SellaSettingsActivity.class, next).setup().get();
        // The form is filled in only after sellerProfile has arrived from the backend.
        backend.await(() -> a.sellerProfile != null);
        assertTrue(SellaDetailActivityTest.shows(a.getBody(), "Finish these before you can post an ad."));
        a.nameField.setText("Wanjiru Crafts");
        // Tapping this label picks the business account type, which is checked below as "business"
        // under sella.accountType.
        SellaDetailActivityTest.find(a.getBody(), "I sell as a business").performClick();
        a.acceptSwitch.setChecked(true);
        SellaDetailActivityTest.find(a.getBody(), "Save").performClick();
        // The toast text is the signal that the save has come back from the backend.
        backend.await(() -> "Your seller details are saved.".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (backend.store()) {
            assertEquals("Wanjiru Crafts", me.settings.get("sella.name"));
            assertEquals("business", me.settings.get("sella.accountType"));
        }
        // After the save, the activity's own sellerProfile also carries the new name.
        backend.await(() -> "Wanjiru Crafts".equals(a.sellerProfile.name));
    }

    /** The browse tab's Sell button as a new seller: a sheet lists the setup steps, and "Set up now" opens the seller setup. */
    @Test
    public void sellButtonSendsNewSellerToSetup() throws Exception {
        backend.signIn("wanjiru");
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // The bottom nav button and then the Sell button are waited for, because they exist only
        // after the launcher has built its views.
        backend.await(() -> main.findViewById(R.id.navSella) != null);
        main.findViewById(R.id.navSella).performClick();
        backend.await(() -> main.findViewById(R.id.sellaSellBtn) != null);
        main.findViewById(R.id.sellaSellBtn).performClick();
        // The setup steps appear in a dialog, so its window's decor view is the root that is
        // searched.
        backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(SellaDetailActivityTest.shows(sheet, "Selling needs a few details first"));
        SellaDetailActivityTest.find(sheet, "Set up now").performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        // The launcher may start other activities before the settings one. The queue of started
        // intents is drained until SellaSettingsActivity turns up. Intents with no component
        // compare as null and are skipped. If the queue runs out, next is null and the assertion
        // fails.
        while (next != null && !SellaSettingsActivity.class.getName().equals(next.getComponent() == null ? null : next.getComponent().getClassName())) {
            next = shadowOf(main).getNextStartedActivity();
        }
        assertTrue(next != null);
    }
}
