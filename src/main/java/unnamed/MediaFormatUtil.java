package unnamed;

import android.media.MediaFormat;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads an {@link MediaFormat}: single keys with a default, or the whole track format as a
 * {@link TrackFormat}.
 */
public final class MediaFormatUtil {
    private MediaFormatUtil() {
    }

    /** The float under key, or defaultValue when the format has no such key. */
    public static float getFloat(MediaFormat mediaFormat, String key, float defaultValue) {
        return mediaFormat.containsKey(key) ? mediaFormat.getFloat(key) : defaultValue;
    }

    private static int getInteger(MediaFormat mediaFormat, String key, int defaultValue) {
        return mediaFormat.containsKey(key) ? mediaFormat.getInteger(key) : defaultValue;
    }

    /**
     * The track format: MIME type, language, bit rate, input size, video size, frame rate and
     * rotation, audio channels, sample rate and PCM encoding, and the codec data (csd-0, csd-1, …)
     * as initialization data. Keys the format lacks stay unset.
     */
    public static TrackFormat toFormat(MediaFormat mediaFormat) {
        FormatBuilder builder = new FormatBuilder();
        builder.sampleMimeType = mediaFormat.getString(MediaFormat.KEY_MIME);
        if (mediaFormat.containsKey(MediaFormat.KEY_LANGUAGE)) {
            builder.language = mediaFormat.getString(MediaFormat.KEY_LANGUAGE);
        }
        builder.bitrate = getInteger(mediaFormat, MediaFormat.KEY_BIT_RATE, builder.bitrate);
        builder.maxInputSize = getInteger(mediaFormat, MediaFormat.KEY_MAX_INPUT_SIZE, builder.maxInputSize);
        builder.width = getInteger(mediaFormat, MediaFormat.KEY_WIDTH, builder.width);
        builder.height = getInteger(mediaFormat, MediaFormat.KEY_HEIGHT, builder.height);
        if (mediaFormat.containsKey(MediaFormat.KEY_FRAME_RATE)) {
            // The frame rate may be stored as an integer or a float.
            try {
                builder.frameRate = mediaFormat.getFloat(MediaFormat.KEY_FRAME_RATE);
            } catch (ClassCastException e) {
                builder.frameRate = mediaFormat.getInteger(MediaFormat.KEY_FRAME_RATE);
            }
        }
        builder.rotationDegrees = getInteger(mediaFormat, MediaFormat.KEY_ROTATION, builder.rotationDegrees);
        builder.channelCount = getInteger(mediaFormat, MediaFormat.KEY_CHANNEL_COUNT, builder.channelCount);
        builder.sampleRate = getInteger(mediaFormat, MediaFormat.KEY_SAMPLE_RATE, builder.sampleRate);
        builder.pcmEncoding = getInteger(mediaFormat, MediaFormat.KEY_PCM_ENCODING, builder.pcmEncoding);
        List initializationData = new ArrayList();
        for (int i = 0; mediaFormat.containsKey("csd-" + i); i++) {
            ByteBuffer buffer = mediaFormat.getByteBuffer("csd-" + i).duplicate();
            buffer.rewind();
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            initializationData.add(data);
        }
        builder.initializationData = initializationData;
        return builder.build();
    }
}
