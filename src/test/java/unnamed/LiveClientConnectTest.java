/*
 * Connects the live screen's RTMP client to the ingest URL and stream name that starting a Live
 * returns, then checks which listener callback comes first. Outcome records that first callback
 * and releases a latch, and publish waits on the latch for up to ten seconds. The main test then
 * sends one key frame through the client's sender and polls the backend's ingest record until two
 * video messages have arrived. The other two tests cover a stream name that no Live holds and a
 * URL with no host.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackendRule;
import server.RtmpIngest;

/** How the live screen's RTMP client publishes to the ingest a started Live names, and reports it. */
@RunWith(RobolectricTestRunner.class)
public class LiveClientConnectTest {
    @Rule public BackendRule backend = new BackendRule();

    /** Records the first callback and releases the waiting test. */
    static final class Outcome implements DebugLogger {
        final CountDownLatch done = new CountDownLatch(1);
        volatile String result;

        public void onConnected() { finish("connected"); }
        public void onAuthError() { finish("auth"); }
        public void onConnectionFailed(String reason) { finish("failed"); }
        /**
         * onInfo doesn't call finish, so informational messages never end a test's wait.
         */
        public void onInfo(String message) { }
        public void onFinish() { finish("finish"); }

        private void finish(String r) {
            // Only the first callback's word is kept, so a later onFinish can't overwrite an
            // earlier result; further countDown calls do nothing once the latch is at zero.
            if (result == null) {
                result = r;
            }
            done.countDown();
        }
    }

    /** The rtmp ingest block of a Live started through the live API. */
    private JSONObject startLive() throws Exception {
        backend.signIn("amani");
        return LiveCallApi.request("/meetup/live", "POST", new JSONObject().put("title", "Evening set"))
                .getJSONObject("ingest").getJSONObject("rtmp");
    }

    private static String publish(ContinuationOwner client, String url) throws InterruptedException {
        // The cast only works when the client was built with an Outcome as its listener, as each
        // test here does.
        Outcome outcome = (Outcome) client.listener;
        client.connect(url, false);
        // A false await means no callback came within ten seconds, and the test fails here rather
        // than returning a null result.
        assertTrue(outcome.done.await(10, TimeUnit.SECONDS));
        return outcome.result;
    }

    @Test
    public void publishesTheLiveAndItsFramesArriveAsVideoMessages() throws Exception {
        JSONObject rtmp = startLive();
        String key = rtmp.getString("streamName");
        ContinuationOwner client = new ContinuationOwner(new Outcome());
        assertEquals("connected", publish(client, rtmp.getString("url") + "/" + key));

        // Gives the sender a packetizer holding two parameter sets, which go out ahead of the key
        // frame as the sequence header counted below.
        PacketizerBase sets = new PacketizerBase(0);
        sets.parameterSets = Arrays.asList(ByteBuffer.wrap(new byte[]{0x67, 0x42, 0, 0x1f}), ByteBuffer.wrap(new byte[]{0x68, (byte) 0xce}));
        client.sender.packetizer = sets;
        byte[] frame = {0, 0, 0, 1, 0x65, (byte) 0x88, 0, 0, 1, 0x06, 0x05};
        client.sender.send(ByteBuffer.wrap(frame), new AudioInfo(0, frame.length, 0, true, 1), MediaKind.VIDEO);

        RtmpIngest.Published got = backend.server.ingest().published(key);
        // Delivery to the ingest is asynchronous, so this polls every 20 ms for up to five seconds
        // until two video messages are counted; the assertion below reports any shortfall.
        long end = System.currentTimeMillis() + 5000;
        while (got.video < 2 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        // The sequence header, then the key frame: its two NAL units, each after its length.
        assertEquals(2, got.video);
        assertArrayEquals(new byte[]{0x17, 1, 0, 0, 0, 0, 0, 0, 2, 0x65, (byte) 0x88, 0, 0, 0, 2, 0x06, 0x05}, got.lastVideo);
        client.disconnect();
    }

    @Test
    public void aKeyNoLiveHasIsRefused() throws Exception {
        JSONObject rtmp = startLive();
        ContinuationOwner client = new ContinuationOwner(new Outcome());
        // Appending "0" to a valid stream name gives a key that no Live holds, so the listener
        // gets onAuthError.
        assertEquals("auth", publish(client, rtmp.getString("url") + "/" + rtmp.getString("streamName") + "0"));
    }

    @Test
    public void aUrlWithoutHostFails() throws Exception {
        Outcome outcome = new Outcome();
        // With no host in the URL the listener gets onConnectionFailed, which Outcome records as
        // "failed".
        new ContinuationOwner(outcome).connect("rtmp:///live/key", false);
        assertTrue(outcome.done.await(5, TimeUnit.SECONDS));
        assertEquals("failed", outcome.result);
    }
}
