/*
 * Tests the sticker library against the per-test stub backend. One user makes a sticker and shares
 * it. A second user opens the library from a post's sticker panel and sees an empty My stickers
 * tab. That user finds the sticker on Discover, saves it with a tap, and then sees it under My
 * stickers. Sign-ins swap the session cookie, so the order of signIn calls decides who each
 * request acts as.
 */
package com.dranotix.dranotix.stickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.CookieManager;
import android.view.View;

import com.dranotix.dranotix.profile.PostDetailActivity;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BackendRule;
import unnamed.ProfileApi;
import unnamed.Sticker;

@RunWith(RobolectricTestRunner.class)
public class StickerLibraryActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    private static void layout(View v) {
        // Gives the list a fixed 1080x1920 layout pass so it binds view holders; without one,
        // findViewHolderForAdapterPosition returns null and the tap below cannot happen.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    /** Posts a PNG to /hub/stickers as the maker does, then shares it as the library menu does. */
    private long makePublicSticker() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Multipart boundary: the part opens with "--" plus b, and the body closes with "--" plus
        // b plus "--".
        String b = "----t";
        HttpURLConnection c = (HttpURLConnection) new URL(backend.server.url() + "/hub/stickers").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        // The request sends the session cookie that signIn stored, so the sticker is made as the
        // currently signed-in user.
        c.setRequestProperty("Cookie", CookieManager.getInstance().getCookie(backend.server.url()));
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + b);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("--" + b + "\r\nContent-Disposition: form-data; name=\"photo\"; filename=\"s.png\"\r\nContent-Type: image/png\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            out.write(png.toByteArray());
            out.write(("\r\n--" + b + "--\r\n").getBytes(StandardCharsets.UTF_8));
        }
        // The new sticker's id comes from the upload's JSON reply; the submit call then shares it,
        // and its reply must carry ok as true.
        long id = ProfileApi.readJson(c).getJSONObject("sticker").getLong("id");
        assertTrue(ProfileApi.postForm("/meetup/stickers/" + id + "/submit", "").optBoolean("ok"));
        return id;
    }

    /** A public sticker found on Discover is saved with a tap and then listed under My stickers. */
    @Test
    public void savesDiscoveredSticker() throws Exception {
        backend.signIn("baraka");
        PostDetailActivity post = StickerMakerActivityTest.postDetail(backend);
        // amani made a sticker and shared it (the sticker maker's and the library menu's calls).
        backend.signIn("amani");
        long id = makePublicSticker();
        backend.signIn("baraka");

        post.stickerPanel.onStickerSeeAll.invoke();
        Intent intent = shadowOf(post).getNextStartedActivity();
        assertEquals(StickerLibraryActivity.class.getName(), intent.getComponent().getClassName());
        StickerLibraryActivity a = Robolectric.buildActivity(StickerLibraryActivity.class, intent).setup().get();
        backend.await(() -> a.binding.progress.getVisibility() != View.VISIBLE);
        // Before Discover is opened, baraka's own list is empty, so the empty state shows.
        assertEquals(View.VISIBLE, a.binding.emptyState.getVisibility());

        a.binding.tabDiscover.performClick();
        // Discover lists one item, amani's shared sticker.
        backend.await(() -> a.adapter.getItemCount() == 1);
        layout(a.binding.recyclerView);
        a.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        backend.await(() -> ((Sticker) a.adapter.items.get(0)).isSaved);

        a.binding.tabMine.performClick();
        backend.await(() -> a.adapter.getItemCount() == 1);
        // My stickers now holds the saved sticker, matched by the id made above.
        assertEquals(id, ((Sticker) a.adapter.items.get(0)).id);
    }
}
