package unnamed;

import android.webkit.CookieManager;

import com.dranotix.dranotix.chat.ChatThreadActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Makes a sticker from a chat photo (kind 0), on its own thread: reads the photo, sends it to the
 * stickers backend (with the background removed when removeBackground), and tells the user how
 * it went.
 */
public final class ChatTask implements Runnable {
    public final ChatThreadActivity activity;
    public final boolean removeBackground;
    public final ChatMessage message;
    public final int kind;

    public ChatTask(ChatThreadActivity activity, boolean removeBackground, ChatMessage message, int kind) {
        this.activity = activity;
        this.removeBackground = removeBackground;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void run() {
        String url = message.mediaUrl;
        byte[] bytes = null;
        if (url != null && !Strings.isBlank(url)) {
            String full = url.startsWith("/") ? AppBackend.url().concat(url) : url;
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(full).openConnection();
                String cookie = CookieManager.getInstance().getCookie(AppBackend.url());
                if (cookie != null) {
                    conn.setRequestProperty("Cookie", cookie);
                }
                try (InputStream in = conn.getInputStream()) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buf = new byte[16384];
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        out.write(buf, 0, n);
                    }
                    bytes = out.toByteArray();
                } finally {
                    conn.disconnect();
                }
            } catch (Exception e) {
                bytes = null;
            }
        }
        String name = message.mediaName != null ? message.mediaName : "photo.jpg";
        GifSaveTask.sendSticker(activity, bytes, name, "image/jpeg", removeBackground);
    }
}
