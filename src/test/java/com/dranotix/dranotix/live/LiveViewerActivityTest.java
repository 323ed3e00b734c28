package com.dranotix.dranotix.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.time.Duration;
import java.util.ArrayList;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

import com.dranotix.dranotix.MainActivity;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.BackendRule;
import server.Store;
import unnamed.DispatchTask7;
import unnamed.GiftClickListener;
import unnamed.LiveCallApi;
import unnamed.ExoPlayerHandle;
import unnamed.LiveMetadata;
import unnamed.LiveMetadataParser;
import unnamed.LiveViewerIntents;
import unnamed.LiveViewerMenuAction;

@RunWith(RobolectricTestRunner.class)
public class LiveViewerActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    /** amani starts a Live ("Quiz night"); wanjiru is then signed in. */
    private long amaniGoesLive() throws Exception {
        backend.signIn("amani");
        long id = LiveMetadataParser.parse(LiveCallApi.request("/meetup/live", "POST",
                new JSONObject().put("title", "Quiz night").put("mode", "video")).getJSONObject("live")).id;
        backend.signIn("wanjiru");
        return id;
    }

    /** amani's Live, opened by wanjiru with the intent the app sends (LiveViewerIntents). */
    private LiveViewerActivity open() throws Exception {
        long id = amaniGoesLive();
        LiveViewerActivity v = Robolectric.buildActivity(LiveViewerActivity.class,
                LiveViewerIntents.createIntent(RuntimeEnvironment.getApplication(), id)).setup().get();
        backend.await(() -> v.liveInfo != null && v.liveClient != null);
        return v;
    }

    /** A comment typed in the viewer reaches the Live on the server. */
    @Test
    public void commentReachesTheLive() throws Exception {
        LiveViewerActivity v = open();
        v.commentBar.inputField.setText("Great question!");
        v.commentBar.sendButton.performClick();
        String path = "/meetup/live/" + v.liveId;
        backend.await(() -> backend.called("POST " + path + "/comment"));
        JSONObject live = LiveCallApi.fetchJson(6, path + "/api");
        JSONObject last = live.getJSONArray("recent").getJSONObject(live.getJSONArray("recent").length() - 1);
        assertEquals("Great question!", last.optString("body", last.optString("text")));
        assertEquals("", v.commentBar.inputField.getText().toString());
    }

    /** The host's pinned comment shows to a viewer, who is offered no Unpin (only the host and moderators may). */
    @Test
    public void viewerSeesPinWithoutUnpin() throws Exception {
        long id = amaniGoesLive();
        backend.signIn("amani");
        long comment = LiveCallApi.request("/meetup/live/" + id + "/comment", "POST", new JSONObject().put("text", "Round one")).getJSONObject("comment").getLong("id");
        LiveCallApi.request("/meetup/live/" + id + "/moderate", "POST", new JSONObject().put("action", "pin").put("commentId", comment));
        backend.signIn("wanjiru");
        LiveViewerActivity v = Robolectric.buildActivity(LiveViewerActivity.class,
                LiveViewerIntents.createIntent(RuntimeEnvironment.getApplication(), id)).setup().get();
        backend.await(() -> v.liveInfo != null && v.pinnedBanner.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, v.pinnedBanner.unpinButton.getVisibility());
    }

    /** A link to a Live (as a push or a shared link opens the app) starts the viewer on it. */
    @Test
    public void deepLinkOpensTheViewer() throws Exception {
        backend.signIn("amani");
        LiveMetadata live = LiveMetadataParser.parse(LiveCallApi.request("/meetup/live", "POST",
                new JSONObject().put("title", "Quiz night").put("mode", "video")).getJSONObject("live"));
        long id = live.id;
        // The Live's own share link, as the viewer's Share sheet hands it on.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(live.shareUrl));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        Intent viewer = shadowOf(main).getNextStartedActivity();
        assertEquals(LiveViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(id, viewer.getLongExtra("live_id", 0));
    }

    /** A host's card on Browse while they are live says LIVE and opens the viewer on their Live. */
    @Test
    public void browseCardOfLiveHostOpensTheViewer() throws Exception {
        long id = amaniGoesLive();
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("url", "/meetup")).setup().get();
        android.view.ViewGroup grid = main.findViewById(com.dranotix.meetup.R.id.browseRecyclerView);
        backend.await(() -> find(grid, "@amani") != null);
        View card = clickable(find(grid, "LIVE"));
        card.performClick();
        Intent viewer = shadowOf(main).getNextStartedActivity();
        while (viewer.getComponent() == null) viewer = shadowOf(main).getNextStartedActivity();
        assertEquals(LiveViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(id, viewer.getLongExtra("live_id", 0));
    }

    /** The viewer plays its Live's stream from the server: the player loads the playlist and a segment and gets ready. */
    @Test
    public void playsTheLiveStream() throws Exception {
        // The device's decoders as Robolectric lists them now, not as an earlier test's player found them.
        MediaCodecUtil.clearDecoderInfoCache();
        LiveViewerActivity v = open();
        long end = System.currentTimeMillis() + 15000;
        // The player's own thread waits on the device clock: move it on while the loads run.
        while (v.player == null || v.player.exoPlayer.getPlaybackState() != Player.STATE_READY) {
            assertTrue("not ready; requests: " + backend.server.requests(), System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertTrue(backend.called("GET /hls/live/" + v.liveId + "/index.m3u8"));
        assertTrue(backend.called("GET /hls/live/" + v.liveId + "/seg"));
        v.player.exoPlayer.release();
    }

    /** Blocking the host from the viewer's menu blocks them on the server and closes the viewer. */
    @Test
    public void blockingTheHostClosesTheViewer() throws Exception {
        LiveViewerActivity v = open();
        new LiveViewerMenuAction(v, 6).invoke();
        ArrayList<View> block = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(block, "Block amani", View.FIND_VIEWS_WITH_TEXT);
        clickable(block.get(0)).performClick();
        backend.await(v::isFinishing);
        assertTrue(backend.called("POST /meetup/block/" + v.liveInfo.host.id));
    }

    /** Following the host from the header hides Follow; the Live plays on in the same player. */
    @Test
    public void followFromHeaderHidesFollow() throws Exception {
        LiveViewerActivity v = open();
        ExoPlayerHandle first = v.player;
        v.followBtn.performClick();
        backend.await(() -> v.followBtn.getVisibility() == View.GONE);
        assertTrue(backend.store().userByHandle("wanjiru").following.contains(v.liveInfo.host.id));
        assertTrue(first == v.player && !v.liveClient.stopped);
    }

    /** A tap on the supporters strip opens the supporters sheet, which says none have given yet. */
    @Test
    public void supportersSheetSaysNoGiftsYet() throws Exception {
        LiveViewerActivity v = open();
        v.supportersStrip.performClick();
        ArrayList<View> none = new ArrayList<>();
        backend.await(() -> {
            ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(none, "No gifts yet in this LIVE.", View.FIND_VIEWS_WITH_TEXT);
            return !none.isEmpty();
        });
        assertTrue(backend.called("GET /meetup/live/" + v.liveId + "/supporters"));
    }

    /** An empty comment is not sent. */
    @Test
    public void emptyCommentIsNotSent() throws Exception {
        LiveViewerActivity v = open();
        v.commentBar.inputField.setText("   ");
        v.commentBar.sendButton.performClick();
        assertFalse(backend.called("POST /meetup/live/" + v.liveId + "/comment"));
    }

    /** The gift button opens the picker with the catalogue; a picked gift is sent to the Live, which refuses it for want of coins. */
    @Test
    public void giftPickerSendsThePickedGift() throws Exception {
        LiveViewerActivity v = open();
        v.giftButton.performClick();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        ArrayList<View> star = new ArrayList<>();
        backend.await(() -> {
            sheet.getWindow().getDecorView().findViewsWithText(star, "Star", View.FIND_VIEWS_WITH_TEXT);
            return !star.isEmpty();
        });
        ((View) star.get(0).getParent()).performClick();
        ArrayList<View> send = new ArrayList<>();
        sheet.getWindow().getDecorView().findViewsWithText(send, "Send", View.FIND_VIEWS_WITH_TEXT);
        send.get(0).performClick();
        ArrayList<View> refused = new ArrayList<>();
        backend.await(() -> {
            if (ShadowToast.getLatestToast() != null) {
                ShadowToast.getLatestToast().getView().findViewsWithText(refused, "Not enough coins.", View.FIND_VIEWS_WITH_TEXT);
            }
            return !refused.isEmpty();
        });
        assertTrue(backend.called("POST /meetup/live/" + v.liveId + "/gift"));
    }

    /**
     * Given 500 coins by the test (coins are bought outside the app), two Stars go through at 50
     * each; back in the Live the giver heads the supporters strip, whose tap lists them.
     */
    @Test
    public void giftsWithCoinsMakeTheGiverATopSupporter() throws Exception {
        Intent watch = LiveViewerIntents.createIntent(RuntimeEnvironment.getApplication(), amaniGoesLive());
        ActivityController<LiveViewerActivity> first = Robolectric.buildActivity(LiveViewerActivity.class, watch).setup();
        LiveViewerActivity v = first.get();
        backend.await(() -> v.liveInfo != null);
        Store.User me = backend.store().userByHandle("wanjiru");
        backend.store().setCoins(me.id, 500);
        v.giftButton.performClick();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        View picker = sheet.getWindow().getDecorView();
        backend.await(() -> find(picker, "500 credits") != null);
        ((View) find(picker, "Star").getParent()).performClick();
        for (int left : new int[] {450, 400}) {
            ArrayList<View> send = new ArrayList<>();
            picker.findViewsWithText(send, "Send", View.FIND_VIEWS_WITH_TEXT);
            send.get(0).performClick();
            // The next tap waits for this send's answer, as the sheet shows credits before it lands.
            GiftClickListener sender = (GiftClickListener) shadowOf(send.get(0)).getOnClickListener();
            backend.await(() -> backend.store().user(me.id).coins == left && find(picker, left + " credits") != null
                    && sender.sender.pending.value == 0);
        }
        sheet.dismiss();
        first.pause().stop().destroy();
        ActivityController<LiveViewerActivity> again = Robolectric.buildActivity(LiveViewerActivity.class, watch).setup();
        LiveViewerActivity back = again.get();
        backend.await(() -> back.supportersStrip.getVisibility() == View.VISIBLE);
        back.supportersStrip.performClick();
        View supporters = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        backend.await(() -> find(supporters, "wanjiru") != null && find(supporters, "100 coins") != null);
        ShadowDialog.getLatestDialog().dismiss();
        again.pause().stop().destroy();
    }

    /** Comments are text: a GIF picked in the comment bar's panel is made a sticker but not sent. */
    @Test
    public void pickedGifIsNotSentAsComment() throws Exception {
        LiveViewerActivity v = open();
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(backend.server.url() + "/hub/stickers").openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("Cookie", android.webkit.CookieManager.getInstance().getCookie(backend.server.url()));
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=xx");
        c.setDoOutput(true);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        android.graphics.Bitmap.createBitmap(24, 16, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        c.getOutputStream().write("--xx\r\nContent-Disposition: form-data; name=\"photo\"; filename=\"wave.gif\"\r\nContent-Type: image/gif\r\n\r\n".getBytes());
        c.getOutputStream().write(png.toByteArray());
        c.getOutputStream().write("\r\n--xx--\r\n".getBytes());
        assertEquals(200, c.getResponseCode());
        v.commentBar.emojiButton.performClick();
        clickable(find(v.commentBar.panelContainer, "GIF")).performClick();
        find(v.commentBar.panelContainer, "\ud83d\ude02 Funny").performClick();
        backend.await(() -> firstImage(v.commentBar.panelContainer, false) != null);
        clickable(firstImage(v.commentBar.panelContainer, false)).performClick();
        backend.await(() -> backend.called("POST /meetup/gifs/import"));
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertFalse(backend.called("POST /meetup/live/" + v.liveId + "/comment"));
    }

    /** Share ▸ Share to a chat: sent to two picked chats it says "Sent to 2 people." and counts one share; backing out counts none. */
    @Test
    public void liveSharedToTwoChatsCountsOneShare() throws Exception {
        LiveViewerActivity v = open();
        Store.User other = backend.signIn("baraka");
        Store.User me = backend.signIn("wanjiru");
        synchronized (backend.store()) {
            for (long with : new long[] {v.liveInfo.host.id, other.id}) {
                Store.Conversation c = new Store.Conversation();
                c.id = backend.store().nextId();
                c.userA = me.id;
                c.userB = with;
                backend.store().conversations.put(c.id, c);
            }
        }
        ArrayList<View> share = new ArrayList<>();
        v.getWindow().getDecorView().findViewsWithText(share, "Share", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        String shares = "POST /meetup/live/" + v.liveId + "/share";
        for (boolean send : new boolean[] {false, true}) {
            share.get(0).performClick();
            clickable(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Share to a chat")).performClick();
            android.app.AlertDialog picker = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
            android.widget.ListView chats = (android.widget.ListView) find(picker.getWindow().getDecorView(), android.widget.ListView.class);
            if (!send) {
                picker.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
                ShadowLooper.idleMainLooper();
                assertFalse(backend.called(shares));
                continue;
            }
            backend.await(() -> chats.getCount() == 2 && chats.getItemAtPosition(0).toString().startsWith("@"));
            chats.setItemChecked(0, true);
            chats.setItemChecked(1, true);
            picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        }
        ArrayList<View> sent = new ArrayList<>();
        backend.await(() -> {
            if (ShadowToast.getLatestToast() != null) {
                ShadowToast.getLatestToast().getView().findViewsWithText(sent, "Sent to 2 people.", View.FIND_VIEWS_WITH_TEXT);
            }
            return !sent.isEmpty() && backend.called(shares);
        });
        synchronized (backend.store()) {
            for (Store.Conversation c : backend.store().conversations.values()) {
                assertTrue(c.last().body, c.last().body.contains(" is LIVE \u2014 Quiz night\n"));
            }
        }
        backend.signIn("amani");
        assertEquals(1, LiveCallApi.fetchJson(6, "/meetup/live/" + v.liveId + "/stats").getJSONObject("stats").getInt("shares"));
    }

    /** A comment the Live's socket pushes joins the list; a pushed pin shows in the pinned banner. */
    @Test
    public void pushedCommentIsListedAndPushedPinIsPinned() throws Exception {
        LiveViewerActivity v = open();
        String comment = "{\"id\":77,\"user\":{\"id\":5,\"handle\":\"baraka\"},\"body\":\"hi all\",\"kind\":\"user\"}";
        new DispatchTask7(5, v.liveClient, new JSONObject("{\"type\":\"comment\",\"comment\":" + comment + "}")).run();
        assertEquals("hi all", v.commentAdapter.items.get(v.commentAdapter.items.size() - 1).body);
        assertEquals(null, v.pinnedMessage);
        new DispatchTask7(5, v.liveClient, new JSONObject("{\"type\":\"pin\",\"comment\":" + comment + "}")).run();
        assertEquals(77, v.pinnedMessage.id);
        assertEquals(View.VISIBLE, v.pinnedBanner.getVisibility());
    }

    /** Controls hidden after a while, then the Live ends: a tap on the end screen brings no comment box back. */
    @Test
    public void tapAfterTheLiveEndsKeepsTheCommentBoxHidden() throws Exception {
        LiveViewerActivity v = Robolectric.buildActivity(LiveViewerActivity.class, LiveViewerIntents.createIntent(
                RuntimeEnvironment.getApplication(), amaniGoesLive())).setup().windowFocusChanged(true).get();
        backend.await(() -> v.liveInfo != null && v.liveClient != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(v.controlsVisible);
        new DispatchTask7(5, v.liveClient, new JSONObject("{\"type\":\"state\",\"state\":\"ended\"}")).run();
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertEquals(View.GONE, v.commentBar.rootLayout.getVisibility());
    }

    private static View find(View v, String text) {
        if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().toString().equals(text)) return v;
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            View hit = find(((android.view.ViewGroup) v).getChildAt(i), text);
            if (hit != null) return hit;
        }
        return null;
    }

    private static View find(View v, Class<?> type) {
        if (type.isInstance(v)) return v;
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            View hit = find(((android.view.ViewGroup) v).getChildAt(i), type);
            if (hit != null) return hit;
        }
        return null;
    }

    /** The first shown image in a list of the panel (the GIF results once the GIF tab is open). */
    private static View firstImage(View v, boolean inList) {
        if (inList && v instanceof android.widget.ImageView && v.isShown()) return v;
        inList |= v instanceof androidx.recyclerview.widget.RecyclerView;
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            View hit = firstImage(((android.view.ViewGroup) v).getChildAt(i), inList);
            if (hit != null) return hit;
        }
        return null;
    }

    private static View clickable(View v) {
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        return v;
    }
}
