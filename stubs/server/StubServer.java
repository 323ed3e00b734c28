// Stand-in for the app's backend server (which can't be had): serves the paths the app calls, in
// memory, on a loopback port. See /work/notes/backend.md.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The stand-in backend. {@code new StubServer().start(0)} listens on a free loopback port;
 * {@link #url()} is what the app's setting {@code dranotix.backend} is set to.
 */
public final class StubServer {
    /** Every area's endpoints. Add your area's class here (one line). */
    static List<Routes> routes() {
        return Arrays.asList(
                new AuthRoutes(),
                new FeedRoutes(),
                new ChatRoutes(),
                new StatusRoutes(),
                new TvRoutes(),
                new SellaRoutes(),
                new ActivityRoutes(),
                new RoomRoutes(),
                new ProfileRoutes(),
                new LiveRoutes(),
                new StickerRoutes());
    }

    private final Store store = new Store();
    private final Router router = new Router();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private HttpServer http;
    private ExecutorService executor;
    /** Prints each request to stderr when set (main() sets it). */
    public boolean log;

    public StubServer() {
        router.get("/media/{name}", req -> {
            Store.Media m;
            synchronized (store) {
                m = store.media.get(req.param("name"));
            }
            if (m == null) throw new HttpError(404, "No such file");
            return Resp.bytes(m.contentType, m.data);
        });
        for (Routes r : routes()) r.register(router, store);
    }

    /** Starts listening on 127.0.0.1:port (0 = any free port) and returns this. */
    public StubServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        http.start();
        return this;
    }

    public void stop() {
        if (http != null) http.stop(0);
        if (executor != null) executor.shutdownNow();
        http = null;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT", the value for the app's backend setting. */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public Store store() {
        return store;
    }

    /** "METHOD /path?query" of every request so far, oldest first. */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The last one-time code sent to this phone number (as typed in the app), or null. */
    public String lastOtp(String phone) {
        synchronized (store) {
            return store.sentCodes.get(AuthRoutes.normalizePhone(phone));
        }
    }

    /**
     * Signs in as handle (creating the account when new) and returns the session cookie
     * "sid=…", as the web app's sign-in leaves it in the WebView's cookie store.
     */
    public String signIn(String handle) {
        synchronized (store) {
            Store.User u = store.userByHandle(handle);
            if (u == null) u = store.createUser(handle, null);
            return Store.SESSION_COOKIE + "=" + store.newSession(u.id).id;
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        Resp resp;
        String path = ex.getRequestURI().getPath();
        String query = ex.getRequestURI().getRawQuery();
        requests.add(ex.getRequestMethod() + " " + path + (query != null ? "?" + query : ""));
        try {
            byte[] body = readAll(ex.getRequestBody());
            Req req = new Req(ex.getRequestMethod(), path, query, ex.getRequestHeaders(), body, store);
            Handler h = router.find(req);
            if (h == null) {
                resp = Resp.json(404, Json.obj("ok", false, "error", "Not found"));
            } else {
                resp = h.handle(req);
            }
        } catch (HttpError e) {
            resp = Resp.json(e.status, Json.obj("ok", false, "error", e.getMessage()));
        } catch (Throwable t) {
            t.printStackTrace();
            resp = Resp.json(500, Json.obj("ok", false, "error", String.valueOf(t)));
        }
        if (log) System.err.println(ex.getRequestMethod() + " " + path + (query != null ? "?" + query : "") + " -> " + resp.status);
        for (String[] h : resp.headers) ex.getResponseHeaders().add(h[0], h[1]);
        if (resp.contentType != null) ex.getResponseHeaders().set("Content-Type", resp.contentType);
        boolean empty = resp.body.length == 0 || ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(resp.status, empty ? -1 : resp.body.length);
        if (!empty) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(resp.body);
            }
        }
        ex.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Starts the stand-in: {@code java server.StubServer [port]} (default 8080; 0 = any free port). */
    public static void main(String[] args) throws Exception {
        StubServer s = new StubServer();
        s.log = true;
        s.store.printCodes = true;
        Seed.seed(s.store);
        s.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in backend on " + s.url() + "  (run the app with -Ddranotix.backend=" + s.url() + ")");
    }
}
