package server;

import android.graphics.Bitmap;
import android.webkit.CookieManager;

import java.nio.ByteBuffer;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the stand-in backend on a free loopback port for one test and points the app's backend
 * setting (system property dranotix.backend) at it; stops it and clears the setting after.
 */
public class BackendRule extends ExternalResource {
    public StubServer server;

    @Override
    protected void before() throws Throwable {
        // Robolectric's native graphics runtime looks up its NIO buffer classes the first time any
        // thread reads a buffer; when an app's background thread is first, the lookup can fail and
        // abort the JVM. The test's own thread reads one first.
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4));
        server = new StubServer().start(0);
        System.setProperty("dranotix.backend", server.url());
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty("dranotix.backend");
    }

    public Store store() {
        return server.store();
    }

    /** Signs in as handle (made if new) the way the web app's sign-in does: the session cookie in the WebView's store. */
    public Store.User signIn(String handle) {
        CookieManager.getInstance().setCookie(server.url(), server.signIn(handle));
        synchronized (server.store()) {
            return server.store().userByHandle(handle);
        }
    }

    /**
     * Runs the main looper until the condition holds (the app's background requests answered and
     * their results posted), or fails after 15 s.
     */
    public void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met within 15 s; requests: " + server.requests());
            Thread.sleep(20);
        }
    }

    /** Whether the app has sent a request starting with "METHOD /path". */
    public boolean called(String methodAndPathPrefix) {
        for (String r : server.requests()) if (r.startsWith(methodAndPathPrefix)) return true;
        return false;
    }
}
