/*
 * Tests the account-delete screen opened through Settings' delete row. The first test types the
 * signed-in handle and confirms the dialog, then expects the server record to be gone and
 * MainActivity to start. The second types another handle and expects the button to stay off with
 * no dialog.
 */
package com.dranotix.dranotix.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.dranotix.dranotix.MainActivity;
import com.dranotix.meetup.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import server.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class DeleteAccountActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    /** The delete screen as Settings' delete row opens it, once the account's handle is loaded. */
    private DeleteAccountActivity open() throws Exception {
        SettingsActivity s = Robolectric.buildActivity(SettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class)).setup().get();
        s.binding.deleteRow.performClick();
        DeleteAccountActivity a = Robolectric.buildActivity(DeleteAccountActivity.class,
                shadowOf(s).getNextStartedActivity()).setup().get();
        // Returns only once accountHandle has been set, so both tests type against a loaded handle
        // rather than racing the load.
        backend.await(() -> a.accountHandle != null);
        return a;
    }

    /** Typing the handle and confirming deletes the account and starts the app afresh. */
    @Test
    public void deletesAfterHandleAndConfirm() throws Exception {
        backend.signIn("alice");
        DeleteAccountActivity a = open();
        ((EditText) a.findViewById(R.id.daConfirmInput)).setText("@alice");
        a.findViewById(R.id.daDeleteButton).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Finishing is the signal that the delete is complete. The store check and the
        // started-activity check rely on having waited for it.
        backend.await(a::isFinishing);
        synchronized (backend.store()) {
            assertNull(backend.store().userByHandle("alice"));
        }
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Another handle keeps the delete button off. */
    @Test
    public void wrongHandleKeepsButtonOff() throws Exception {
        backend.signIn("alice");
        DeleteAccountActivity a = open();
        ((EditText) a.findViewById(R.id.daConfirmInput)).setText("bob");
        // performClick runs the click listener even on a disabled view. So the null dialog below
        // shows the screen's own handler also refuses a wrong handle, not just the disabled state.
        assertFalse(a.findViewById(R.id.daDeleteButton).isEnabled());
        a.findViewById(R.id.daDeleteButton).performClick();
        assertTrue(ShadowAlertDialog.getLatestDialog() == null);
    }
}
