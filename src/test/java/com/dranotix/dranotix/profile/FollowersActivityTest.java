/*
 * Tests the followers screen. It is opened from the owner's profile with following set to false, a
 * follower is removed after confirmation, and the following tab is switched to. It also pages
 * through 25 followers and searches with no match. Every check first waits on the adapter's item
 * count or the loading field, which change as server replies arrive. The RecyclerView is laid out
 * by hand so that rows exist to read and click.
 */
package com.dranotix.dranotix.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranotix.meetup.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import server.BackendRule;
import server.Seed;
import server.Store;
import unnamed.ProfileIntents;

@RunWith(RobolectricTestRunner.class)
public class FollowersActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    /** The owner opens their followers from their profile and removes one. */
    @Test
    public void ownerRemovesFollower() throws Exception {
        Seed.seed(backend.store());
        Store.User amani = backend.signIn("amani");
        Store.User baraka = backend.store().userByHandle("baraka");
        Intent profile = ProfileIntents.create(RuntimeEnvironment.getApplication(), "amani");
        ProfileActivity p = Robolectric.buildActivity(ProfileActivity.class, profile).setup().get();
        // isOwner is awaited so the profile has loaded as amani's own before her follower count is
        // clicked.
        backend.await(() -> p.isOwner);
        ((View) p.findViewById(R.id.profileFollowerCount).getParent()).performClick();
        Intent list = shadowOf(p).getNextStartedActivity();
        // The default of true makes this fail when the extra is missing, so the profile must ask
        // for followers explicitly.
        assertFalse(list.getBooleanExtra("following", true));

        FollowersActivity a = Robolectric.buildActivity(FollowersActivity.class, list).setup().get();
        backend.await(() -> a.adapter.getItemCount() == 1);
        RecyclerView rows = a.findViewById(R.id.followersList);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        View row = rows.getChildAt(0);
        assertEquals("Baraka", ((TextView) row.findViewById(R.id.personRowName)).getText().toString());
        row.findViewById(R.id.personRowAction).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        backend.await(() -> a.adapter.getItemCount() == 0);
        synchronized (backend.store()) {
            // A follow is stored on the follower's record, so the removal shows up as amani's id
            // leaving baraka's following set.
            assertFalse(baraka.following.contains(amani.id));
        }
        assertEquals("No followers yet.", ((TextView) a.findViewById(R.id.followersEmpty)).getText().toString());

        // The other tab lists whom amani follows: nobody.
        a.findViewById(R.id.followersTabFollowing).performClick();
        // The tab switch must send a following request, and loading must end before the empty text
        // is read.
        backend.await(() -> backend.called("GET /meetup/following") && !a.loading);
        assertEquals("You're not following anyone.", ((TextView) a.findViewById(R.id.followersEmpty)).getText().toString());
    }

    /** Scrolled to its end, the followers list adds the next page below the first. */
    @Test
    public void scrollingLoadsNextPage() throws Exception {
        Store.User amani = backend.signIn("amani");
        // Each signIn makes that fan the current user, which is why amani signs in again after the
        // loop. With 25 fans, the first page shows 20 and a second page must add the other 5.
        for (int i = 0; i < 25; i++) {
            Store.User fan = backend.signIn("fan" + i);
            synchronized (backend.store()) {
                fan.following.add(amani.id);
            }
        }
        backend.signIn("amani");
        Intent list = new Intent(RuntimeEnvironment.getApplication(), FollowersActivity.class).putExtra("following", false);
        FollowersActivity a = Robolectric.buildActivity(FollowersActivity.class, list).setup().get();
        backend.await(() -> a.adapter.getItemCount() == 20);
        RecyclerView rows = a.findViewById(R.id.followersList);
        rows.measure(0, 0);
        // A 20000-pixel height lets all 20 first-page rows be created, so even a 10-pixel scroll
        // counts as reaching the last row.
        rows.layout(0, 0, 1000, 20000);
        rows.scrollBy(0, 10);
        backend.await(() -> a.adapter.getItemCount() == 25 && !a.loading);
        // After 20 plus 5 rows, the screen must mark that nothing more is left, and loading must
        // have ended.
        assertTrue(a.reachedEnd);
        // The prefix shows the second page was requested with an empty query and a before value.
        assertTrue(backend.called("GET /meetup/followers?q=&before="));
    }

    /** A search with no match says so. */
    @Test
    public void searchWithoutMatch() throws Exception {
        Seed.seed(backend.store());
        backend.signIn("amani");
        Intent list = new Intent(RuntimeEnvironment.getApplication(), FollowersActivity.class).putExtra("following", false);
        FollowersActivity a = Robolectric.buildActivity(FollowersActivity.class, list).setup().get();
        backend.await(() -> a.adapter.getItemCount() == 1);
        ((EditText) a.findViewById(R.id.followersSearch)).setText("@zed");
        // Waiting for loading to end as well avoids reading the empty text while the search reply
        // is still on its way.
        backend.await(() -> a.adapter.getItemCount() == 0 && !a.loading);
        assertTrue(backend.called("GET /meetup/followers?q=zed"));
        assertEquals("No one matches \"@zed\".", ((TextView) a.findViewById(R.id.followersEmpty)).getText().toString());
    }
}
