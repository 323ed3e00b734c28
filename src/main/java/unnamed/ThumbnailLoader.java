/*
 * Builds small thumbnail bitmaps for the timeline editor and stores them in a concurrent map keyed
 * by the uri plus "@" and a frame number. An image is decoded once, downsampled by a power of two,
 * and stored as frame 0. A video is sampled one frame per frameIntervalUs up to frame 600, and the
 * progress listener is called on every fifth stored frame. Each bitmap goes through scaleBitmap,
 * which fixes the height and keeps the aspect ratio.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThumbnailLoader {
    public final TimelineEditorActivity activity;

    public ResultCallback9 keyFunction;

    public final int maxSize;

    public final ConcurrentHashMap cache;

    public final ConcurrentHashMap.KeySetView loadingKeys;

    public final ConcurrentHashMap.KeySetView failedKeys;

    public final ExecutorService executor;

    public final long frameIntervalUs;

    public final ViewFactory progressListener;

    public ThumbnailLoader(TimelineEditorActivity activity, int maxSize, ViewFactory progressListener) {
        this.activity = activity;
        this.maxSize = maxSize;
        this.progressListener = progressListener;

        this.keyFunction = new MediaKeyFunction(9);

        this.cache = new ConcurrentHashMap();
        this.loadingKeys = ConcurrentHashMap.newKeySet();
        this.failedKeys = ConcurrentHashMap.newKeySet();

        this.executor = Executors.newSingleThreadExecutor();

        this.frameIntervalUs = 1_000_000L; // 1 second per frame, in microseconds
    }

    public final void loadThumbnail(SourceRef ref) throws IOException {
        String uri = ref.uri;
        long intervalUs = this.frameIntervalUs;
        ConcurrentHashMap cache = this.cache;
        int maxSize = this.maxSize;
        String key = uri;

        if (ref.type == MediaKind2.IMAGE) {
            // The first pass reads only the bounds, so a second stream is opened for the real
            // decode. A stream that fails to open skips its pass.
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            InputStream inputStream = openStream(uri);
            if (inputStream != null) {
                try {
                    BitmapFactory.decodeStream(inputStream, null, bounds);
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        CloseUtils.closeFinally(inputStream, e);
                    }
                }
                inputStream.close();
            }
            int sampleSize = 1;
            // Doubles the sample size until the height fits within twice maxSize. Example: height
            // 3000 with maxSize 200 gives 3000, 1500 and 750, then stops at 375 with a sample size
            // of 8.
            while (bounds.outHeight / sampleSize > maxSize * 2) {
                sampleSize *= 2;
            }
            InputStream inputStream2 = openStream(uri);
            if (inputStream2 != null) {
                Bitmap bitmap;
                try {
                    BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
                    decodeOptions.inSampleSize = sampleSize;
                    bitmap = BitmapFactory.decodeStream(inputStream2, null, decodeOptions);
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        CloseUtils.closeFinally(inputStream2, e);
                    }
                }

                inputStream2.close();
                if (bitmap != null) {
                    // Images are stored under frame 0 only, and a null decode stores nothing.
                    cache.put(StringHelpers.concatPair((Object) key, "@0"), scaleBitmap(bitmap));
                }
            }
        } else {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                // The retriever reads the uri as mapped by keyFunction, while the cache keys use
                // the uri as given.
                retriever.setDataSource(this.activity, Uri.parse((String) this.keyFunction.invoke(uri)));
                String durStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                long durMs;
                if (durStr == null) {
                    durMs = 0L;
                } else {
                    Long parsed = LongParser.parse(durStr);
                    durMs = parsed != null ? parsed : 0L;
                }
                // Example: a duration of 12,500 ms is 12,500,000 µs, which divided by the
                // 1,000,000 µs interval gives 12, clamped to 0..600. Frames 0 to the limit are
                // taken, which is 13 here. A missing duration or a null parse gives only frame 0.
                int maxFrame = (int) (durMs * 1000L / intervalUs);
                int range = 600;
                int limit = MathUtils2.coerceIn(maxFrame, 0, range);
                if (0 <= limit) {
                    int i = 0;
                    while (true) {
                        // An int times a long is computed in long, so late frames do not overflow.
                        long frameUs = i * intervalUs;
                        Object result;
                        try {
                            // The requested frame is capped at twice maxSize in each direction.
                            // Any exception becomes null, so one bad frame does not end the loop.
                            result = CallMediaUtils.getSyncFrameAtTime(retriever, frameUs, maxSize * 2, maxSize * 2);
                        } catch (Throwable e) {
                            Failure failure = new Failure(e);
                            result = failure;
                        }
                        if (result instanceof Failure) {
                            result = null;
                        }
                        Bitmap thumb = (Bitmap) result;
                        if (thumb != null) {
                            String cacheKey = key + "@" + i;
                            cache.put(cacheKey, scaleBitmap(thumb));
                            // Only frames that decoded count: progress fires at 0, 5, 10 and so
                            // on, and is skipped for a multiple of five whose frame failed.
                            if (i % 5 == 0) {
                                this.progressListener.onProgress();
                            }
                        }
                        if (i == limit) break;
                        i++;
                    }
                }
            } finally {
                try {
                    // Errors from release are swallowed so they cannot replace an error from the
                    // body.
                    retriever.release();
                } catch (Throwable ignore) {
                }
            }
        }
    }

    public final InputStream openStream(String uri) {
        Object stream;

        try {
            if (StringMatcher.startsWith(uri, "content://", false) || StringMatcher.startsWith(uri, "file://", false)) {
                stream = this.activity.getContentResolver().openInputStream(Uri.parse(uri));
            } else {
                stream = new FileInputStream(new File(uri));
            }
        } catch (Throwable error) {
            stream = new Failure(error);
        }
        if (!(stream instanceof Failure)) {
            InputStream input = (InputStream) stream;
            return input;
        } else {
            return null;
        }
    }

    /**
     * The height becomes maxSize, raised to 8 if smaller, and the width follows the aspect ratio
     * with the same minimum. Example: maxSize 120 with a 1920×1080 bitmap gives 213×120. A bitmap
     * already at the target height is returned as is, whatever its width.
     */
    public final Bitmap scaleBitmap(Bitmap bitmap) {

        int targetHeight = this.maxSize;
        int targetWidth = targetHeight;
        if (targetHeight < 8) {
            targetHeight = 8;
        } else {
            targetHeight = targetWidth;
        }
        float aspect = (float) bitmap.getWidth() / bitmap.getHeight();

        targetWidth = (int) (aspect * targetHeight);
        targetWidth = targetWidth < 8 ? 8 : targetWidth;

        if (bitmap.getHeight() == targetHeight) {
            return bitmap;
        } else {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true);
            scaled.getClass();
            if (scaled != bitmap) {
                // The input is recycled once a new bitmap replaces it, so callers must not use it
                // after this call.
                bitmap.recycle();
            }
            return scaled;
        }
    }
}
