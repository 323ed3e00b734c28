// Stand-in for the app's backend server (which can't be had): serves the paths the app calls, in
// memory, on a loopback port. See the README, "Stand-ins".
package server;

import com.sun.net.httpserver.Headers;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

/**
 * The stand-in backend. {@code new StubServer().start(0)} listens on a free loopback port;
 * {@link #url()} is what the app's setting {@code dranotix.backend} is set to. It speaks plain
 * HTTP/1.1, one request a connection, and writes header names as given ("Set-Cookie"), as the
 * app's readers look them up by that exact name.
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
                new StickerRoutes(),
                new EditorRoutes(),
                new AppRoutes());
    }

    private final Store store = new Store();
    private final RtmpIngest ingest = new RtmpIngest(store);
    private final Router router = new Router();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private ServerSocket socket;
    private ExecutorService executor;
    /** Connections accepted and not yet answered; stop() closes them, so no client waits on a stopped server. */
    private final Set<Socket> open = ConcurrentHashMap.newKeySet();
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
        socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        store.ingestPort = ingest.start().port();
        store.site = url();
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        ServerSocket listening = socket;
        executor.execute(() -> {
            while (!listening.isClosed()) {
                try {
                    Socket connection = listening.accept();
                    open.add(connection);
                    try {
                        executor.execute(() -> serve(connection));
                    } catch (RejectedExecutionException stopped) {
                        connection.close();
                        return;
                    }
                } catch (IOException e) {
                    return;
                }
            }
        });
        return this;
    }

    public void stop() {
        try {
            if (socket != null) socket.close();
        } catch (IOException ignored) {
        }
        ingest.stop();
        if (executor != null) executor.shutdownNow();
        for (Socket c : open) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
        socket = null;
    }

    public int port() {
        return socket.getLocalPort();
    }

    /** "http://127.0.0.1:PORT", the value for the app's backend setting. */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public Store store() {
        return store;
    }

    /** The RTMP ingest the Lives' rtmp ingest url points at. */
    public RtmpIngest ingest() {
        return ingest;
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

    private void serve(Socket connection) {
        try (Socket c = connection) {
            InputStream in = new BufferedInputStream(c.getInputStream());
            String[] requestLine = readLine(in).split(" ");
            if (requestLine.length < 2) return;
            String method = requestLine[0];
            URI uri = URI.create(requestLine[1]);
            Headers headers = new Headers();
            for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
                int colon = line.indexOf(':');
                if (colon > 0) headers.add(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
            }
            String length = headers.getFirst("Content-Length");
            byte[] body = "chunked".equalsIgnoreCase(headers.getFirst("Transfer-Encoding")) ? readChunked(in)
                    : in.readNBytes(length != null ? Integer.parseInt(length) : 0);
            Resp resp = respond(method, uri.getPath(), uri.getRawQuery(), headers, body);
            StringBuilder head = new StringBuilder("HTTP/1.1 ").append(resp.status).append(resp.status < 400 ? " OK" : " Error").append("\r\n");
            for (String[] h : resp.headers) head.append(h[0]).append(": ").append(h[1]).append("\r\n");
            if (resp.contentType != null) head.append("Content-Type: ").append(resp.contentType).append("\r\n");
            head.append("Content-Length: ").append(resp.body.length).append("\r\nConnection: close\r\n\r\n");
            OutputStream out = c.getOutputStream();
            out.write(head.toString().getBytes(StandardCharsets.ISO_8859_1));
            if (!method.equals("HEAD")) out.write(resp.body);
            out.flush();
        } catch (IOException | RuntimeException e) {
            if (log) e.printStackTrace();
        } finally {
            open.remove(connection);
        }
    }

    private Resp respond(String method, String path, String query, Headers headers, byte[] body) {
        Resp resp;
        requests.add(method + " " + path + (query != null ? "?" + query : ""));
        try {
            Req req = new Req(method, path, query, headers, body, store);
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
        if (log) System.err.println(method + " " + path + (query != null ? "?" + query : "") + " -> " + resp.status);
        return resp;
    }

    /** One header line without its CR LF ("" at the blank line, and at the end of the stream). */
    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b = in.read(); b != -1 && b != '\n'; b = in.read()) {
            if (b != '\r') line.write(b);
        }
        return line.toString(StandardCharsets.ISO_8859_1);
    }

    private static byte[] readChunked(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int size = Integer.parseInt(readLine(in).split(";")[0].trim(), 16); size > 0;
                size = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) {
            out.write(in.readNBytes(size));
            readLine(in);
        }
        readLine(in);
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
