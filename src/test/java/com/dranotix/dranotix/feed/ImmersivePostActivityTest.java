/*
 * Robolectric tests that drive the full-screen post viewer against the in-process backend from
 * BackendRule, reading results back from the backend's Store. Each test seeds the store, adds the
 * posts it needs (usually through mediaPost), then reaches the viewer the way a user would: from
 * the start feed, the clips route, the My Posts grid or a post link. The started intent is handed
 * to follow, which builds the viewer from exactly that intent. The tests click the page's buttons
 * and use backend.await to wait on requests, store changes or visible text, found with withText
 * and shows.
 */
package com.dranotix.dranotix.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dranotix.dranotix.MainActivity;
import com.dranotix.dranotix.editor.TimelineEditorActivity;
import com.dranotix.meetup.R;

import java.io.ByteArrayOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import server.BackendRule;
import server.Seed;
import server.Store;

/**
 * Every test seeds the store with Seed.seed before anything else, directly or through openClips,
 * so users such as "amani" and "baraka" exist when a post or sign-in needs them.
 */
@RunWith(RobolectricTestRunner.class)
public class ImmersivePostActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    /**
     * Adds a media post by "amani" with the given caption and one stored file, then returns the
     * live Store.Post so a test can read its fields later (photoUrls at the My Posts test, deleted
     * and gifts after the actions).
     */
    private Store.Post mediaPost(boolean video, String caption) {
        Store store = backend.store();
        synchronized (store) {
            // As the backend keeps an uploaded post: kind "media", the text as its caption.
            Store.Post p = store.addPost(store.userByHandle("amani").id, "media", null);
            p.caption = caption;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The stored bytes are an 8x8 PNG in both cases; only the content type passed to
            // saveMedia differs between a video and a photo post.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            String url = store.saveMedia(video ? "video/mp4" : "image/png", out.toByteArray());
            // A video post is marked by isVideo and carries its url in videoUrl, while a photo
            // post appends the url to photoUrls; the viewer and the feed read whichever the post
            // has.
            if (video) {
                p.isVideo = true;
                p.videoUrl = url;
            } else {
                p.photoUrls.add(url);
            }
            return p;
        }
    }

    /**
     * Checks that the launching screen really started the viewer, then builds the viewer from that
     * same intent, so it gets exactly the extras the launching screen put in; setup() drives it
     * through create, start and resume.
     */
    private static ImmersivePostActivity follow(Intent started) {
        assertEquals(ImmersivePostActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(ImmersivePostActivity.class, started).setup().get();
    }

    /** A photo post tapped in the feed opens full screen with its caption; the back button closes it. */
    @Test
    public void feedPhotoOpensImmersive() throws Exception {
        Seed.seed(backend.store());
        mediaPost(false, "Sunset at the park");
        ImmersivePostActivity a = openFromFeed("Sunset at the park");
        // The viewer's own back button finishes the activity rather than relying on the system
        // back press.
        a.findViewById(R.id.immersiveBack).performClick();
        assertTrue(a.isFinishing());
    }

    /** A GIF post's "Save as sticker" in the page menu saves the GIF to the user's library (MediaShareTask 4). */
    @Test
    public void gifSaveAsStickerSavesToLibrary() throws Exception {
        Seed.seed(backend.store());
        synchronized (backend.store()) {
            // The GIF post is built by hand because its file must be saved as image/gif. Its bytes
            // are only the six-byte GIF header, enough for the content type to mark it as a GIF.
            Store.Post p = backend.store().addPost(backend.store().userByHandle("amani").id, "media", null);
            p.caption = "Dancing cat";
            p.photoUrls.add(backend.store().saveMedia("image/gif", "GIF89a".getBytes()));
        }
        // Signed in as "baraka", not the author "amani", so the page menu is the one a viewer of
        // someone else's post sees.
        backend.signIn("baraka");
        ImmersivePostActivity a = openFromFeed("Dancing cat");
        a.findViewById(R.id.pageMoreButton).performClick();
        ((View) withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Save as sticker").getParent()).performClick();
        backend.await(() -> "Saved to your GIF library".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertTrue(backend.called("POST /hub/stickers"));
    }

    /** The clips path opens the viewer empty; it loads the clips from the backend. */
    @Test
    public void clipsPathLoadsClipsFromBackend() throws Exception {
        Seed.seed(backend.store());
        mediaPost(true, "Dance practice");
        // The url extra "/meetup/clips" makes MainActivity start the viewer at once, so the next
        // started intent is read without waiting.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("url", "/meetup/clips")).setup().get();
        ImmersivePostActivity a = follow(shadowOf(main).getNextStartedActivity());
        backend.await(() -> shows(a.binding.pager, "Dance practice"));
        // Once the clips are loaded the empty placeholder must be hidden.
        assertEquals(View.GONE, a.binding.emptyView.getVisibility());
    }

    /** The signed-in user's photo in the browse tab's My Posts opens full screen, signed in. */
    @Test
    public void myPostsPhotoOpensImmersive() throws Exception {
        Seed.seed(backend.store());
        String photo = mediaPost(false, "Sunset at the park").photoUrls.get(0);
        backend.signIn("amani");
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("url", "/meetup")).setup().get();
        // Waits for the browse data to load before switching to the My Posts tab, so the tab has
        // posts to show.
        backend.await(() -> backend.called("GET /meetup/browse/api"));
        main.findViewById(R.id.tabMyPostsContainer).performClick();
        ViewGroup grid = main.findViewById(R.id.browseRecyclerView);
        backend.await(() -> grid.getChildCount() > 0);
        // Waits until the grid has asked the backend for the photo itself, so the cell being
        // tapped is the photo post.
        backend.await(() -> backend.called("GET " + photo)); // the grid shows the photo
        grid.getChildAt(0).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        while (started.getComponent() == null) started = shadowOf(main).getNextStartedActivity();
        ImmersivePostActivity a = follow(started);
        backend.await(() -> shows(a.binding.pager, "Sunset at the park"));
        // The viewer opened from My Posts keeps the signed-in state: commenting is allowed, the
        // bottom bar reads "Updates" and Chats is enabled.
        assertTrue(a.canComment);
        assertEquals("Updates", ((TextView) a.findViewById(R.id.navUpdatesLabel)).getText().toString());
        assertTrue(a.findViewById(R.id.navChats).isEnabled());
    }

    /** The owner's photo post: the edit button's "Open in editor" downloads the photo and opens the editor with it. */
    @Test
    public void ownPhotoOpensInEditor() throws Exception {
        Seed.seed(backend.store());
        Store store = backend.store();
        synchronized (store) {
            Store.Post p = store.addPost(store.userByHandle("amani").id, "media", null);
            p.caption = "Sunset at the park";
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // A 64x64 photo is used here rather than mediaPost's 8x8 one, so the downloaded file
            // has real content for the editor.
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            p.photoUrls.add(store.saveMedia("image/png", out.toByteArray()));
        }
        backend.signIn("amani");
        ImmersivePostActivity a = openFromFeed("Sunset at the park");
        a.findViewById(R.id.pageEditButton).performClick();
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((View) withText(sheet, "Open in editor").getParent().getParent()).performClick();
        // A one-element array lets the await lambda keep the intent it found, since a lambda can't
        // assign a local variable.
        Intent[] editor = new Intent[1];
        backend.await(() -> {
            Intent next = shadowOf(a).getNextStartedActivity();
            // The download finishes before the editor starts, so the loop polls started intents
            // and skips those without a component until the editor's intent appears.
            if (next != null && next.getComponent() != null) editor[0] = next;
            return editor[0] != null;
        });
        assertEquals(TimelineEditorActivity.class.getName(), editor[0].getComponent().getClassName());
        // One photo post gives exactly one uri in the "photo_uris" extra.
        assertEquals(1, editor[0].getParcelableArrayListExtra("photo_uris").size());
    }

    /**
     * Opens the clips viewer on one video post by "amani" while signed in as "baraka", and returns
     * it only once the clip's caption is on screen.
     */
    private ImmersivePostActivity openClips() throws Exception {
        Seed.seed(backend.store());
        mediaPost(true, "Dance practice");
        backend.signIn("baraka");
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("url", "/meetup/clips")).setup().get();
        ImmersivePostActivity a = follow(shadowOf(main).getNextStartedActivity());
        backend.await(() -> shows(a.binding.pager, "Dance practice"));
        return a;
    }

    /** The selected clip plays from the backend: the player is given the clip's url on the backend. */
    @Test
    public void clipPlaysFromBackend() throws Exception {
        ImmersivePostActivity a = openClips();
        backend.await(() -> a.playback.player != null);
        // The player is cast to ExoPlayerHandle to read the uri of the media item that ExoPlayer
        // was actually given.
        String playing = ((unnamed.ExoPlayerHandle) a.playback.player).exoPlayer.getCurrentMediaItem().localConfiguration.uri.toString();
        assertTrue(playing, playing.startsWith(backend.server.url() + "/media/"));
    }

    /** Swiping to the next clip makes it the playing page. */
    @Test
    public void swipeSelectsNextClip() throws Exception {
        Seed.seed(backend.store());
        mediaPost(true, "Warm up");
        mediaPost(true, "Dance practice");
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("url", "/meetup/clips")).setup().get();
        ImmersivePostActivity a = follow(shadowOf(main).getNextStartedActivity());
        // Two video posts are seeded; the pager has a second page only once both are loaded.
        backend.await(() -> a.adapter.items.size() > 1);
        // Jumps to the second page without a smooth scroll; the adapter's selectedPosition then
        // follows the pager on its own.
        a.binding.pager.setCurrentItem(1, false);
        backend.await(() -> a.adapter.selectedPosition == 1);
    }

    /** The page's share button shares the post's link. */
    @Test
    public void clipShareButtonSharesLink() throws Exception {
        ImmersivePostActivity a = openClips();
        a.findViewById(R.id.pageShareButton).performClick();
        // The share button starts a chooser, which carries the ACTION_SEND intent in EXTRA_INTENT;
        // the shared text must hold the post's "/meetup/p/" link.
        Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("/meetup/p/"));
    }

    /** A clip starts muted; the page's mute button turns its sound on and shows the sound icon. */
    @Test
    public void clipMuteButtonTurnsSoundOn() throws Exception {
        ImmersivePostActivity a = openClips();
        a.findViewById(R.id.pageMuteButton).performClick();
        assertFalse(a.playback.muted);
        // Runs the main looper's pending tasks so that the icon change, which the click doesn't
        // apply at once, is shown before it is checked.
        ShadowLooper.idleMainLooper();
        assertEquals(R.drawable.ic_video_sound, shadowOf(((android.widget.ImageView) a.findViewById(R.id.pageMuteButton)).getDrawable()).getCreatedFromResId());
    }

    /** The comments sheet sends what the user wrote and empties its input; the page then counts the comment. */
    @Test
    public void clipCommentIsSent() throws Exception {
        ImmersivePostActivity a = openClips();
        a.findViewById(R.id.pageCommentButton).performClick();
        backend.await(() -> ShadowDialog.getLatestDialog() != null);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) sheet.findViewById(R.id.csInput)).setText("Nice moves");
        sheet.findViewById(R.id.csSendBtn).performClick();
        Store store = backend.store();
        backend.await(() -> {
            synchronized (store) {
                // Scans every post for the first one with a comment and passes only if that post's
                // first comment is the text typed in the sheet; it returns false while no post has
                // any comment.
                for (Store.Post p : store.posts.values()) if (!p.comments.isEmpty()) return "Nice moves".equals(p.comments.get(0).body);
                return false;
            }
        });
        // Once the sheet has the comment, its input is empty; once closed, the page counts it.
        backend.await(() -> shows(sheet.findViewById(R.id.csRecyclerView), "Nice moves"));
        assertEquals("", ((EditText) sheet.findViewById(R.id.csInput)).getText().toString());
        // The comment count on the page is checked only after the sheet is dismissed and the
        // looper has run, when the page is refreshed.
        ShadowDialog.getLatestDialog().dismiss();
        ShadowLooper.idleMainLooper();
        assertEquals("1", ((TextView) a.findViewById(R.id.pageCommentCount)).getText().toString());
    }

    /** The page menu's "Send to my status" puts the clip on the user's status. */
    @Test
    public void clipGoesToMyStatus() throws Exception {
        ImmersivePostActivity a = openClips();
        a.findViewById(R.id.pageMoreButton).performClick();
        View menu = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((View) withText(menu, "Send to my status").getParent()).performClick();
        Store store = backend.store();
        backend.await(() -> {
            synchronized (store) {
                // The clip is on the user's status once the store holds a status of kind "video"
                // whose body is the clip's caption.
                for (Store.Status st : store.statuses.values()) if ("video".equals(st.kind) && "Dance practice".equals(st.body)) return true;
                return false;
            }
        });
    }

    /** The owner's "Delete" in the page menu, once confirmed, deletes the post and takes it off the viewer. */
    @Test
    public void ownPostDeleteRemovesIt() throws Exception {
        Seed.seed(backend.store());
        Store.Post post = mediaPost(false, "Sunset at the park");
        backend.signIn("amani");
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("url", "/meetup")).setup().get();
        backend.await(() -> backend.called("GET /meetup/browse/api"));
        main.findViewById(R.id.tabMyPostsContainer).performClick();
        ViewGroup grid = main.findViewById(R.id.browseRecyclerView);
        backend.await(() -> grid.getChildCount() > 0);
        grid.getChildAt(0).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        while (started.getComponent() == null) started = shadowOf(main).getNextStartedActivity();
        ImmersivePostActivity a = follow(started);
        backend.await(() -> shows(a.binding.pager, "Sunset at the park"));
        a.findViewById(R.id.pageMoreButton).performClick();
        ((View) withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Delete").getParent()).performClick();
        // "Delete" asks for confirmation first; the alert's positive button confirms it.
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The post is off the viewer once the pager no longer shows its caption; the deleted flag
        // is then read under the store's lock.
        backend.await(() -> !shows(a.binding.pager, "Sunset at the park"));
        synchronized (backend.store()) {
            assertTrue(post.deleted);
        }
    }

    /** A comment made on the post's detail page (opened from the viewer's menu) counts on the viewer's page on return. */
    @Test
    public void detailCommentCountsOnReturn() throws Exception {
        // CounterRegistry's counts are static, so they are cleared first, otherwise a count left
        // by an earlier test could make the "1" at the end pass or fail by chance.
        unnamed.CounterRegistry.counts.clear(); // the app's counters outlive a test
        Seed.seed(backend.store());
        Store store = backend.store();
        long id;
        synchronized (store) {
            id = store.addPost(store.userByHandle("amani").id, "text", "Anyone selling a bike?").id;
        }
        backend.signIn("baraka");
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(unnamed.AppBackend.url() + "/meetup/p/" + id))).setup().get();
        Intent[] started = new Intent[1];
        backend.await(() -> (started[0] = shadowOf(main).getNextStartedActivity()) != null && started[0].getComponent() != null);
        // The controller is kept, not just the activity, so the test can pause the viewer while
        // the detail page is open and resume it afterwards.
        org.robolectric.android.controller.ActivityController<ImmersivePostActivity> c = Robolectric.buildActivity(ImmersivePostActivity.class, started[0]).setup();
        backend.await(() -> shows(c.get().binding.pager, "Anyone selling a bike?"));
        c.get().findViewById(R.id.pageMoreButton).performClick();
        ((View) withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Share").getParent()).performClick();
        Intent detail = shadowOf(c.get()).getNextStartedActivity();
        while (detail.getComponent() == null) detail = shadowOf(c.get()).getNextStartedActivity();
        // Pausing before the detail page is built and resuming after the comment is sent mirrors
        // the viewer going to the background; the count must refresh on resume.
        c.pause();
        com.dranotix.dranotix.profile.PostDetailActivity d = Robolectric.buildActivity(com.dranotix.dranotix.profile.PostDetailActivity.class, detail).setup().get();
        ((EditText) d.findViewById(R.id.pdInput)).setText("Still for sale?");
        d.findViewById(R.id.pdSend).performClick();
        // The send is done when the detail page's sending flag drops back to false.
        backend.await(() -> !d.sending);
        c.resume();
        ShadowLooper.idleMainLooper();
        assertEquals("1", ((TextView) c.get().findViewById(R.id.pageCommentCount)).getText().toString());
    }

    /** Given 60 coins by the test (coins are bought outside the app), a Star sent from the page's gift sheet is taken at 50 and counted on the page. */
    @Test
    public void postGiftTakenWithCoins() throws Exception {
        Seed.seed(backend.store());
        Store.Post post = mediaPost(false, "Sunset at the park");
        backend.signIn("baraka");
        Store.User me = backend.store().userByHandle("baraka");
        // Worked example: 60 coins minus the Star's price of 50 leaves the 10 checked below, and
        // the post's gift count goes from 0 to 1.
        backend.store().setCoins(me.id, 60);
        ImmersivePostActivity a = openFromFeed("Sunset at the park");
        a.findViewById(R.id.pageGiftButton).performClick();
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The gift sheet fills its list from the backend, so the test waits for the "Star" entry
        // before clicking it.
        backend.await(() -> withText(sheet, "Star") != null);
        ((View) withText(sheet, "Star").getParent()).performClick();
        withText(sheet, "Send Star \u00b7 50 coins").performClick();
        backend.await(() -> shows(sheet, "Star sent to amani"));
        synchronized (backend.store()) {
            assertEquals(10, backend.store().user(me.id).coins);
            assertEquals(1, post.gifts);
        }
        ShadowDialog.getLatestDialog().dismiss();
        ShadowLooper.idleMainLooper();
        assertEquals("1", ((TextView) a.findViewById(R.id.pageGiftCount)).getText().toString());
    }

    /** The start screen's feed: its media post tapped opens the viewer, which shows the caption. */
    private ImmersivePostActivity openFromFeed(String caption) throws Exception {
        // Starts the app as the launcher does and waits for the feed's media frame to be on screen
        // before tapping it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        backend.await(() -> main.findViewById(R.id.mediaFrame) != null && main.findViewById(R.id.mediaFrame).isShown());
        // findViewById returns the first media frame in the hierarchy, which belongs to the feed's
        // first media post.
        main.findViewById(R.id.mediaFrame).performClick();
        ImmersivePostActivity a = follow(shadowOf(main).getNextStartedActivity());
        backend.await(() -> shows(a.binding.pager, caption));
        return a;
    }

    /**
     * Depth-first search for a TextView whose text equals the given string exactly; it returns the
     * first one found, visible or not, or null when none matches.
     */
    private static View withText(View view, String text) {
        // contentEquals compares against the CharSequence as it is, so styled text still matches
        // by its characters.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * True when a shown view in the tree holds the text anywhere in it, e.g. "Star sent to amani"
     * within a longer label.
     */
    private static boolean shows(View view, String text) {
        // A hidden view stops the search for its whole subtree, so text in a hidden page or dialog
        // doesn't count; this is what makes the delete test's negated check pass once the page is
        // gone.
        if (view == null || !view.isShown()) return false;
        if (view instanceof TextView && String.valueOf(((TextView) view).getText()).contains(text)) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (shows(group.getChildAt(i), text)) return true;
        }
        return false;
    }
}
