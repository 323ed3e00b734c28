package com.dranotix.dranotix.stickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.dranotix.dranotix.profile.PostDetailActivity;
import com.dranotix.meetup.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import server.BackendRule;
import server.Store;

/** Native graphics, so a file that is no image fails to decode as on a device. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerMakerActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    /** A post's detail screen, as the post viewer opens it (PostDetailActivity.intent). */
    static PostDetailActivity postDetail(BackendRule backend) throws Exception {
        Store.Post post;
        Store.User amani;
        synchronized (backend.store()) {
            amani = backend.store().createUser("amani", "Amani");
            post = backend.store().addPost(amani.id, "text", "Meetup on Saturday");
        }
        PostDetailActivity a = Robolectric.buildActivity(PostDetailActivity.class, PostDetailActivity.intent(
                RuntimeEnvironment.getApplication(), (int) post.id, "post", post.body, amani.name, amani.handle,
                (int) amani.id, null, null, 0, false, false, "active")).setup().get();
        backend.await(() -> a.findViewById(R.id.pdLoading).getVisibility() != View.VISIBLE);
        return a;
    }

    /** The maker as the post screen's sticker panel (+ New) opens it, with the file picked. */
    private StickerMakerActivity openWithPick(byte[] file) throws Exception {
        PostDetailActivity post = postDetail(backend);
        post.stickerPanel.onStickerCreate.invoke();
        Intent intent = shadowOf(post).getNextStartedActivity();
        assertEquals(StickerMakerActivity.class.getName(), intent.getComponent().getClassName());
        StickerMakerActivity a = Robolectric.buildActivity(StickerMakerActivity.class, intent).setup().get();

        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            out.write(file);
        }
        a.binding.pickButton.performClick();
        Intent picker = shadowOf(a).getNextStartedActivity();
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        return a;
    }

    /** The picked photo is made into a sticker by the backend and shown as made. */
    @Test
    public void makesStickerFromPhoto() throws Exception {
        backend.signIn("baraka");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        StickerMakerActivity a = openWithPick(png.toByteArray());
        assertTrue(a.binding.createButton.isEnabled());
        a.binding.createButton.performClick();
        backend.await(() -> a.currentSticker != null);
        assertEquals(View.VISIBLE, a.binding.resultLayout.getVisibility());
        assertTrue(a.currentSticker.isMine);
        // The photo part goes up typed as the PNG it is, so the backend keeps it as one.
        assertTrue(a.currentSticker.imageUrl.endsWith(".png"));
    }

    /** A file that is no photo is refused with the maker's message; Make stays off. */
    @Test
    public void notAPhotoIsRefused() throws Exception {
        backend.signIn("baraka");
        StickerMakerActivity a = openWithPick("not a photo".getBytes());
        assertEquals("Couldn't open that photo.", ShadowToast.getTextOfLatestToast());
        assertFalse(a.binding.createButton.isEnabled());
    }
}
