/*
 * Tests the find-people screen with Robolectric against a test backend. A fake contacts provider
 * stands in for the address book. Each activity is built with the contacts permission granted, and
 * the tests wait on the activity's own loading fields before reading its list. Rows are found by
 * laying the list out at a fixed size and matching the view tagged title. The second test reopens
 * the screen after making the cached people rows look stale, so the server match runs again and
 * the invite labels must be rebuilt from stored data.
 */
package com.dranotix.dranotix.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

import com.dranotix.dranotix.chat.ChatThreadActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.CachedEntries;
import unnamed.ChatCache;

import server.BackendRule;
import server.Seed;
import server.Store;

@RunWith(RobolectricTestRunner.class)
public class FindPeopleActivityTest {
    /**
     * Each test uses this rule's store, signed-in user and request log; changes to the store are
     * made under the store's lock.
     */
    @Rule public BackendRule backend = new BackendRule();

    /** The phone's address book: Amani (a member by her number) and Juma (not on the app). */
    public static final class Contacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the URI, selection and order and returns the same two rows for every query. The
         * caller's projection must have exactly three columns, which receive the id, name and
         * number in that order; otherwise addRow throws.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(projection);
            c.addRow(new Object[] {"1", "Amani K", "0712 000 001"});
            c.addRow(new Object[] {"2", "Juma", "+254 722 000 002"});
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** The list row whose title is title, once the list is laid out; null when none. */
    private static View rowIn(FindPeopleActivity a, String title) {
        // A list that was never attached to a window has no size, so it is measured 1080 wide and
        // at most 4000 tall, then laid out, before any children are read.
        a.list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        a.list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < a.list.getChildCount(); i++) {
            View r = a.list.getChildAt(i);
            View t = r.findViewWithTag("title");
            // Rows without a TextView tagged title are skipped, and the first exact text match is
            // returned.
            if (t instanceof TextView && title.equals(((TextView) t).getText().toString())) return r;
        }
        return null;
    }

    /** Contacts are matched on the server by number hash; a search narrows them; Chat opens a thread. */
    @Test
    public void matchesContactsSearchesAndChats() throws Exception {
        Seed.seed(backend.store());
        // The lock is taken because the backend also reads the store while serving the app's
        // requests.
        synchronized (backend.store()) {
            // The contact lists Amani as 0712 000 001 while her account holds +254712000001, so
            // the match below succeeds only if those two forms count as one number.
            backend.store().userByHandle("amani").phone = "+254712000001";
        }
        backend.signIn("alice");
        // The provider is registered and the permission granted before the activity is built, so
        // setup can already read the address book.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        FindPeopleActivity a = Robolectric.buildActivity(FindPeopleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FindPeopleActivity.class)).setup().get();
        // Waiting on both fields means the list is read only after a match has filled
        // usersByPhone, not merely after the load flag is set.
        backend.await(() -> a.contactsLoaded && !a.usersByPhone.isEmpty());
        assertTrue(backend.called("POST /meetup/contacts/match"));

        // The search keeps the leading @. Juma has no account and must drop out, and Amani's
        // subtitle shows her handle.
        a.searchField.setText("@amani");
        assertTrue(rowIn(a, "Juma") == null);
        View amani = rowIn(a, "Amani K");
        assertEquals("@amani", ((TextView) amani.findViewWithTag("sub")).getText().toString());
        amani.findViewWithTag("action").performClick();
        // A one-slot array lets the lambda keep the intent. getNextStartedActivity removes the
        // intent it returns, so it must be stored on the poll that finds it.
        Intent[] chat = new Intent[1];
        backend.await(() -> (chat[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(ChatThreadActivity.class.getName(), chat[0].getComponent().getClassName());
    }

    /**
     * Invite texts a contact (TaskRunner 11): SwitchingConsumer 10 keeps it in the stored contact_meta
     * record and ContactRunnable 20 sends it to the server, so two invites still read "Invited" when
     * the screen is opened again after that record has aged (five minutes) and the match is asked anew.
     */
    @Test
    public void invitesAreKeptAndReadInvitedWhenReopened() throws Exception {
        // Nothing is seeded here, and alice's record is kept so her invited set can be compared
        // later.
        Store.User alice = backend.signIn("alice");
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FindPeopleActivity.class);
        FindPeopleActivity a = Robolectric.buildActivity(FindPeopleActivity.class, open).setup().get();
        // The wait is for Juma's row in particular, because the invites need its action button.
        backend.await(() -> a.contactsLoaded && rowIn(a, "Juma") != null);
        String[] meta = new String[1];
        for (String name : new String[] {"Juma", "Amani K"}) {
            rowIn(a, name).findViewWithTag("action").performClick();
            // The sendto intent is taken here, so the next click's intent is the next one read.
            assertEquals(Intent.ACTION_SENDTO, shadowOf(a).getNextStartedActivity().getAction());
            backend.await(() -> {
                // Each poll starts a new async read of the cached contact_meta entries. It passes
                // only when every selected number appears in the latest text; null means no read
                // has finished yet.
                ChatCache.fetchMessagesAsync(a, "contact_meta", v -> meta[0] = String.valueOf(((CachedEntries) v).entries));
                for (Object hash : a.selectedNumbers) if (meta[0] == null || !meta[0].contains((String) hash)) return false;
                return true;
            });
        }
        // Copying into a set makes the equality check ignore order. A size of two shows that the
        // two clicks selected two different numbers.
        Set<Object> invited = new HashSet<>(a.selectedNumbers);
        assertEquals(2, invited.size());
        backend.await(() -> {
            synchronized (backend.store()) {
                return alice.invited.equals(invited);
            }
        });
        a.finish();

        // Zeroing fetchedAt on every cached people row makes them all look expired, so the next
        // screen has to ask the server again.
        ChatCache.writableDb(a).execSQL("UPDATE people SET fetchedAt = ?", new Object[] {0L});
        FindPeopleActivity b = Robolectric.buildActivity(FindPeopleActivity.class, open).setup().get();
        // A second match request in the log shows the cache was not reused. Waiting until loading
        // ends makes sure the labels checked below are final.
        backend.await(() -> backend.server.requests().stream().filter(r -> r.startsWith("POST /meetup/contacts/match")).count() == 2
                && b.contactsLoaded && !b.contactsLoading);
        for (String name : new String[] {"Juma", "Amani K"}) {
            // The name is the assertion message, so a failure shows which row lost its Invited
            // label.
            assertEquals(name, "Invited", ((TextView) rowIn(b, name).findViewWithTag("action")).getText().toString());
        }
        b.finish();
    }
}
