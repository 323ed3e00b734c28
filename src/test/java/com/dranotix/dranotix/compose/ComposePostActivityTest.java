/*
 * Robolectric tests that drive the compose screen against the in-process backend from BackendRule.
 * Each test signs in, builds the activity, fills fields through its binding or views, and clicks
 * post. Tests that expect a post wait on the backend until the activity is finishing, then read
 * the newest stored post while holding the store's lock. Refusals are checked through the visible
 * error text and the isPosting field. The photo test goes from the picker through
 * PhotoCropActivity and back into compose before it posts.
 */
package com.dranotix.dranotix.compose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.dranotix.meetup.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPopupMenu;

import server.BackendRule;
import server.Store;

@RunWith(RobolectricTestRunner.class)
public class ComposePostActivityTest {
    /**
     * JUnit applies the rule around every test, and signIn, await and store() all go through it.
     */
    @Rule public BackendRule backend = new BackendRule();

    /** A post leaves the flag for the main screen; later tests start without it. */
    @After
    public void clearJustPosted() {
        // justPosted is static, so a post in one test would otherwise leave it true for the next
        // test.
        ComposePostActivity.justPosted = false;
    }

    /** Opened the way the browse tab opens it. */
    private ComposePostActivity open() {
        // The intent carries no extras, and setup() takes the activity through create, start and
        // resume, so its views and binding exist on return.
        return Robolectric.buildActivity(ComposePostActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ComposePostActivity.class)).setup().get();
    }

    /**
     * Walks every stored post and keeps the last one seen, so it returns null on an empty map.
     * Callers treat the result as the newest post and call this inside synchronized on the store.
     */
    private static Store.Post last(Store store) {
        Store.Post p = null;
        for (Store.Post q : store.posts.values()) p = q;
        return p;
    }

    /**
     * Returns the text only while the error view is visible, so a hidden leftover message counts
     * as no error (null).
     */
    private static String error(ComposePostActivity a) {
        TextView error = a.findViewById(R.id.error_text);
        return error.getVisibility() == View.VISIBLE ? error.getText().toString() : null;
    }

    /** A text post is sent, the screen closes and the main screen is told to show My Posts. */
    @Test
    public void postsText() throws Exception {
        backend.signIn("alice");
        // Starting from false means the assertTrue below can only pass if this post set the flag.
        ComposePostActivity.justPosted = false;
        ComposePostActivity a = open();
        // The padding is deliberate: the stored body must come back trimmed to "Hello meetup".
        a.binding.searchField.setText("  Hello meetup  ");
        a.findViewById(R.id.post_button).performClick();
        // Posting finishes asynchronously, so await polls until the activity is finishing instead
        // of asserting at once.
        backend.await(a::isFinishing);
        assertTrue(ComposePostActivity.justPosted);
        // The store is read under its own lock because the backend writes to it from another
        // thread.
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
        // " a " trims to a single letter, which is below the minimum, so the generic "write
        // something" message is shown.
        a.binding.searchField.setText(" a ");
        a.findViewById(R.id.post_button).performClick();
        assertEquals("Write something, choose a photo or video, or start a poll first.", error(a));
        // isPosting still being false shows that no request was started for the refused text.
        assertFalse(a.isPosting);
    }

    /** Options that differ only in case are refused; distinct ones post a poll. */
    @Test
    public void pollNeedsDistinctOptions() throws Exception {
        backend.signIn("alice");
        ComposePostActivity a = open();
        ((TextView) a.binding.inputField).setText("Lunch?");
        a.pollOptions.get(0).input.setText("Pizza");
        // "Pizza" and "pizza" differ only in case, and that is enough for the options to be
        // refused as duplicates.
        a.pollOptions.get(1).input.setText("pizza");
        a.findViewById(R.id.post_button).performClick();
        assertEquals("Poll options must all be different.", error(a));

        // The same activity stays open after the refusal, so fixing one option and clicking again
        // is enough to post.
        a.pollOptions.get(1).input.setText("Sushi");
        a.findViewById(R.id.post_button).performClick();
        backend.await(a::isFinishing);
        synchronized (backend.store()) {
            Store.Post p = last(backend.store());
            assertEquals("Lunch?", p.body);
            assertEquals(2, p.pollOptions.size());
        }
    }

    /** One chosen photo is cropped from compose; the untouched frame hands back the whole photo, posted as the post's photo. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void cropsChosenPhoto() throws Exception {
        backend.signIn("alice");
        ComposePostActivity a = open();
        // The picker hands back a content uri of a gallery app, read through the ContentResolver.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // The 40 x 30 PNG is kept in memory, and its size is checked again after the crop.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri photo = Uri.parse("content://com.example.gallery/photos/picked.png");
        // The supplier returns a new stream on every open, so each read through the
        // ContentResolver starts at byte 0.
        shadowOf(a.getContentResolver()).registerInputStreamSupplier(photo, () -> new ByteArrayInputStream(png.toByteArray()));
        a.findViewById(R.id.media_button).performClick();
        // Picks the popup item with id 2, which starts an activity for result; its intent is
        // answered below with the content uri.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(2, 0);
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        // Exactly one uri is taken from the single-item result.
        assertEquals(1, a.photoUris.size());

        // The crop button starts PhotoCropActivity for result, and the test builds that activity
        // from the same intent.
        a.findViewById(R.id.crop_photo_button).performClick();
        Intent cropIntent = shadowOf(a).getNextStartedActivityForResult().intent;
        PhotoCropActivity crop = Robolectric.buildActivity(PhotoCropActivity.class, cropIntent).setup().get();
        // The source bitmap loads asynchronously, so Done is clicked only after it exists.
        backend.await(() -> crop.sourceBitmap != null);
        crop.findViewById(R.id.cropDoneBtn).performClick();
        assertTrue(crop.isFinishing());
        // The crop hands back its saved image.
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        Uri cropped = shadowOf(crop).getResultIntent().getParcelableExtra("result_uri");
        // The result uri's last path segment names the saved file under cacheDir/compose_crop,
        // which is read back from disk.
        byte[] bytes = java.nio.file.Files.readAllBytes(new File(new File(crop.getCacheDir(), "compose_crop"), cropped.getLastPathSegment()).toPath());
        Bitmap saved = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        // Because the frame was never moved, the saved image keeps the full 40 x 30 size.
        assertEquals(40, saved.getWidth());
        assertEquals(30, saved.getHeight());
        // Posted, the crop goes out as the post's photo.
        shadowOf(a).receiveResult(cropIntent, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        a.findViewById(R.id.post_button).performClick();
        backend.await(a::isFinishing);
        synchronized (backend.store()) {
            assertEquals(1, last(backend.store()).photoUrls.size());
        }
    }
}
