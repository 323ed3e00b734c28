package unnamed;

import java.io.InputStream;
import java.net.URL;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

/** Fetches a post's media, names the file it is saved under, and saves it to the user's stickers. */
public final class MediaSaver {
    /** Where saves to the user's stickers run (the stickers backend's executor). */
    public static final ExecutorService executor = StickerApi.EXECUTOR;

    /**
     * Sends the media to the stickers backend as a new sticker of the user's (a GIF stays a GIF),
     * with the background removed when removeBackground; callback gets the GifResult.
     */
    public static void save(ResultCallback9 callback, String fileName, String mimeType, boolean removeBackground, byte[] bytes) {
        executor.execute(new TaskRunnable3(callback, fileName, mimeType, removeBackground, bytes));
    }

    /**
     * The bytes at url (a path from the site root is read from the backend), or null when they
     * can't be read. Blocks: call off the main thread.
     */
    public static byte[] download(String url) {
        try (InputStream stream = new URL(url.startsWith("/") ? AppBackend.url().concat(url) : url).openStream()) {
            return StreamUtils2.readBytes(stream);
        } catch (Throwable error) {
            return null;
        }
    }

    /**
     * A file name for the media at url: "dranotix_" and the time, with mp4 for a video, else the
     * url's own image extension (jpg when it has none).
     */
    public static String fileName(String url, boolean video) {
        String ext = "jpg";
        if (video) {
            ext = "mp4";
        } else {
            String path = url;
            int q = path.indexOf('?');
            if (q >= 0) {
                path = path.substring(0, q);
            }
            int dot = path.lastIndexOf('.');
            if (dot >= 0 && dot > path.lastIndexOf('/') && path.length() - dot <= 5) {
                String own = path.substring(dot + 1).toLowerCase(Locale.US);
                if (own.equals("png") || own.equals("gif") || own.equals("webp") || own.equals("jpeg")) {
                    ext = own;
                }
            }
        }
        return "dranotix_" + System.currentTimeMillis() + "." + ext;
    }
}
