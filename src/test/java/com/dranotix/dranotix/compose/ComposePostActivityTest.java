package com.dranotix.dranotix.compose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dranotix.meetup.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendRule;
import server.Store;

@RunWith(RobolectricTestRunner.class)
public class ComposePostActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    /** Opened the way the browse tab opens it. */
    private ComposePostActivity open() {
        return Robolectric.buildActivity(ComposePostActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ComposePostActivity.class)).setup().get();
    }

    private static Store.Post last(Store store) {
        Store.Post p = null;
        for (Store.Post q : store.posts.values()) p = q;
        return p;
    }

    private static String error(ComposePostActivity a) {
        TextView error = a.findViewById(R.id.error_text);
        return error.getVisibility() == View.VISIBLE ? error.getText().toString() : null;
    }

    /** A text post is sent, the screen closes and the main screen is told to show My Posts. */
    @Test
    public void postsText() throws Exception {
        backend.signIn("alice");
        ComposePostActivity.justPosted = false;
        ComposePostActivity a = open();
        a.binding.searchField.setText("  Hello meetup  ");
        a.findViewById(R.id.post_button).performClick();
        backend.await(a::isFinishing);
        assertTrue(ComposePostActivity.justPosted);
        synchronized (backend.store()) {
            Store.Post p = last(backend.store());
            assertEquals("Hello meetup", p.body);
        }
    }

    /** One letter is too short; nothing is sent. */
    @Test
    public void refusesTooShortText() {
        backend.signIn("alice");
        ComposePostActivity a = open();
        a.binding.searchField.setText(" a ");
        a.findViewById(R.id.post_button).performClick();
        assertEquals("Write something, choose a photo or video, or start a poll first.", error(a));
        assertFalse(a.isPosting);
    }

    /** Options that differ only in case are refused; distinct ones post a poll. */
    @Test
    public void pollNeedsDistinctOptions() throws Exception {
        backend.signIn("alice");
        ComposePostActivity a = open();
        ((TextView) a.binding.inputField).setText("Lunch?");
        a.pollOptions.get(0).input.setText("Pizza");
        a.pollOptions.get(1).input.setText("pizza");
        a.findViewById(R.id.post_button).performClick();
        assertEquals("Poll options must all be different.", error(a));

        a.pollOptions.get(1).input.setText("Sushi");
        a.findViewById(R.id.post_button).performClick();
        backend.await(a::isFinishing);
        synchronized (backend.store()) {
            Store.Post p = last(backend.store());
            assertEquals("Lunch?", p.body);
            assertEquals(2, p.pollOptions.size());
        }
    }
}
