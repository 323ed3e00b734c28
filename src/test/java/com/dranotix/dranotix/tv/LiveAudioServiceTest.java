package com.dranotix.dranotix.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import java.io.File;
import java.io.FileOutputStream;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.media.MediaFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

import com.dranotix.dranotix.MainActivity;
import com.dranotix.meetup.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;

import server.BackendRule;
import server.Seed;
import server.Store;
import unnamed.ComposerHost;

/** The TV audio job through the TV chat tab's controls: now playing, votes, comments. */
@RunWith(RobolectricTestRunner.class)
public class LiveAudioServiceTest {
    @Rule public BackendRule backend = new BackendRule();

    /** The TV tab (MainActivity opened on "/tv"), once its composer is up. */
    private ComposerHost openTvTab() throws Exception {
        // The tab also binds the live audio service, which can't play its HLS stream here.
        shadowOf(RuntimeEnvironment.getApplication()).declareComponentUnbindable(
                new ComponentName(RuntimeEnvironment.getApplication(), LiveAudioService.class));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("url", "/tv");
        MainActivity a = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ComposerHost[] tab = new ComposerHost[1];
        backend.await(() -> {
            Object f = a.getTransitionHost().findById(R.id.native_feed_container);
            tab[0] = f instanceof ComposerHost && ((ComposerHost) f).getView() != null ? (ComposerHost) f : null;
            return tab[0] != null && tab[0].sessionId != null;
        });
        return tab[0];
    }

    /** A comment previewed and sent to TV, and a like on the song: both reach the server. */
    @Test
    public void tvTabPostsCommentAndVote() throws Exception {
        Seed.seed(backend.store());
        Store.User alice = backend.signIn("alice");
        ComposerHost tab = openTvTab();
        TextView title = tab.getView().findViewById(R.id.tvNowHeader).findViewById(R.id.nowPlayingTitle);
        backend.await(() -> title.getText().toString().equals("Malaika"));
        ((EditText) tab.getView().findViewById(R.id.tvCommentInput)).setText("Play it again!");
        tab.getView().findViewById(R.id.tvSendBtn).performClick();
        tab.previewSendButton.performClick();
        backend.await(() -> !tab.sending);
        tab.getView().findViewById(R.id.tvVoteLike).performClick();
        backend.await(() -> backend.called("POST /tv/vote") && !tab.voting);
        synchronized (backend.store()) {
            Store.TvComment c = backend.store().tvComments.get(backend.store().tvComments.size() - 1);
            assertEquals("Play it again!", c.body);
            assertEquals(alice.id, c.userId);
            assertEquals("like", backend.store().nowPlaying().votes.get(alice.id));
        }
    }

    /** A newer comment polled while the list is at its end: the list follows to it (AdapterUpdateTask 5). */
    @Test
    public void polledCommentListFollowsToTheEnd() throws Exception {
        Store.User bob = bobsComments(30);
        ComposerHost tab = openTvTab();
        backend.await(() -> tab.newestId > 0L);
        RecyclerView list = tab.binding.recyclerView;
        list.scrollToPosition(tab.adapter.items.size() - 1);
        ShadowLooper.idleMainLooper();
        int before = tab.adapter.items.size();
        addComment(bob, "newer");
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        backend.await(() -> tab.adapter.items.size() > before);
        ShadowLooper.idleMainLooper();
        LinearLayoutManager manager = (LinearLayoutManager) list.getLayoutManager();
        assertEquals(tab.adapter.items.size() - 1, manager.findLastVisibleItemPosition());
    }

    /** The TV tab's now-playing header (NowPlayingAnimator.bind(null) no longer hides it) shows the song. */
    @Test
    public void nowPlayingHeaderShows() throws Exception {
        Seed.seed(backend.store());
        ComposerHost tab = openTvTab();
        TextView title = tab.getView().findViewById(R.id.tvNowHeader).findViewById(R.id.nowPlayingTitle);
        backend.await(() -> title.getText().toString().equals("Malaika"));
        assertTrue(title.isShown());
    }

    /** A Robolectric MP3 decoder that decodes each frame to the silence the server's frames hold. */
    public static void addMp3Decoder() {
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("test.mp3.decoder").setCapabilities(
                MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_MPEG, 48000, 1)).build()).build());
        ShadowMediaCodec.addDecoder("test.mp3.decoder", new ShadowMediaCodec.CodecConfig(4096, 1152 * 2,
                (in, out) -> { if (in.hasRemaining()) { in.position(in.limit()); out.put(new byte[1152 * 2]); } }));
    }

    /**
     * The service, created as the system does when the TV tab's session binds to it, plays the station's
     * HLS stream from the server through the device's MP3 decoder (here a Robolectric codec that decodes
     * each frame the server makes to the silence it holds).
     */
    @Test
    public void playsTheTvStream() throws Exception {
        Seed.seed(backend.store());
        addMp3Decoder();
        // The player looks decoders up afresh (media3 keeps what it found in a static cache).
        MediaCodecUtil.clearDecoderInfoCache();
        ServiceController<LiveAudioService> started = Robolectric.buildService(LiveAudioService.class).create();
        LiveAudioService service = started.get();
        long end = System.currentTimeMillis() + 15000;
        // Until it plays with the stream's audio decoded and written out; the player's own thread
        // waits on the device clock, so the clock moves on while the loads run.
        while (!service.player.exoPlayer.isPlaying() || service.player.exoPlayer.getAudioDecoderCounters() == null
                || service.player.exoPlayer.getAudioDecoderCounters().renderedOutputBufferCount == 0) {
            assertTrue("not playing; requests: " + backend.server.requests(), System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertEquals(Player.STATE_READY, service.player.exoPlayer.getPlaybackState());
        assertTrue(backend.called("GET /hls/index.m3u8"));
        assertTrue(backend.called("GET /hls/seg"));
        started.destroy();
        MediaCodecUtil.clearDecoderInfoCache();
    }

    /** A controller browsing the station finds the songs it played before the current one under "Just played". */
    @Test
    public void justPlayedListsThePlayedSongs() throws Exception {
        Seed.seed(backend.store());
        backend.store().playSong("Jambo", "Them Mushrooms");
        backend.store().playSong("Shauri Yako", "Super Mazembe");
        LiveAudioService service = Robolectric.buildService(LiveAudioService.class).create().get();
        androidx.media3.common.MediaItem folder = service.callback.onGetChildren(service.session, null, "root", 0, 20, null).get().value.get(1);
        java.util.concurrent.Future<androidx.media3.session.LibraryResult<com.google.common.collect.ImmutableList<androidx.media3.common.MediaItem>>> songs =
                service.callback.onGetChildren(service.session, null, folder.mediaId, 0, 20, null);
        backend.await(songs::isDone);
        assertEquals("jp:1 Malaika", songs.get().value.get(1).mediaId + " " + songs.get().value.get(1).mediaMetadata.title);
        assertEquals("Jambo", String.valueOf(songs.get().value.get(0).mediaMetadata.title));
        assertEquals(2, songs.get().value.size());
    }

    /**
     * A comment's gift button opens the gift sheet on that comment: the catalogue fills it by tier,
     * and a picked gift the viewer's credits (0: coins are never sold here) can't pay is refused.
     */
    @Test
    public void tvCommentGiftButtonOpensTheCatalogue() throws Exception {
        Seed.seed(backend.store());
        Store.User bob = backend.signIn("bob");
        synchronized (backend.store()) {
            Store.TvComment c = new Store.TvComment();
            c.id = backend.store().nextId();
            c.userId = bob.id;
            c.body = "Hello TV";
            c.createdAt = backend.store().now();
            backend.store().tvComments.add(c);
        }
        backend.signIn("alice");
        ComposerHost tab = openTvTab();
        View[] gift = new View[1];
        backend.await(() -> (gift[0] = find(tab.getView(), v -> v.isShown() && "Send @bob a gift".contentEquals(String.valueOf(v.getContentDescription())))) != null);
        gift[0].performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        View[] rose = new View[1];
        backend.await(() -> (rose[0] = find(sheet.getWindow().getDecorView(), v -> v instanceof TextView && "Rose".contentEquals(((TextView) v).getText()))) != null);
        assertTrue(backend.called("GET /meetup/tv/gifts/catalogue"));
        assertTrue(find(sheet.getWindow().getDecorView(), v -> v instanceof TextView && "TOP GIFTS".contentEquals(((TextView) v).getText())) != null);
        ((View) rose[0].getParent()).performClick();
        assertTrue(find(sheet.getWindow().getDecorView(), v -> v instanceof TextView && "Not enough credits.".contentEquals(((TextView) v).getText())) != null);
    }

    /** Seeds the store, lets bob write count comments, then signs in as alice; returns bob. */
    private Store.User bobsComments(int count) {
        Seed.seed(backend.store());
        Store.User bob = backend.signIn("bob");
        for (int i = 0; i < count; i++) addComment(bob, "c" + i);
        backend.signIn("alice");
        return bob;
    }

    private Store.TvComment addComment(Store.User author, String body) {
        synchronized (backend.store()) {
            Store.TvComment c = new Store.TvComment();
            c.id = backend.store().nextId();
            c.userId = author.id;
            c.body = body;
            c.createdAt = backend.store().now();
            backend.store().tvComments.add(c);
            return c;
        }
    }

    /**
     * "React" in a comment's long-press sheet opens the reaction sheet (UiCallback 2: the quick
     * reactions and ➕); a tapped one reaches the server and shows under the comment.
     */
    @Test
    public void reactOpensTheReactionSheet() throws Exception {
        Seed.seed(backend.store());
        Store.TvComment c = addComment(backend.signIn("bob"), "Hello TV");
        backend.signIn("alice");
        ComposerHost tab = openTvTab();
        View[] body = new View[1];
        backend.await(() -> (body[0] = find(tab.getView(), v -> v.isShown() && v instanceof TextView && "Hello TV".contentEquals(((TextView) v).getText()))) != null);
        body[0].performLongClick();
        View actions = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((View) find(actions, v -> v instanceof TextView && "React".contentEquals(((TextView) v).getText())).getParent()).performClick();
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(find(sheet, v -> v instanceof TextView && "\u2795".contentEquals(((TextView) v).getText())) != null);
        find(sheet, v -> v instanceof TextView && "\ud83d\udc4d".contentEquals(((TextView) v).getText())).performClick();
        backend.await(() -> find(tab.getView(), v -> v.isShown() && v instanceof TextView && "\ud83d\udc4d".contentEquals(((TextView) v).getText())) != null);
        synchronized (backend.store()) {
            assertTrue(c.reactions.containsKey("\ud83d\udc4d"));
        }
    }

    /**
     * A photo picked with the composer's photo button goes to TV under its image type (the upload's
     * progress sink, GlobalHandlerSink 15, no longer throws).
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pickedPhotoIsSentToTv() throws Exception {
        Seed.seed(backend.store());
        backend.signIn("alice");
        ComposerHost tab = openTvTab();
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "tv.jpg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        tab.binding.photoAttachBtn.performClick();
        ShadowActivity host = shadowOf((Activity) tab.requireActivity());
        host.receiveResult(host.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        tab.getView().findViewById(R.id.tvSendBtn).performClick();
        tab.previewSendButton.performClick();
        backend.await(() -> !tab.sending);
        synchronized (backend.store()) {
            Store.TvComment c = backend.store().tvComments.get(backend.store().tvComments.size() - 1);
            assertTrue(String.valueOf(c.photoUrl), c.photoUrl != null && c.photoUrl.endsWith(".jpg"));
        }
    }

    /** A photo that can't be read is answered on the preview card, whose button then reads "Try again". */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void unreadablePhotoIsAnsweredOnThePreview() throws Exception {
        Seed.seed(backend.store());
        backend.signIn("alice");
        ComposerHost tab = openTvTab();
        tab.attachPhoto(Uri.fromFile(new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.jpg")), "image/jpeg");
        tab.getView().findViewById(R.id.tvSendBtn).performClick();
        tab.previewSendButton.performClick();
        backend.await(() -> !tab.sending);
        assertEquals("Could not read that photo \u2014 please try again.", tab.previewHint.getText().toString());
        assertEquals("Try again", tab.previewSendLabel.getText().toString());
    }

    /** After a pull to refresh, scrolling up to the oldest comments shown still loads the page before them. */
    @Test
    public void olderCommentsLoadAfterRefresh() throws Exception {
        bobsComments(60);
        ComposerHost tab = openTvTab();
        backend.await(() -> tab.hasOlder);
        SwipeRefreshLayout swipe = tab.binding.swipeRefresh;
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        backend.await(() -> !swipe.isRefreshing());
        RecyclerView list = tab.binding.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1800);
        for (int i = 0; i < 40; i++) list.scrollBy(0, -300);
        backend.await(() -> backend.called("GET /tv/comments-recent.json?before="));
    }

    private static View find(View v, java.util.function.Predicate<View> p) {
        if (p.test(v)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), p);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** "@ama" typed in the comment looks handles up and shows at most five (TimelineTask 1). */
    @Test
    public void mentionShowsFiveHandles() throws Exception {
        Seed.seed(backend.store());
        synchronized (backend.store()) {
            for (int i = 1; i <= 6; i++) backend.store().createUser("ama" + i, "Ama " + i);
        }
        backend.signIn("alice");
        ComposerHost tab = openTvTab();
        EditText input = tab.getView().findViewById(R.id.tvCommentInput);
        input.getText().insert(input.getSelectionStart(), "hi @ama");
        backend.await(() -> tab.mentionController.suggestionList.getVisibility() == View.VISIBLE);
        assertTrue(backend.called("GET /meetup/handles.json?q=ama"));
        assertEquals(5, tab.mentionController.adapter.getItemCount());
    }

    /** An empty comment is answered on the tab and nothing is sent. */
    @Test
    public void emptyCommentIsAnswered() throws Exception {
        Seed.seed(backend.store());
        backend.signIn("alice");
        ComposerHost tab = openTvTab();
        tab.getView().findViewById(R.id.tvSendBtn).performClick();
        assertEquals("Type a comment first.", ((TextView) tab.getView().findViewById(R.id.tvComposeStatus)).getText().toString());
        assertTrue(!backend.called("POST /tv/comment"));
    }
}
