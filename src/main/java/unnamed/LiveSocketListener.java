/*
 * Feeds WebSocket events into LiveChatClient state and its main-thread handler. Text frames that
 * parse as a JSON object are posted to the main handler as DispatchTask7(5, ...). A successful
 * open marks the client connected, zeroes retryCount and schedules reconnectRunnable 15 seconds
 * later. A close or failure marks it disconnected and schedules a reconnect, except on close code
 * 4003.
 */
package unnamed;

import android.util.Log;

import org.json.JSONObject;

public final class LiveSocketListener extends WebSocketEventListener {
    public final LiveChatClient liveSocket;

    public LiveSocketListener(LiveChatClient liveSocket) {
        this.liveSocket = liveSocket;
    }

    @Override
    public void onMessage(WebSocketSession webSocket, String text) {
        webSocket.getClass();
        Object result;
        try {
            // Text that is not a JSON object, such as "hello" or "[1]", throws and becomes a
            // Failure; it is then dropped without logging.
            result = new JSONObject(text);
        } catch (Throwable error) {
            result = new Failure(error);
        }
        JSONObject data = (JSONObject) (result instanceof Failure ? null : result);
        if (data == null) return;
        LiveChatClient liveSocket= this.liveSocket;
        liveSocket.mainHandler.post(new DispatchTask7(5, liveSocket, data));
    }

    @Override
    public void onClosed(WebSocketSession webSocket, int code, String reason) {
        webSocket.getClass();
        liveSocket.connected = false;
        LiveChatClient liveSocket = this.liveSocket;
        if (code == 4003) {
            // Close code 4003 is handled on the main thread instead of reconnecting
            liveSocket.mainHandler.post(new TaskRunnable10(liveSocket, 1));
        } else {
            LiveChatClient.scheduleReconnect(liveSocket);
        }
    }

    @Override
    public void onOpen(WebSocketSession webSocket, HttpResponse response) {
        this.liveSocket.connected = true;
        this.liveSocket.retryCount = 0;
        LiveChatClient liveSocket= this.liveSocket;
        // Removing the pending runnable first keeps a repeated open from queuing a second copy.
        liveSocket.mainHandler.removeCallbacks(liveSocket.reconnectRunnable);
        this.liveSocket.mainHandler.postDelayed(this.liveSocket.reconnectRunnable, 15000L);
    }

    @Override
    public void onFailure(WebSocketSession webSocket, Exception throwable, HttpResponse response) {
        this.liveSocket.connected = false;
        Log.w("LiveSocket", "socket failed", throwable);
        LiveChatClient.scheduleReconnect(this.liveSocket);
    }
}
