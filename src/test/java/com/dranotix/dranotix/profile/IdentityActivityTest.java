/*
 * Drives the identity-check screen under Robolectric against a local backend. Each test opens the
 * screen with the intent the payout panel sends, fills the document number and full name, ticks
 * the consent box and presses Start. byText finds controls by their visible text, and takePhoto
 * answers each camera request the screen starts with a bitmap. The backend rule supplies sign-in,
 * waiting and the store whose user settings the assertions read.
 */
package com.dranotix.dranotix.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dranotix.meetup.R;

import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import server.BackendRule;
import server.Store;

@RunWith(RobolectricTestRunner.class)
public class IdentityActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    /** The first view under root whose text starts with text. */
    private static View byText(View root, String text) {
        // Checks the view itself before its children, so the depth-first walk returns the earliest
        // match in layout order. Matching on a prefix means a label with trailing text still
        // matches.
        if (root instanceof TextView && ((TextView) root).getText().toString().startsWith(text)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = byText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The intent the profile editor's payout panel (StyledViewFactory) sends. */
    private static IdentityActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IdentityActivity.class)
                .putExtra("docTypes", "passport").putExtra("payoutNumber", "0712345678");
        return Robolectric.buildActivity(IdentityActivity.class, intent).setup().get();
    }

    /** Takes the camera's next photo: a small bitmap handed back as the camera app does. */
    private static void takePhoto(IdentityActivity a) {
        // Takes the camera request the screen started. If none was started the assertion fails, so
        // each call must follow an action that opens the camera.
        ShadowActivity.IntentForResult camera = shadowOf(a).getNextStartedActivityForResult();
        assertNotNull(camera);
        Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // The bitmap goes in the data extra, where a camera app returns its thumbnail; an 8 by 8
        // ARGB bitmap is enough to act as the photo.
        shadowOf(a).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));
    }

    /** Passport, number, name and consent, then a selfie and the front: sent and thanked for. */
    @Test
    public void sendsDocumentAndPhotos() throws Exception {
        Store.User alice = backend.signIn("alice");
        IdentityActivity a = open();
        ViewGroup content = a.findViewById(R.id.idContent);
        ((EditText) content.findViewWithTag("docNumber")).setText("A1234567");
        ((EditText) content.findViewWithTag("fullName")).setText("Alice Wanjiru");
        byText(content, "\u2610 I agree").performClick();
        byText(content, "Start").performClick();
        // Answers the two camera requests in turn, the selfie first and then the document front.
        takePhoto(a);
        takePhoto(a);
        backend.await(() -> byText(a.findViewById(R.id.idContent), "Thank you") != null);
        // Holds the store's lock while reading what the backend saved for alice.
        synchronized (backend.store()) {
            Map<?, ?> check = (Map<?, ?>) alice.settings.get("idCheck");
            assertEquals("A1234567", check.get("docNumber"));
            assertEquals("passport", check.get("docType"));
        }
    }

    /** An upload refused (signed out) leaves "Try again", which sends the photos again once signed in. */
    @Test
    public void failedUploadIsSentAgain() throws Exception {
        // Nobody is signed in here, so the backend refuses the upload and the screen offers Try
        // again.
        IdentityActivity a = open();
        ViewGroup content = a.findViewById(R.id.idContent);
        ((EditText) content.findViewWithTag("docNumber")).setText("B7654321");
        ((EditText) content.findViewWithTag("fullName")).setText("Alice Wanjiru");
        byText(content, "\u2610 I agree").performClick();
        byText(content, "Start").performClick();
        takePhoto(a);
        takePhoto(a);
        backend.await(() -> byText(content, "Try again") != null);
        // Signing in between the failure and the retry lets the same photos go through without
        // taking them again.
        Store.User alice = backend.signIn("alice");
        byText(content, "Try again").performClick();
        backend.await(() -> byText(content, "Thank you") != null);
        synchronized (backend.store()) {
            assertEquals("B7654321", ((Map<?, ?>) alice.settings.get("idCheck")).get("docNumber"));
        }
    }

    /** Starting with the fields empty is answered here; no camera opens. */
    @Test
    public void emptyFieldsAreRefused() throws Exception {
        backend.signIn("alice");
        IdentityActivity a = open();
        byText(a.findViewById(R.id.idContent), "Start").performClick();
        assertEquals("Type the document number and your full name.", ((TextView) a.findViewById(R.id.idError)).getText().toString());
        // No camera request may be pending, because the empty fields are caught before the screen
        // asks for a photo.
        assertFalse(shadowOf(a).getNextStartedActivityForResult() != null);
    }
}
