package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/** How the live screen's RTMP client reports its connection. */
public class LiveClientConnectTest {

    /** Records the first callback and releases the waiting test. */
    static final class Outcome implements DebugLogger {
        final CountDownLatch done = new CountDownLatch(1);
        volatile String result;

        public void onConnected() { finish("connected"); }
        public void onAuthError() { finish("auth"); }
        public void onConnectionFailed(String reason) { finish("failed"); }
        public void onInfo(String message) { }
        public void onFinish() { finish("finish"); }

        private void finish(String r) {
            if (result == null) {
                result = r;
            }
            done.countDown();
        }
    }

    @Test
    public void connectsToTheIngestPortTheUrlNames() throws Exception {
        try (ServerSocket ingest = new ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
            Outcome outcome = new Outcome();
            ContinuationOwner client = new ContinuationOwner(outcome);
            client.connect("rtmp://127.0.0.1:" + ingest.getLocalPort() + "/live/key", false);
            try (Socket accepted = ingest.accept()) {
                assertTrue(outcome.done.await(5, TimeUnit.SECONDS));
                assertEquals("connected", outcome.result);
                assertTrue(client.link.connected);
            }
            client.disconnect();
            assertTrue(!client.link.connected);
        }
    }

    @Test
    public void aUrlWithoutHostFails() throws Exception {
        Outcome outcome = new Outcome();
        new ContinuationOwner(outcome).connect("rtmp:///live/key", false);
        assertTrue(outcome.done.await(5, TimeUnit.SECONDS));
        assertEquals("failed", outcome.result);
    }
}
