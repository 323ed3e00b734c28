/*
 * Tests the status composer. Posting text stores a status for the signed-in user and closes the
 * screen. The text field opens focused with the soft keyboard shown. An empty post is refused with
 * a toast, and no request is sent. open() builds the activity with the same extras the status
 * tab's add button sends.
 */
package com.dranotix.dranotix.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.dranotix.meetup.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.BackendRule;
import server.Store;

@RunWith(RobolectricTestRunner.class)
public class StatusComposerActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    /** The intent the status tab's add button (StatusNavigationAction) sends. */
    private static StatusComposerActivity open() {
        // "retry" is set to false, as the add button sets it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StatusComposerActivity.class).putExtra("retry", false);
        return Robolectric.buildActivity(StatusComposerActivity.class, intent).setup().get();
    }

    /** A text status is posted and the composer closes. */
    @Test
    public void postsTextStatus() throws Exception {
        Store.User alice = backend.signIn("alice");
        StatusComposerActivity a = open();
        ((EditText) a.findViewById(R.id.scStatusText)).setText("Off to the match");
        a.findViewById(R.id.scPostButton).performClick();
        backend.await(a::isFinishing);
        synchronized (backend.store()) {
            // At this point the store holds only the status just posted, so the first value is
            // that one.
            Store.Status st = backend.store().statuses.values().iterator().next();
            assertEquals("Off to the match", st.body);
            assertEquals(alice.id, st.userId);
        }
    }

    /** The composer opens with the keyboard up on the status text (the first commit's DispatchTask2 14). */
    @Test
    public void opensWithKeyboardOnText() throws Exception {
        backend.signIn("alice");
        StatusComposerActivity a = open();
        // Idling the main looper runs any posted focus and keyboard work before the checks.
        ShadowLooper.idleMainLooper();
        assertTrue(a.binding.statusText.hasFocus());
        assertTrue(shadowOf((InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible());
    }

    /** An empty text status is answered here and nothing is sent. */
    @Test
    public void emptyTextIsRefused() throws Exception {
        backend.signIn("alice");
        StatusComposerActivity a = open();
        a.findViewById(R.id.scPostButton).performClick();
        assertEquals("Write something first", ShadowToast.getTextOfLatestToast());
        // No post request is recorded, which shows the refusal happened on the device.
        assertFalse(backend.called("POST /meetup/status"));
    }
}
