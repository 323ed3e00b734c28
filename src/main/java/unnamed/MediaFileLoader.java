package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Reads the image files stickers and layers name: a plain path, a file:// or content:// URI, or an
 * http(s) URL, which is downloaded once into the cache (sticker_cache) and read from there.
 */
public final class MediaFileLoader {
    private MediaFileLoader() {
    }

    /**
     * The local file for path: the file itself for a path or file:// URI, the cached copy for a
     * URL (downloaded when missing). The file may not exist, e.g. after a failed download or for a
     * content:// URI.
     */
    public static File getFile(Context context, String path) {
        if (path.startsWith("http://") || path.startsWith("https://")) {
            File dir = new File(context.getCacheDir(), "sticker_cache");
            dir.mkdirs();
            File file = new File(dir, Integer.toHexString(path.hashCode()) + "_" + path.length());
            if (!file.exists() || file.length() == 0L) {
                download(path, file);
            }
            return file;
        }
        if (path.startsWith("file://")) {
            return new File(Uri.parse(path).getPath());
        }
        return new File(path);
    }

    /** The image at path decoded, or null when it cannot be read. */
    public static Bitmap loadBitmap(Context context, String path) {
        if (path.startsWith("content://")) {
            try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(path))) {
                return in != null ? BitmapFactory.decodeStream(in) : null;
            } catch (Exception e) {
                return null;
            }
        }
        File file = getFile(context, path);
        return file.exists() ? BitmapFactory.decodeFile(file.getAbsolutePath()) : null;
    }

    private static void download(String url, File target) {
        File partial = new File(target.getPath() + ".part");
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(partial)) {
                byte[] buffer = new byte[16384];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } finally {
                connection.disconnect();
            }
            partial.renameTo(target);
        } catch (Exception e) {
            partial.delete();
        }
    }
}
