/*
 * Checks the profile editor against a local backend. It covers saving fields, a refused birthday,
 * date correction, the password link, photo upload and positioning, the bottom bar and the
 * signed-out case. open() waits until the monetization section shows or the screen finishes, so
 * the same helper serves both signed-in and signed-out tests. Sliders are moved through the
 * accessibility set-progress action, and stored values are read under the store's lock.
 */
package com.dranotix.dranotix.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.dranotix.meetup.R;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import server.BackendRule;
import server.Store;
import unnamed.NavTab;
import unnamed.ProfileEditIntents;

@RunWith(RobolectricTestRunner.class)
public class ProfileEditActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    private ProfileEditActivity open() throws Exception {
        Intent intent = ProfileEditIntents.createIntent(RuntimeEnvironment.getApplication());
        ProfileEditActivity a = Robolectric.buildActivity(ProfileEditActivity.class, intent).setup().get();
        // The monetization section becomes visible once the editor has loaded. A signed-out editor
        // finishes instead, which also ends the wait.
        backend.await(() -> a.findViewById(R.id.editMonetization).getVisibility() == View.VISIBLE || a.isFinishing());
        return a;
    }

    /** Moves a slider as its user does (the accessibility action a drag ends in). */
    private static void move(SeekBar bar, int progress) {
        Bundle args = new Bundle();
        // The set-progress action takes its target as a float argument, so the int progress is
        // widened.
        args.putFloat(AccessibilityNodeInfo.ACTION_ARGUMENT_PROGRESS_VALUE, progress);
        // performAccessibilityAction returns false when the action is not handled, and the
        // assertion turns that into a failure.
        assertTrue(bar.performAccessibilityAction(android.R.id.accessibilityActionSetProgress, args));
    }

    /** The fields are saved together and the server keeps them. */
    @Test
    public void savesFields() throws Exception {
        Store.User alice = backend.signIn("alice");
        ProfileEditActivity a = open();
        ((EditText) a.findViewById(R.id.bioInput)).setText("Sings on Fridays");
        ((EditText) a.findViewById(R.id.instagramInput)).setText("alice.sings");
        ((Spinner) a.findViewById(R.id.daySpinner)).setSelection(5);
        ((Spinner) a.findViewById(R.id.monthSpinner)).setSelection(6);
        ((Spinner) a.findViewById(R.id.yearSpinner)).setSelection(Calendar.getInstance().get(Calendar.YEAR) - 1990 + 1);
        ((Spinner) a.findViewById(R.id.genderSpinner)).setSelection(1);
        ((Spinner) a.findViewById(R.id.countySpinner)).setSelection(2);
        a.findViewById(R.id.saveButton).performClick();
        backend.await(() -> "Profile saved.".equals(ShadowToast.getTextOfLatestToast()));
        // Saving keeps the editor open.
        assertFalse(a.isFinishing());
        synchronized (backend.store()) {
            assertEquals("Sings on Fridays", alice.bio);
            assertEquals("1990-06-05", alice.birthday);
            assertEquals("female", alice.settings.get("gender"));
            // Gender position 1 is stored as female, and county position 2 is stored as county id
            // 2, a Long.
            assertEquals(2L, alice.settings.get("countyId"));
        }
    }

    /** A refused save (a birthday with a part missing) shows the server's reason under the button. */
    @Test
    public void partialBirthdayIsRefused() throws Exception {
        backend.signIn("alice");
        ProfileEditActivity a = open();
        ((Spinner) a.findViewById(R.id.daySpinner)).setSelection(5);
        a.findViewById(R.id.saveButton).performClick();
        TextView error = a.findViewById(R.id.saveErrorText);
        backend.await(() -> error.getVisibility() == View.VISIBLE);
        // The server's reason is shown in the text under the save button.
        assertEquals("Enter a real date of birth.", error.getText().toString());
    }

    /** 31 February can't stay chosen; the password button opens the password screen. */
    @Test
    public void birthdayStaysRealAndPasswordOpens() throws Exception {
        backend.signIn("alice");
        ProfileEditActivity a = open();
        Spinner day = a.findViewById(R.id.daySpinner);
        day.setSelection(31);
        ((Spinner) a.findViewById(R.id.yearSpinner)).setSelection(Calendar.getInstance().get(Calendar.YEAR) - 2001 + 1);
        ((Spinner) a.findViewById(R.id.monthSpinner)).setSelection(2);
        // With year 2001, which is not a leap year, and February chosen, day 31 is pulled back to
        // 28.
        backend.await(() -> day.getSelectedItemPosition() == 28);

        TextView password = a.findViewById(R.id.editPassword);
        assertEquals("Set a password", password.getText().toString());
        password.performClick();
        assertEquals(SetPasswordActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /** A picked photo is uploaded, then placed and its position saved. */
    @Test
    public void picksAndPlacesPhoto() throws Exception {
        Store.User alice = backend.signIn("alice");
        ProfileEditActivity a = open();
        // The position editor stays hidden until there is a photo to place.
        assertEquals(View.GONE, a.findViewById(R.id.positionSection).getVisibility());
        a.findViewById(R.id.changePhotoButton).performClick();
        // Menu item 2 starts a picker for result, which the test answers with a file URI.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(2, 0);
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertNotNull(pick);
        File png = File.createTempFile("photo", ".png");
        // A few bytes written into a .png temp file serve as the picked image.
        Files.write(png.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // The section shows once the upload has completed and avatarUrl is set in the store.
        backend.await(() -> a.findViewById(R.id.positionSection).getVisibility() == View.VISIBLE);
        synchronized (backend.store()) {
            assertNotNull(alice.avatarUrl);
        }

        move(a.findViewById(R.id.positionX), 30);
        move(a.findViewById(R.id.positionZoom), 50);
        a.findViewById(R.id.savePositionButton).performClick();
        backend.await(() -> "Photo position saved.".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (backend.store()) {
            // X was moved to 30 while Y stays at 50, giving 30% 50%; zoom progress 50 is stored as
            // 1.5.
            assertEquals("30% 50%", alice.photoPos);
            assertEquals(1.5, (Double) alice.settings.get("photoZoom"), 0.001);
        }
    }

    /**
     * Once a position is saved, a tap on the photo opens the position editor again; Reset centres
     * the photo and its sliders, so moving one slider keeps the others reset.
     */
    @Test
    public void photoReopensPositionEditorAndResets() throws Exception {
        Store.User alice = backend.signIn("alice");
        synchronized (backend.store()) {
            // Gives alice a stored photo and a saved position before the editor opens.
            alice.avatarUrl = backend.store().saveMedia("image/png", new byte[] {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
            alice.photoPos = "30% 40%";
        }
        ProfileEditActivity a = open();
        View editor = a.findViewById(R.id.positionSection);
        // Saving first closes the editor, so the photo tap below has to reopen it.
        a.findViewById(R.id.savePositionButton).performClick();
        backend.await(() -> editor.getVisibility() == View.GONE);
        a.findViewById(R.id.photoPreview).performClick();
        assertEquals(View.VISIBLE, editor.getVisibility());
        move(a.findViewById(R.id.positionZoom), 100);
        // After zoom 100, Reset brings the saved 30% 40% position and the zoom back to the centre
        // values.
        a.findViewById(R.id.positionResetButton).performClick();
        move(a.findViewById(R.id.positionX), 20);
        a.findViewById(R.id.savePositionButton).performClick();
        backend.await(() -> {
            synchronized (backend.store()) {
                // Only X was moved after the reset, so Y stays at 50 and zoom stays at 1.0.
                return "20% 50%".equals(alice.photoPos);
            }
        });
        synchronized (backend.store()) {
            assertEquals(1.0, (Double) alice.settings.get("photoZoom"), 0.001);
        }
    }

    /** A tab in the editor's bottom bar closes it; the main screen shows that tab when it comes back. */
    @Test
    public void barTabOpensItOnTheMainScreen() throws Exception {
        backend.signIn("alice");
        ProfileEditActivity a = open();
        // navChats closes the editor, and the chat tab is expected on the main screen.
        a.findViewById(R.id.navChats).performClick();
        assertTrue(a.isFinishing());
        ProfileActivityTest.assertMainScreenShows(NavTab.NATIVE_CHAT);
        // The editor's static pendingTab is null once the main screen has started.
        assertNull(ProfileEditActivity.pendingTab);
    }

    /** Signed out, the editor shows the server's reason and closes. */
    @Test
    public void signedOutCloses() throws Exception {
        ProfileEditActivity a = open();
        // Nobody is signed in, so the editor closes; open() has already waited for that.
        assertTrue(a.isFinishing());
    }
}
