package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.SparseArray;

import androidx.media3.common.util.Util;

import java.io.Closeable;
import java.math.RoundingMode;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * Names and media helpers: time unit conversions, sorted-array searches, PCM and content type
 * checks. The helpers are those of Media3's Util.
 */
public final class AtomTypeNames {
    public static final String TAG = "Dranotix";
    public static final String tag = TAG;
    public static final String NAME = "name";
    public static final String DEFAULT_NAME = "";
    public static final String NONE = "none";
    public static final String TYPE = "type";
    public static final String value = "value";
    /** The OpenGL model text of a player's info. */
    public static final String MODEL_OPENGL = "OpenGL";
    /** Device, model, maker and SDK of this device, for logs. */
    public static final String DEVICE_INFO = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + Build.VERSION.SDK_INT;
    public static final String DEVICE_DEBUG_INFO = DEVICE_INFO;
    public static final byte[] EMPTY_BYTE_ARRAY = new byte[0];

    private AtomTypeNames() {
    }

    /** The index of the last element at or below the value (see Util.binarySearchFloor). */
    public static int searchFloor(int[] array, int value, boolean inclusive, boolean stayInBounds) {
        return Util.binarySearchFloor(array, value, inclusive, stayInBounds);
    }

    /** The index of the last element at or below the value (see Util.binarySearchFloor). */
    public static int searchFloor(long[] array, long value, boolean inclusive, boolean stayInBounds) {
        return Util.binarySearchFloor(array, value, inclusive, stayInBounds);
    }

    /** Same as {@link #searchFloor(int[], int, boolean, boolean)}. */
    public static int binarySearchFloor(int[] array, int value, boolean inclusive, boolean stayInBounds) {
        return Util.binarySearchFloor(array, value, inclusive, stayInBounds);
    }

    /** Same as {@link #searchFloor(long[], long, boolean, boolean)}. */
    public static int binarySearchFloor(long[] array, long value, boolean inclusive, boolean stayInBounds) {
        return Util.binarySearchFloor(array, value, inclusive, stayInBounds);
    }

    /** The index of the last element at or below the value, kept within the array. */
    public static int binarySearchFloor(long[] array, long value, boolean inclusive) {
        return Util.binarySearchFloor(array, value, inclusive, true);
    }

    /** The index of the last time at or below the value, kept within the array. */
    public static int searchFloorLong(long[] array, long value, boolean inclusive) {
        return Util.binarySearchFloor(array, value, inclusive, true);
    }

    /** Same as {@link #searchFloorLong(long[], long, boolean)}. */
    public static int findFloor(long[] array, long value, boolean inclusive) {
        return Util.binarySearchFloor(array, value, inclusive, true);
    }

    /** The index of the first time at or above the value, kept within the array. */
    public static int findCeil(long[] array, long value, boolean inclusive) {
        return Util.binarySearchCeil(array, value, inclusive, true);
    }

    /** The index of the last time at or below the value, kept within the array. */
    public static int floorIndex(long[] array, long value) {
        return Util.binarySearchFloor(array, value, true, true);
    }

    /** The index of the last time at or below the value, kept within the array. */
    public static int floorIndex(androidx.media3.common.util.LongArray array, long value) {
        return Util.binarySearchFloor(array, value, true, true);
    }

    /** Microseconds of the milliseconds. */
    public static long msToUs(long timeMs) {
        return Util.msToUs(timeMs);
    }

    /** Same as {@link #msToUs(long)}, for an elapsed-realtime reading. */
    public static long elapsedRealtimeToUs(long elapsedRealtimeMs) {
        return Util.msToUs(elapsedRealtimeMs);
    }

    /** Milliseconds of the microseconds. */
    public static long usToMs(long timeUs) {
        return Util.usToMs(timeUs);
    }

    /** The duration of the frames (samples) at the sample rate. */
    public static long framesToDurationUs(long frames, int sampleRate) {
        return Util.sampleCountToDurationUs(frames, sampleRate);
    }

    /** Same as {@link #framesToDurationUs(long, int)}. */
    public static long sampleCountToDurationUs(long frames, int sampleRate) {
        return Util.sampleCountToDurationUs(frames, sampleRate);
    }

    /** The frames (samples) in the duration at the sample rate. */
    public static long durationUsToFrames(long durationUs, int sampleRate) {
        return Util.durationUsToSampleCount(durationUs, sampleRate);
    }

    /** value * multiplier / divisor without overflow. */
    public static long scaleLargeValue(long value, long multiplier, long divisor, RoundingMode mode) {
        return Util.scaleLargeValue(value, multiplier, divisor, mode);
    }

    /** The media duration played in the playout duration at the speed. */
    public static long mediaDurationForPlayout(long playoutDuration, float speed) {
        return Util.getMediaDurationForPlayoutDuration(playoutDuration, speed);
    }

    /** The playout duration of the media duration at the speed. */
    public static long playoutDurationForMedia(long mediaDuration, float speed) {
        return Util.getPlayoutDurationForMediaDuration(mediaDuration, speed);
    }

    /** Whether the encoding is linear PCM. */
    public static boolean isLinearPcm(int encoding) {
        return Util.isEncodingLinearPcm(encoding);
    }

    /** The value kept between min and max. */
    public static int constrainValue(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }

    /** The value kept between min and max. */
    public static long constrainValue(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }

    /** Closes, ignoring a failure. */
    public static void closeQuietly(Closeable closeable) {
        Util.closeQuietly(closeable);
    }

    /** Runs the runnable now on the handler's thread, else posts it; false when posting failed. */
    public static boolean postOrRun(Handler handler, Runnable runnable) {
        return Util.postOrRun(handler, runnable);
    }

    /** The content type (DASH, HLS, SmoothStreaming or other) of the uri and MIME type. */
    public static int contentTypeOf(Uri uri, String mimeType) {
        return Util.inferContentTypeForUriAndMimeType(uri, mimeType);
    }

    /** The size of the current display mode. */
    public static Point getDisplaySize(Context context) {
        return Util.getCurrentDisplayModeSize(context);
    }

    /** Whether the array holds the value. */
    public static boolean contains(Object[] array, Object value) {
        return Util.contains(array, value);
    }

    /** Whether the sparse array holds the key. */
    public static boolean hasKey(SparseArray array, int key) {
        return array.indexOfKey(key) >= 0;
    }

    /**
     * Inflates the input's remaining bytes into the output (grown as needed, position 0, limit at
     * the end of the data); false when the data is not complete zlib data.
     */
    public static boolean inflateInto(ByteReader input, ByteReader output, Inflater inflater) {
        if (input.bytesLeft() <= 0) {
            return false;
        }
        if (output.data.length < input.bytesLeft()) {
            output.ensureCapacity(input.bytesLeft() * 2);
        }
        inflater.setInput(input.data, input.position, input.bytesLeft());
        try {
            int outputSize = 0;
            while (true) {
                outputSize += inflater.inflate(output.data, outputSize, output.data.length - outputSize);
                if (inflater.finished()) {
                    output.reset(output.data, outputSize);
                    return true;
                }
                if (inflater.needsDictionary() || inflater.needsInput()) {
                    return false;
                }
                if (outputSize == output.data.length) {
                    output.ensureCapacity(output.data.length * 2);
                }
            }
        } catch (DataFormatException e) {
            return false;
        } finally {
            inflater.reset();
        }
    }

    /** The language code in its normal form. */
    public static String normalize(String language) {
        return Util.normalizeLanguageCode(language);
    }

    /**
     * Whether a media notification shows play rather than pause: when the player will not play
     * (not playWhenReady, idle or ended), or, with playIfSuppressed, while playback is suppressed.
     */
    public static boolean shouldShowPlay(PlayerControl player, boolean playIfSuppressed) {
        if (player instanceof ExoPlayerHandle) {
            ExoPlayerHandle handle = (ExoPlayerHandle) player;
            int state = handle.getPlaybackState();
            return !handle.getPlayWhenReady() || state == 1 || state == 4
                    || (playIfSuppressed && handle.getSuppressionReason() != 0);
        }
        return !player.isPlaying();
    }
}
