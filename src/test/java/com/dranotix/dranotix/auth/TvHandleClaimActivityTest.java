/*
 * Tests the screen where a phone-signed user with no handle saves a birthday and then claims a
 * handle. The phoneUser helper puts the signed-in account into that state. The open helper waits
 * for the screen's first load to end, and the birthday helper picks spinner positions and presses
 * save. Each test then checks the screen, the latest toast and the store's user record. The
 * success test also checks that MainActivity is started.
 */
package com.dranotix.dranotix.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.dranotix.dranotix.MainActivity;
import com.dranotix.meetup.R;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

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
public class TvHandleClaimActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    /** Signed in by phone, no handle and no birthday yet: the state the phone sign-in leaves. */
    private Store.User phoneUser() {
        // Signs in under a throwaway handle, then, under the store lock, clears the handle and
        // sets a phone so the account looks phone-only.
        Store.User u = backend.signIn("tmp");
        synchronized (backend.store()) {
            u.handle = null;
            u.phone = "0712345678";
        }
        return u;
    }

    /** The intent the sign-in's "/tv-handle" route (DeepLinkRouter.routeDeepLink) sends, once loaded. */
    private TvHandleClaimActivity open() throws Exception {
        TvHandleClaimActivity a = Robolectric.buildActivity(TvHandleClaimActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TvHandleClaimActivity.class)).setup().get();
        // The loading view going GONE marks the end of the initial load, so tests never touch the
        // form before it is ready.
        backend.await(() -> a.findViewById(R.id.claimLoading).getVisibility() == View.GONE);
        return a;
    }

    /**
     * Picks day position 5, month position 6 and year position yearsAgo + 1. The success test
     * shows what these mean: yearsAgo 30 gives year position 31, saved as (current year −
     * 30)-06-05.
     */
    private static void birthday(TvHandleClaimActivity a, int yearsAgo) {
        ((Spinner) a.findViewById(R.id.claimDay)).setSelection(5);
        ((Spinner) a.findViewById(R.id.claimMonth)).setSelection(6);
        ((Spinner) a.findViewById(R.id.claimYear)).setSelection(yearsAgo + 1);
        // Pressing save sends the chosen date to the server.
        a.findViewById(R.id.claimSaveBirthday).performClick();
    }

    /** The birthday is saved, then the handle is checked, claimed, and the main screen opens. */
    @Test
    public void savesBirthdayAndClaimsHandle() throws Exception {
        Store.User u = phoneUser();
        TvHandleClaimActivity a = open();
        // The birthday section starts visible because the user has no birthday yet.
        assertEquals(View.VISIBLE, a.findViewById(R.id.claimBirthdaySection).getVisibility());
        birthday(a, 30);
        // The section hiding is the sign that the server accepted the birthday.
        backend.await(() -> a.findViewById(R.id.claimBirthdaySection).getVisibility() == View.GONE);
        assertEquals("Birthday saved.", ShadowToast.getTextOfLatestToast());

        ((EditText) a.findViewById(R.id.claimHandleInput)).setText("zawadi");
        // Advances the main looper clock 500 ms so any delayed work queued by the text change runs
        // before the status is awaited.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        backend.await(() -> "@zawadi is available.".equals(((TextView) a.findViewById(R.id.claimHandleStatus)).getText().toString()));
        a.findViewById(R.id.claimButton).performClick();
        // A one-element array lets the lambda keep the intent it finds, since lambdas can only
        // capture effectively final locals.
        Intent[] next = new Intent[1];
        backend.await(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        synchronized (backend.store()) {
            assertEquals("zawadi", u.handle);
            // Computed from the clock at run time, matching what position yearsAgo + 1 chose.
            assertEquals((Calendar.getInstance().get(Calendar.YEAR) - 30) + "-06-05", u.birthday);
        }
    }

    /** A birthday under 13 gets the server's answer and stays unsaved. */
    @Test
    public void tooYoungBirthdayIsRefused() throws Exception {
        Store.User u = phoneUser();
        TvHandleClaimActivity a = open();
        // Five years ago gives year position 6, which is under the age limit.
        birthday(a, 5);
        // The save button being enabled again is taken as the request having finished.
        backend.await(() -> a.findViewById(R.id.claimSaveBirthday).isEnabled());
        assertEquals("You must be 13 or older", ShadowToast.getTextOfLatestToast());
        synchronized (backend.store()) {
            // A null birthday shows the refused date was never stored.
            assertNull(u.birthday);
        }
    }
}
