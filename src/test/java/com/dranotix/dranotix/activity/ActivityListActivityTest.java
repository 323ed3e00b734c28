/*
 * Checks that a launch intent carrying the url extra "/meetup/activity" makes MainActivity start
 * ActivityListActivity, and that the list then shows a post another user liked. The test writes
 * the seed data straight into the backend's store, opens MainActivity and captures the intent it
 * starts. It then builds the list activity from that intent and waits until the post's text is on
 * screen. Finally it checks that the list's empty view is gone.
 */
package com.dranotix.dranotix.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dranotix.dranotix.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendRule;
import server.Store;

@RunWith(RobolectricTestRunner.class)
public class ActivityListActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    /** The activity path opens the list; it shows who liked the user's post. */
    @Test
    public void activityPathShowsLikesFromBackend() throws Exception {
        Store.User alice = backend.signIn("alice");
        Store store = backend.store();
        // The seed is written while holding the store's own lock, as every store access in these
        // tests is.
        synchronized (store) {
            Store.User bob = store.createUser("bob", "Bob");
            Store.Post post = store.addPost(alice.id, "text", "Saturday meetup");
            post.likes.add(bob.id);
            // Besides the like on the post, an event of kind "like" from bob to alice naming the
            // post is recorded.
            store.addEvent(alice.id, bob.id, "like", post.id, null);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("url", "/meetup/activity")).setup().get();
        // Robolectric only records activities a screen starts; it never launches them, so the
        // routed intent is read back here.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityListActivity.class.getName(), started.getComponent().getClassName());
        // The list is built from the exact intent MainActivity sent, so any extras it carries
        // reach the list too.
        ActivityListActivity a = Robolectric.buildActivity(ActivityListActivity.class, started).setup().get();
        backend.await(() -> shows(a.recycler, "Saturday meetup"));
        assertEquals(View.GONE, a.emptyView.getVisibility());
    }

    /**
     * Depth-first search for a shown TextView whose text contains the given string. A view that is
     * not shown ends its branch, so text in a hidden or gone subtree never counts. Example: a
     * shown recycler whose item holds a TextView reading "Saturday meetup" returns true.
     */
    private static boolean shows(View view, String text) {
        if (view == null || !view.isShown()) return false;
        if (view instanceof TextView && String.valueOf(((TextView) view).getText()).contains(text)) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are searched in order and the first match stops the search.
            for (int i = 0; i < group.getChildCount(); i++) if (shows(group.getChildAt(i), text)) return true;
        }
        return false;
    }
}
