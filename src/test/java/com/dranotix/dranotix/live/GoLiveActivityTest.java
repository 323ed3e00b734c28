/*
 * Robolectric tests drive GoLiveActivity against BackendRule's server. Each test signs a user in,
 * grants camera and microphone permissions, builds the activity from its own intent and taps Go
 * Live before checking the outcome. Tests that follow media to the ingest install the
 * SurfaceEncoder shadow and call addAacEncoder first, because Robolectric supplies neither an
 * encoder input surface nor an AAC encoder. Results are read back through the ingest's published
 * streams and the server's request log. backend.await waits for conditions the activity reaches
 * later, and most tests end the Live before returning.
 */
package com.dranotix.dranotix.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import java.net.Socket;
import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;

import server.BackendRule;
import server.RtmpIngest;
import unnamed.DispatchTask7;
import unnamed.LiveCallApi;
import unnamed.LiveState;
import unnamed.SendBacklog;

@RunWith(RobolectricTestRunner.class)
public class GoLiveActivityTest {
    /**
     * JUnit builds a new test instance for each test, so each test gets its own rule, with its own
     * request log and ingest.
     */
    @Rule public BackendRule backend = new BackendRule();

    /** This phone's encoders give an input surface (Robolectric's give none). */
    @Implements(MediaCodec.class)
    public static class SurfaceEncoder extends ShadowMediaCodec {
        @Implementation
        protected Surface createInputSurface() {
            // A SurfaceTexture on texture name 0 is enough to construct the Surface handed back,
            // so callers get a non-null input surface.
            return new Surface(new SurfaceTexture(0));
        }
    }

    /** This phone has no microphone input to open. */
    @Implements(AudioRecord.class)
    public static class NoMicrophone {
        @Implementation
        protected static int getMinBufferSize(int sampleRate, int channelConfig, int audioFormat) {
            // Returning AudioRecord.ERROR from the buffer-size probe is how this shadow makes the
            // microphone impossible to open.
            return AudioRecord.ERROR;
        }
    }

    /** On a phone whose microphone can't be opened, going live neither crashes nor leaves the stream it began running. */
    @Test
    @Config(shadows = {SurfaceEncoder.class, NoMicrophone.class})
    public void microphoneThatCannotOpenStopsTheStream() throws Exception {
        // With the encoder and the surface shadow in place, the microphone is the only piece of
        // going live that cannot start.
        addAacEncoder();
        backend.signIn("amani");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        GoLiveActivity go = Robolectric.buildActivity(GoLiveActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoLiveActivity.class)).setup().get();
        go.goLiveBtn.performClick();
        // The server's Live arriving in liveInfo shows going live has run far enough to check the
        // stream's state.
        backend.await(() -> go.liveInfo != null);
        // streaming must be false here: the stream that began has been stopped rather than left
        // running after the microphone failed.
        assertFalse(go.stream.streaming);
    }

    /** Going live from the screen publishes the Live's stream key to the ingest; ending it deletes that stream. */
    @Test
    @Config(shadows = SurfaceEncoder.class)
    public void goLivePublishesTheLiveKeyToTheIngest() throws Exception {
        addAacEncoder();
        backend.signIn("amani");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        GoLiveActivity go = Robolectric.buildActivity(GoLiveActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoLiveActivity.class)).setup().get();
        go.titleField.setText("Evening set");
        go.goLiveBtn.performClick();
        // Both conditions are needed: liveInfo supplies the id for the ingest key, and publishing
        // shows the RTMP session reached the ingest.
        backend.await(() -> go.liveInfo != null && go.stream.rtmp.publishing);
        // The ingest key is "live-" plus the Live's id, so id 42 is looked up as "live-42".
        RtmpIngest.Published published = backend.server.ingest().published("live-" + go.liveInfo.id);
        assertTrue(published.live);
        assertEquals(LiveState.LIVE, go.liveState);
        assertEquals("LIVE", go.statePill.getText().toString());

        go.endLiveStream();
        // The Published record was taken before ending, so its live flag turning false shows the
        // ingest saw the stream deleted.
        backend.await(() -> !published.live);
    }

    /** A running Live ended from its End button: the server closes it and the summary shows. */
    @Test
    public void endLiveShowsSummary() throws Exception {
        // This test registers no encoder and installs no shadow, yet still waits for liveState to
        // reach LIVE.
        backend.signIn("amani");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        GoLiveActivity go = Robolectric.buildActivity(GoLiveActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoLiveActivity.class)).setup().get();
        go.titleField.setText("Evening set");
        go.goLiveBtn.performClick();
        backend.await(() -> go.liveState == LiveState.LIVE);
        // The id is read now because the request checks after the end steps need it.
        long id = go.liveInfo.id;

        ArrayList<View> end = new ArrayList<>();
        // The End control is found through its content description "End Live", not through a
        // field.
        go.getWindow().getDecorView().findViewsWithText(end, "End Live", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // The tap only opens a confirmation AlertDialog; its positive button is what ends the
        // Live.
        end.get(0).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs queued main-thread work so the state and summary reflect the confirmation before
        // they are asserted.
        ShadowLooper.idleMainLooper();
        assertEquals(LiveState.ENDED, go.liveState);
        assertEquals(View.VISIBLE, go.summaryPanel.getVisibility());
        // The stats request can land after the summary shows, so it is awaited rather than
        // asserted straight away.
        backend.await(() -> backend.called("GET /meetup/live/" + id + "/stats"));
        assertTrue(backend.called("POST /meetup/live/" + id + "/end"));
        // Once ended, the Live's api path answers with an error field holding the ended message
        // instead of the Live.
        assertEquals("This Live has ended.", LiveCallApi.fetchJson(6, "/meetup/live/" + id + "/api").optString("error"));
    }

    /** amani's Live from the screen's own intent, once its chat socket is open. */
    /** This phone's AAC encoder (Robolectric lists none; its codec passes the input through). */
    static void addAacEncoder() {
        // Registers test.aac.encoder with a single format, AAC at 44100 Hz with 2 channels, so a
        // search for an AAC encoder finds it.
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("test.aac.encoder").setIsEncoder(true)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setIsEncoder(true)
                        .setMediaFormat(MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 44100, 2)).build()).build());
    }

    /**
     * Goes live without the surface shadow or the AAC encoder and returns as soon as chatClient is
     * set, so callers can push socket messages at it.
     */
    private GoLiveActivity liveWithChat() throws Exception {
        backend.signIn("amani");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        GoLiveActivity go = Robolectric.buildActivity(GoLiveActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoLiveActivity.class)).setup().get();
        go.goLiveBtn.performClick();
        backend.await(() -> go.chatClient != null);
        return go;
    }

    /** A pinned comment the Live's socket pushes shows on the host's banner; its author's name opens their profile. */
    @Test
    public void pinnedBannerOpensTheAuthor() throws Exception {
        GoLiveActivity go = liveWithChat();
        // Running the task hands the chat client a pin message for comment 77 by user 5, baraka,
        // as the socket would deliver it.
        new DispatchTask7(5, go.chatClient, new JSONObject("{\"type\":\"pin\",\"comment\":{\"id\":77,\"user\":{\"id\":5,\"handle\":\"baraka\"},\"body\":\"hi all\",\"kind\":\"user\"}}")).run();
        assertEquals(View.VISIBLE, go.pinnedBanner.getVisibility());
        // The banner's label carries the author's name; tapping it must start an activity whose
        // handle extra is baraka.
        go.pinnedBanner.label.performClick();
        assertEquals("baraka", shadowOf(go).getNextStartedActivity().getStringExtra("handle"));
        go.endLiveStream();
    }

    /**
     * Supporters the Live's socket pushes show on the host's strip, three givers leaving every top-row button on a phone's
     * screen; a tap opens the supporters sheet.
     */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void supportersStripOpensTheSheet() throws Exception {
        GoLiveActivity go = liveWithChat();
        // Three givers with 9, 7 and 5 coins; the strip is expected to list exactly these three.
        new DispatchTask7(5, go.chatClient, new JSONObject("{\"type\":\"supporters\",\"top\":[{\"user\":{\"id\":5,\"handle\":\"baraka\"},\"coins\":9},"
                + "{\"user\":{\"id\":6,\"handle\":\"chiku\"},\"coins\":7},{\"user\":{\"id\":7,\"handle\":\"dalia\"},\"coins\":5}]}")).run();
        // Idles so the strip's update and layout finish before its visibility and the row's
        // positions are read.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, go.supportersStrip.getVisibility());
        assertEquals(3, go.supportersStrip.supporters.size());
        ViewGroup top = (ViewGroup) go.micButton.getParent();
        int screen = go.getWindow().getDecorView().getWidth();
        // Each top-row child must end within the screen: its left edge on screen plus its width,
        // for example 600 + 96 = 696 px, must not exceed the 720 px of a 360dp xhdpi screen.
        for (int i = 0; i < top.getChildCount(); i++) {
            int[] at = new int[2];
            top.getChildAt(i).getLocationOnScreen(at);
            assertTrue(top.getChildAt(i).getContentDescription() + " ends at " + (at[0] + top.getChildAt(i).getWidth()) + " of " + screen,
                    at[0] + top.getChildAt(i).getWidth() <= screen);
        }
        go.supportersStrip.performClick();
        // The sheet opening is detected through its supporters request reaching the server.
        backend.await(() -> backend.called("GET /meetup/live/" + go.liveInfo.id + "/supporters"));
        go.endLiveStream();
    }

    /** While live the quality label shows the rate the stream sends. */
    @Test
    @Config(shadows = SurfaceEncoder.class)
    public void qualityLabelShowsTheSentRate() throws Exception {
        addAacEncoder();
        backend.signIn("amani");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        GoLiveActivity go = Robolectric.buildActivity(GoLiveActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoLiveActivity.class)).setup().get();
        go.goLiveBtn.performClick();
        // The pattern requires a label without digits, " · ", then a rate with no leading zero and
        // " kbps", as in "Very weak · 800 kbps"; a reading of 0 kbps never matches.
        backend.await(() -> go.qualityLabel.getText().toString().matches("\\D+ · [1-9]\\d* kbps"));
        go.endLiveStream();
    }

    /**
     * The quality label shows on one line under the top row, whose buttons stay on screen (text measured as on a phone); an ingest
     * that reads slowly backs the stream's frames up, so the label reads Very weak and the
     * encoder's rate steps down. End Live then closes the app's socket at once, not behind the stuck writes, and the
     * backlog empties.
     */
    @Test
    @Config(shadows = SurfaceEncoder.class, qualifiers = "w360dp-h760dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void slowIngestReadsVeryWeakAndStepsTheRateDown() throws Exception {
        addAacEncoder();
        backend.signIn("amani");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // The slow reads are set before the activity is built, so the ingest reads slowly from the
        // first frame the stream sends.
        backend.server.ingest().slowReads(100);
        GoLiveActivity go = Robolectric.buildActivity(GoLiveActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoLiveActivity.class)).setup().get();
        go.goLiveBtn.performClick();
        // The rate is retuned every fifth second: the second time from samples sent wholly congested.
        backend.await(() -> go.qualityLabel.getText().toString().startsWith("Very weak · "));
        // A bitrate below the adapter's targetMax shows the rate was stepped down from its top.
        assertTrue(go.stream.getVideoEncoder().bitrate < go.bitrateAdapter.targetMax);
        // A single-line result depends on the native graphics mode and phone qualifiers measuring
        // the text as a phone would.
        assertEquals(1, go.qualityLabel.getLineCount());
        ViewGroup top = (ViewGroup) go.viewersLabel.getParent();
        // The row's last child ending within the row's width keeps every button of the row on
        // screen.
        assertTrue(top.getChildAt(top.getChildCount() - 1).getRight() <= top.getWidth());

        SendBacklog backlog = go.stream.connectivity;
        // Waits until queued equals capacity, the full-backlog state that End Live has to get
        // past.
        backend.await(() -> backlog.queued == backlog.capacity);
        // The socket is taken before ending so its closed state can still be read afterwards.
        Socket socket = (Socket) go.stream.rtmp.link.socket;
        ArrayList<View> end = new ArrayList<>();
        go.getWindow().getDecorView().findViewsWithText(end, "End Live", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        end.get(0).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Polls for up to 3000 ms, idling the main looper every 20 ms, until the socket is closed
        // and the backlog is empty; the asserts after the loop report whichever condition failed.
        long deadline = System.currentTimeMillis() + 3000;
        while (!(socket.isClosed() && backlog.queued == 0) && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(socket.isClosed());
        assertEquals(0, backlog.queued);
    }

    /** The microphone's sound reaches the ingest while live; the Microphone button mutes it to silence. */
    @Test
    @Config(shadows = SurfaceEncoder.class)
    public void microphoneReachesTheIngestAndMutes() throws Exception {
        addAacEncoder();
        // Every read fills the buffer with 0x11, which makes the microphone's sound recognisable
        // at the ingest.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                java.util.Arrays.fill(data, offset, offset + size, (byte) 0x11);
                return size;
            }
        });
        backend.signIn("amani");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        GoLiveActivity go = Robolectric.buildActivity(GoLiveActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoLiveActivity.class)).setup().get();
        go.goLiveBtn.performClick();
        backend.await(() -> go.liveInfo != null && go.stream.rtmp.publishing);
        RtmpIngest.Published published = backend.server.ingest().published("live-" + go.liveInfo.id);
        // In an RTMP audio message carrying AAC, byte 1 is 1 for a raw frame rather than the codec
        // header. Because the codec passes its input through, byte 2 is then the first sample,
        // 0x11.
        backend.await(() -> published.lastAudio != null && published.lastAudio[1] == 1 && published.lastAudio[2] == 0x11);

        // Runs pending main-thread work before the mute tap is made.
        ShadowLooper.idleMainLooper();
        go.micButton.performClick();
        // After muting, both the first and the last sample bytes read 0, so silence rather than
        // 0x11 reaches the ingest.
        backend.await(() -> published.lastAudio[2] == 0 && published.lastAudio[published.lastAudio.length - 1] == 0);
        go.endLiveStream();
    }
}
