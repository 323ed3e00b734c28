package com.dranotix.dranotix.feed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dranotix.dranotix.MainActivity;
import com.dranotix.meetup.R;

import java.io.ByteArrayOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendRule;
import server.Seed;
import server.Store;

@RunWith(RobolectricTestRunner.class)
public class ImmersivePostActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    private Store.Post mediaPost(boolean video, String caption) {
        Store store = backend.store();
        synchronized (store) {
            // As the backend keeps an uploaded post: kind "media", the text as its caption.
            Store.Post p = store.addPost(store.userByHandle("amani").id, "media", null);
            p.caption = caption;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            String url = store.saveMedia(video ? "video/mp4" : "image/png", out.toByteArray());
            if (video) {
                p.isVideo = true;
                p.videoUrl = url;
            } else {
                p.photoUrls.add(url);
            }
            return p;
        }
    }

    private static ImmersivePostActivity follow(Intent started) {
        assertEquals(ImmersivePostActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(ImmersivePostActivity.class, started).setup().get();
    }

    /** A photo post tapped in the feed opens full screen with its caption. */
    @Test
    public void feedPhotoOpensImmersive() throws Exception {
        Seed.seed(backend.store());
        mediaPost(false, "Sunset at the park");
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        backend.await(() -> main.findViewById(R.id.mediaFrame) != null && main.findViewById(R.id.mediaFrame).isShown());
        main.findViewById(R.id.mediaFrame).performClick();
        ImmersivePostActivity a = follow(shadowOf(main).getNextStartedActivity());
        backend.await(() -> shows(a.binding.pager, "Sunset at the park"));
    }

    /** The clips path opens the viewer empty; it loads the clips from the backend. */
    @Test
    public void clipsPathLoadsClipsFromBackend() throws Exception {
        Seed.seed(backend.store());
        mediaPost(true, "Dance practice");
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("url", "/meetup/clips")).setup().get();
        ImmersivePostActivity a = follow(shadowOf(main).getNextStartedActivity());
        backend.await(() -> shows(a.binding.pager, "Dance practice"));
        assertEquals(View.GONE, a.binding.emptyView.getVisibility());
    }

    private static boolean shows(View view, String text) {
        if (view == null || !view.isShown()) return false;
        if (view instanceof TextView && String.valueOf(((TextView) view).getText()).contains(text)) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (shows(group.getChildAt(i), text)) return true;
        }
        return false;
    }
}
