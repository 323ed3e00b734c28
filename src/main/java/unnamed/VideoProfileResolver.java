package unnamed;

import android.media.MediaCodecInfo;

import java.util.List;

/** Finds which video qualities a camera can record (see TaskRunner kind 26). */
public final class VideoProfileResolver {
    /** Recordings are H.264. */
    public static final String MIME_TYPE = "video/avc";

    /**
     * The capabilities of the encoder a recording from cameraId would use: the device's first
     * H.264 encoder, or null when it has none. Every camera records through the same encoder.
     */
    public static EncoderCapabilities capabilitiesFor(String cameraId) {
        List<MediaCodecInfo> encoders = EncoderLookup.findAll(MIME_TYPE);
        if (encoders.isEmpty()) {
            return null;
        }
        MediaCodecInfo.VideoCapabilities video = encoders.get(0).getCapabilitiesForType(MIME_TYPE).getVideoCapabilities();
        return video == null ? null : new EncoderCapabilities(video);
    }
}
