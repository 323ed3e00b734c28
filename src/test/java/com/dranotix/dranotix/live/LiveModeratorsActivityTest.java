/*
 * Checks the moderator screen's round trip against BackendRule's server: wanjiru signs in first,
 * then the host amani opens LiveModeratorsActivity, adds @wanjiru and removes that row. Each step
 * waits until the list or the status text shows the server's answer.
 */
package com.dranotix.dranotix.live;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class LiveModeratorsActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    /** The host adds a moderator by handle (the intent GoLiveAction sends), then removes them. */
    @Test
    public void addsAndRemovesModerator() throws Exception {
        backend.signIn("wanjiru");
        backend.signIn("amani");
        LiveModeratorsActivity a = Robolectric.buildActivity(LiveModeratorsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LiveModeratorsActivity.class)).setup().get();
        backend.await(() -> a.statusView.getText().toString().startsWith("No moderators yet."));
        // The add button is taken as the second child of the input's parent row.
        a.handleInput.setText("@wanjiru");
        ((ViewGroup) a.handleInput.getParent()).getChildAt(1).performClick();
        backend.await(() -> a.listLayout.getChildCount() == 1);
        ViewGroup row = (ViewGroup) a.listLayout.getChildAt(0);
        assertEquals("@wanjiru", ((TextView) row.getChildAt(0)).getText().toString());

        // A moderator row's second child is its remove control; the empty status must come back
        // once the row is gone.
        row.getChildAt(1).performClick();
        backend.await(() -> a.listLayout.getChildCount() == 0 && a.statusView.getText().toString().startsWith("No moderators yet."));
    }
}
