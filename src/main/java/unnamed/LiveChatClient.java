/*
 * Manages one WebSocket per live id. connect builds the socket address from the backend URL and
 * attaches the backend cookie, and a LiveSocketListener holding this client receives the socket's
 * events. Comments and moderation actions are first offered to the open socket through sendJson.
 * When that returns false, the same data is sent as a task through LiveCallApi.execute with a
 * TextForwarder bound to this client. disconnect sets stopped, which makes scheduleReconnect post
 * nothing further until connect clears it again.
 */
package unnamed;

import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/** Live chat WebSocket client with automatic reconnection. */
public final class LiveChatClient {
    public static volatile String sharedToken;
    public final long liveId;
    public LiveStreamListener listener;
    public WebSocketConnection socket;
    public final WebSocketConnector connector;
    public volatile boolean connected;
    public final android.os.Handler mainHandler;
    /**
     * Each scheduled reconnect adds one, and the count sets the backoff exponent. Nothing in this
     * class resets it.
     */
    public int retryCount;
    public boolean stopped;

    public LiveChatClient(long liveId) {
        this.liveId = liveId;
        this.mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        ConnectorConfig config = new ConnectorConfig();
        config.pingIntervalMillis = Durations.checkDuration("interval", 20L, TimeUnit.SECONDS);
        config.readTimeoutMillis = Durations.checkDuration("timeout", 0L, TimeUnit.MILLISECONDS);
        this.connector = new WebSocketConnector(config);
        // Built once, so that disconnect can pass this same instance to removeCallbacks.
        this.reconnectRunnable = new TaskRunnable2(19, this);
    }

    public final void connect() {
        this.stopped = false;
        String scheme =
                StringMatcher.replace(
                        StringMatcher.replace(AppBackend.url(), "https://", ""), "http://", "");
        String url = scheme + "/meetup/live/ws?live=" + this.liveId;

        WebSocketRequest b = new WebSocketRequest();
        b.setUrl(url);
        // The cookie is looked up under the full backend URL and is sent only when one is stored.
        String cookie = android.webkit.CookieManager.getInstance().getCookie(AppBackend.url());
        if (cookie != null) {
            b.setHeader("Cookie", cookie);
        }

        WebSocketRequest request = b.buildRequest();
        // sendJson and disconnect both work on the connection kept in socket.
        this.socket = this.connector.connect(request, new LiveSocketListener(this));
    }

    public final void disconnect() {
        this.stopped = true;
        this.mainHandler.removeCallbacks(this.reconnectRunnable);

        WebSocketConnection ws = this.socket;
        if (ws != null) {
            // 1000 is the WebSocket normal-closure code.
            ws.close(1000, null);
        }
        // Once socket is cleared and connected is false, sendJson returns false, so later sends
        // take the executor path.
        this.socket = null;
        this.connected = false;
    }

    public final void sendComment(String text, Long replyTo) {
        try {
            JSONObject payload =
                    new JSONObject()
                            .put("", "comment")
                            .put("text", text)
                            .put("", UUID.randomUUID().toString());

            if (replyTo != null) {
                payload.put("replyTo", replyTo.longValue());
            }
            // If the socket can't take the message, the same text and replyTo go to a
            // TimelineTask3 run by LiveCallApi.execute.
            if (!sendJson(payload)) {
                ExecutorService executor = LiveCallApi.executor;
                LiveCallApi.execute(
                        new TimelineTask3(this.liveId, text, replyTo, new TextForwarder(this, 1), 0));
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public static void sendModeration(
            LiveChatClient liveChatClient,
            String action,
            Long userId,
            Long commentId,
            String kind,
            Integer slowSec,
            int flags) {
        try {
            // Each set bit in flags drops one value: 2 drops userId, 4 commentId, 8 the fixed 5
            // minutes, 0x10 kind and 0x20 slowSec. For example, flags 0x0A sends neither userId
            // nor minutes. Bit 1 is not read.
            Long userId2 = (flags & 2) != 0 ? null : userId;
            Long commentId2 = (flags & 4) != 0 ? null : commentId;
            Integer minutes2 = (flags & 8) != 0 ? null : 5;
            String mode2 = (flags & 0x10) != 0 ? null : kind;
            Integer slowSec2 = (flags & 0x20) != 0 ? null : slowSec;

            JSONObject payload =
                    new JSONObject()
                            .put("", "mod")
                            .put("action", action)
                            .put("", UUID.randomUUID().toString());

            // Only non-null values are added, so dropped values are absent from the JSON rather
            // than present as null.
            if (userId2 != null) {
                payload.put("userId", userId2.longValue());
            }
            if (commentId2 != null) {
                payload.put("commentId", commentId2.longValue());
            }
            if (minutes2 != null) {
                payload.put("minutes", minutes2.intValue());
            }
            if (mode2 != null) {
                payload.put("mode", mode2);
            }
            if (slowSec2 != null) {
                payload.put("slowSec", slowSec2.intValue());
            }

            // The fallback task gets the already filtered values, so both paths send the same
            // fields.
            if (!liveChatClient.sendJson(payload)) {
                ExecutorService executor = LiveCallApi.executor;
                LiveCallApi.execute(
                        new LiveModerationAction(
                                action,
                                userId2,
                                commentId2,
                                minutes2,
                                mode2,
                                slowSec2,
                                liveChatClient.liveId,
                                new TextForwarder(liveChatClient, 0)));
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public final boolean sendJson(JSONObject body) {
        // Returns true only when the message was queued on a socket that has not failed and is not
        // closing. Every other path returns false so that callers fall back.
        if (this.connected) {
            WebSocketConnection ws = this.socket;
            if (ws != null) {
                String text = body.toString();
                ByteBlock empty = ByteBlock.EMPTY;
                ByteBlock bytes = ByteBlocks.encodeUtf8(text);
                // Queued outgoing data is capped at 16 MiB; past that the socket is closed with 1001.
                synchronized (ws) {
                    if (!ws.failed && !ws.closing) {
                        long queued = ws.queueSize;
                        byte[] data = bytes.data;
                        // With 16,777,000 bytes already queued, a 300-byte message gives
                        // 16,777,300, which is over 16,777,216. The message is refused and the
                        // socket is closed with 1001, the going-away code.
                        if (data.length + queued <= 16777216L) {
                            ws.queueSize = queued + data.length;
                            ws.messageQueue.add(new OutgoingMessage(bytes));
                            ws.runWriter();
                            return true;
                        }
                        ws.close(1001, null);
                    }
                }
            }
        }
        return false;
    }

    public static final void scheduleReconnect(LiveChatClient client) {
        if (client.stopped) {
            return;
        }
        // Exponential backoff: 2, 4, 8, then 16 seconds.
        long delayMs = (long) Math.min(20000.0, Math.pow(2.0, Math.min(++client.retryCount, 4)) * 1000.0);
        // The retry runs on the main looper after the delay, through a TaskRunnable10 holding this
        // client.
        client.mainHandler.postDelayed(new TaskRunnable10(client, 0), delayMs);
    }

    public final TaskRunnable2 reconnectRunnable;

    // Rethrows checked exceptions from JSONObject without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
