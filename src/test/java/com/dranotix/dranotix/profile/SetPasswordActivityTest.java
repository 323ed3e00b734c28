/*
 * Robolectric tests of the password screen reached from the profile editor, run against a
 * BackendRule backend that signs a user in and records the requests it serves. The helper open
 * builds the editor, waits for it to be ready, clicks its password button and builds the password
 * screen from the intent that click started, so each test signs in before calling it. One test
 * checks the saved password in the store and that the screen finishes; the other checks the inline
 * mismatch message and that no password request was recorded.
 */
package com.dranotix.dranotix.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dranotix.meetup.R;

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
import unnamed.ProfileEditIntents;

@RunWith(RobolectricTestRunner.class)
public class SetPasswordActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    /** The password screen as the profile editor's password button opens it. */
    private SetPasswordActivity open() throws Exception {
        ProfileEditActivity edit = Robolectric.buildActivity(ProfileEditActivity.class,
                ProfileEditIntents.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        // Waits until the editor's save button becomes enabled before clicking, so the password
        // button is pressed only once the editor reports it is ready.
        backend.await(() -> edit.findViewById(R.id.saveButton).isEnabled());
        edit.binding.passwordButton.performClick();
        // Under Robolectric the click does not launch the next screen; the shadow only records the
        // intent, which is then used to build SetPasswordActivity by hand with the extras the
        // editor put on it.
        Intent intent = shadowOf(edit).getNextStartedActivity();
        return Robolectric.buildActivity(SetPasswordActivity.class, intent).setup().get();
    }

    /** The password typed twice is saved on the server and the screen closes. */
    @Test
    public void savesPassword() throws Exception {
        Store.User alice = backend.signIn("alice");
        SetPasswordActivity a = open();
        ((EditText) a.findViewById(R.id.pwPassword)).setText("secret12");
        ((EditText) a.findViewById(R.id.pwConfirm)).setText("secret12");
        a.findViewById(R.id.pwSave).performClick();
        // The toast is taken as the sign that the server has answered; only after it is the clock
        // advanced.
        backend.await(() -> "Password saved.".equals(ShadowToast.getTextOfLatestToast()));
        // Advances the main looper by 450 ms so any work posted with a delay up to that long, such
        // as closing the screen, runs before isFinishing is checked.
        ShadowLooper.idleMainLooper(450, TimeUnit.MILLISECONDS);
        assertTrue(a.isFinishing());
        // Reads the user's field while holding the store's monitor, as every store access in these
        // tests does, so the write made while serving the request is visible to this thread.
        synchronized (backend.store()) {
            assertEquals("secret12", alice.password);
        }
    }

    /** Two passwords that differ are answered here and nothing is sent. */
    @Test
    public void mismatchIsRefused() throws Exception {
        backend.signIn("alice");
        SetPasswordActivity a = open();
        ((EditText) a.findViewById(R.id.pwPassword)).setText("secret12");
        ((EditText) a.findViewById(R.id.pwConfirm)).setText("secret13");
        a.findViewById(R.id.pwSave).performClick();
        assertEquals("The two passwords don't match.", ((TextView) a.findViewById(R.id.pwError)).getText().toString());
        // No await here: the mismatch is shown on the click itself, so checking at once that the
        // password endpoint was never called is meaningful.
        assertFalse(backend.called("POST /tv-handle/password"));
    }
}
