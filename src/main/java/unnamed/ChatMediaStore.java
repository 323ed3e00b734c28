package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The chat's local copy of sent and received media, one file per message id under
 * files/chat_media. A message sent from this device is stored under its local id first and moved
 * to its server id once the server confirms it.
 */
public final class ChatMediaStore {
    /** File work for the store runs here, one task at a time. */
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private ChatMediaStore() {
    }

    private static File dir(Context context) {
        File dir = new File(context.getFilesDir(), "chat_media");
        dir.mkdirs();
        return dir;
    }

    /** The media (photo, file, voice note) of message {@code id}. */
    public static File fileFor(Context context, long id) {
        return new File(dir(context), Long.toString(id));
    }

    /** The preview frame of video message {@code id}: the same file as {@link #thumbnailFile}. */
    public static File noteFile(Context context, long id) {
        return thumbnailFile(context, id);
    }

    /** The preview frame of video message {@code id}. */
    public static File thumbnailFile(Context context, long id) {
        return new File(dir(context), id + "_thumb.jpg");
    }

    /** Keeps {@code bytes} as the media of message {@code id}; a failed write leaves no file. */
    public static void saveBytes(Context context, long id, byte[] bytes) {
        File file = fileFor(context, id);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        } catch (IOException e) {
            file.delete();
        }
    }

    /** Moves the media stored under a sent message's local id to its server id. */
    public static void moveToServerId(Context context, long localId, long serverId) {
        File from = fileFor(context, localId);
        if (from.exists()) {
            from.renameTo(fileFor(context, serverId));
        }
        File thumb = thumbnailFile(context, localId);
        if (thumb.exists()) {
            thumb.renameTo(thumbnailFile(context, serverId));
        }
    }

    /** Fetches the media of message {@code id} from {@code url} in the background unless it is kept already. */
    public static void downloadMedia(long id, Context context, String url) {
        download(url, fileFor(context, id));
    }

    /** Fetches the preview frame of video message {@code id} in the background unless it is kept already. */
    public static void downloadThumbnail(long id, Context context, String url) {
        download(url, thumbnailFile(context, id));
    }

    private static void download(String url, File target) {
        if (url == null || Strings.isBlank(url) || target.exists()) {
            return;
        }
        String full = url.startsWith("/") ? AppBackend.url().concat(url) : url;
        EXECUTOR.execute(() -> {
            if (target.exists()) {
                return;
            }
            File part = new File(target.getPath() + ".part");
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(full).openConnection();
                try (InputStream in = conn.getInputStream(); FileOutputStream out = new FileOutputStream(part)) {
                    byte[] buf = new byte[16384];
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        out.write(buf, 0, n);
                    }
                } finally {
                    conn.disconnect();
                }
                part.renameTo(target);
            } catch (IOException e) {
                part.delete();
            }
        });
    }
}
