package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.LruCache;

import java.io.InputStream;

/**
 * Decoded frames of clip sources for the preview, thumbnails and exports: a photo's bitmap or a
 * video's frame near a time, scaled so the longer side is at most maxDim, kept in a small cache.
 * A frame that cannot be decoded is null.
 */
public final class MediaProvider {
    /** Video frames are looked up on this grid (about 30 a second). */
    public static final long FRAME_STEP_US = 33_333L;

    public final Context context;
    public final int maxDim;
    public final LruCache<String, Bitmap> cache;

    public MediaProvider(Context context, int maxDim, int cacheSize) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.maxDim = maxDim;
        this.cache = new LruCache<>(Math.max(1, cacheSize));
    }

    /** The frame of source at timeUs (source time), or null. */
    public synchronized Bitmap frameAt(SourceRef source, long timeUs) {
        boolean video = source.type == MediaKind2.VIDEO;
        long at = video ? Math.max(0L, timeUs / FRAME_STEP_US * FRAME_STEP_US) : 0L;
        String key = source.uri + "@" + at;
        Bitmap cached = cache.get(key);
        if (cached != null) {
            return cached;
        }
        Bitmap frame = null;
        if (video) {
            frame = decodeVideoFrame(source.uri, at);
        } else if (source.type == MediaKind2.IMAGE) {
            frame = decodeImage(source.uri);
        }
        if (frame != null) {
            frame = scaled(frame);
            cache.put(key, frame);
        }
        return frame;
    }

    private Bitmap decodeVideoFrame(String uri, long timeUs) {
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        try {
            r.setDataSource(context, Uri.parse(uri));
            return r.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST);
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                r.release();
            } catch (Exception ignored) {
                // already released
            }
        }
    }

    private Bitmap decodeImage(String uri) {
        try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(uri))) {
            return in != null ? BitmapFactory.decodeStream(in) : null;
        } catch (Exception e) {
            return null;
        }
    }

    private Bitmap scaled(Bitmap b) {
        int longer = Math.max(b.getWidth(), b.getHeight());
        if (longer <= maxDim || longer == 0) {
            return b;
        }
        float f = (float) maxDim / longer;
        return Bitmap.createScaledBitmap(b, Math.max(1, Math.round(b.getWidth() * f)), Math.max(1, Math.round(b.getHeight() * f)), true);
    }

    /** Drops every cached frame. */
    public synchronized void release() {
        cache.evictAll();
    }
}
