package unnamed;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

/** Looks up the device's video encoders. */
public final class ModelRegistry {

    /** The info of the first encoder for the MIME type, or null when there is none. */
    public static ModelInfo forMediaType(String mimeType) {
        for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
            if (!info.isEncoder()) {
                continue;
            }
            for (String type : info.getSupportedTypes()) {
                if (type.equalsIgnoreCase(mimeType)) {
                    try {
                        return new VideoCodecCapabilities(info, mimeType);
                    } catch (RuntimeException e) {
                        return null;
                    }
                }
            }
        }
        return null;
    }
}
