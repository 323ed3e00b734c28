/*
 * Checks the blocked list as Settings opens it. A block on baraka, placed directly in the store,
 * must show as one row. Confirming the dialog from that row's action must then empty both the
 * screen's list and alice's block set, and show the empty view.
 */
package com.dranotix.dranotix.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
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

@RunWith(RobolectricTestRunner.class)
public class BlockedHandlesActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    /** Settings → Blocked: the blocked person is listed, unblocked after the question, and the list empties. */
    @Test
    public void listsAndUnblocks() throws Exception {
        Seed.seed(backend.store());
        Store.User alice = backend.signIn("alice");
        synchronized (backend.store()) {
            // Blocks are kept as user ids, so the seeded baraka record supplies the id.
            alice.blocked.add(backend.store().userByHandle("baraka").id);
        }
        SettingsActivity s = Robolectric.buildActivity(SettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class)).setup().get();
        s.binding.blockedRow.performClick();
        // The activity is built from the intent Settings started, so it receives exactly the
        // extras the blocked row attaches.
        BlockedHandlesActivity a = Robolectric.buildActivity(BlockedHandlesActivity.class,
                shadowOf(s).getNextStartedActivity()).setup().get();
        backend.await(() -> a.adapter.getItemCount() == 1);
        RecyclerView rows = a.findViewById(R.id.bhList);
        // Zero measure specs mean unspecified size. The explicit 1000 by 2000 layout that follows
        // is what makes the RecyclerView create row views that can be read.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        View row = rows.getChildAt(0);
        assertEquals("Baraka", ((TextView) row.findViewById(R.id.personRowName)).getText().toString());
        row.findViewById(R.id.personRowAction).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The action only asks first; unblocking happens on the positive button.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        backend.await(() -> a.adapter.getItemCount() == 0);
        // The server-side set is read under the store lock, after the adapter count has already
        // dropped to zero.
        synchronized (backend.store()) {
            assertTrue(alice.blocked.isEmpty());
        }
        assertEquals(View.VISIBLE, a.findViewById(R.id.bhEmpty).getVisibility());
    }
}
