/*
 * A Robolectric test of the promote sheet on the my-ads screen. The test waits until the screen
 * shows its load error, then calls onLoaded directly with one active listing and two plan options
 * in place of what the screen would have fetched. It then opens the sheet, finds it by its
 * fragment tag, picks a plan row, fills the phone field and presses Pay, checking that the promote
 * request names the listing's slug.
 */
package com.dranotix.dranotix.sella;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import server.BackendRule;
import unnamed.MyAdsState;
import unnamed.MyListing;
import unnamed.PlanOption;
import unnamed.SellaListing;

@RunWith(RobolectricTestRunner.class)
public class SellaMyAdsActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    /**
     * Promote: the sheet's plan rows pick a plan (ClickHandler kind 1 redraws them) and Pay asks
     * for the chosen one. My ads' own fetch stops at a hidden key (README), so the screen is handed
     * the list that fetch would give.
     */
    @Test
    public void promoteSheetPicksPlanAndPays() throws Exception {
        backend.signIn("wanjiru");
        SellaMyAdsActivity a = Robolectric.buildActivity(SellaMyAdsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SellaMyAdsActivity.class)).setup().get();
        // Waiting for the load error first means the failed fetch has already been handled, so its
        // result cannot replace the state passed to onLoaded below.
        backend.await(() -> SellaDetailActivityTest.shows(a.getBody(), "Couldn't load your ads"));
        SellaListing item = new SellaListing(1, "lamp-1", "Brass lamp", 2500L, "KSh 2,500", null, null, "home", null,
                null, null, 1, false, false, null, null, false, false, null, null, null);
        // Two plans are offered; the second, Featured at 100 for 3 days, is the one picked below.
        a.onLoaded(new MyAdsState(Arrays.asList(new MyListing(item, "active", false, false, 3)),
                Arrays.asList(new PlanOption(200, 7, "sp7", "Sponsored", "sponsored"),
                        new PlanOption(100, 3, "ft3", "Featured", "featured")), true));
        SellaDetailActivityTest.find(a.getBody(), "Promote").performClick();
        ShadowLooper.idleMainLooper();
        Fragment sheet = a.getSupportFragmentManager().findFragmentByTag("sella_sheet");
        // Plan labels carry a marker, ○ when not picked and ● once picked, so finding the ● label
        // after the click shows the rows were redrawn with this plan chosen.
        SellaDetailActivityTest.find(sheet.requireView(), "○ Featured — KSh 100 for 3 days").performClick();
        assertNotNull(SellaDetailActivityTest.find(sheet.requireView(), "● Featured — KSh 100 for 3 days"));
        ArrayList<View> inputs = new ArrayList<>();
        sheet.requireView().addFocusables(inputs, View.FOCUS_DOWN);
        for (View v : inputs) if (v instanceof EditText) ((EditText) v).setText("0712 345 678");
        SellaDetailActivityTest.find(sheet.requireView(), "Pay").performClick();
        // The request path carries the slug lamp-1 from the listing given to onLoaded.
        backend.await(() -> backend.called("POST /api/sella/listing/lamp-1/promote"));
    }
}
