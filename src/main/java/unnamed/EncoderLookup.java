package unnamed;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the device's encoders for a MIME type: primary (hardware) ones, secondary (software) ones
 * or all, in the order the platform lists them.
 */
public final class EncoderLookup {
    private EncoderLookup() {
    }

    /** Every encoder that takes mimeType. */
    public static List<MediaCodecInfo> findAll(String mimeType) {
        List<MediaCodecInfo> found = new ArrayList<>();
        for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.ALL_CODECS).getCodecInfos()) {
            if (!info.isEncoder()) {
                continue;
            }
            for (String type : info.getSupportedTypes()) {
                if (type.equalsIgnoreCase(mimeType)) {
                    found.add(info);
                    break;
                }
            }
        }
        return found;
    }

    /** The hardware encoders for mimeType; cbr asks for ones that support constant bit rate. */
    public static List<MediaCodecInfo> findPrimary(String mimeType, boolean cbr) {
        List<MediaCodecInfo> found = new ArrayList<>();
        for (MediaCodecInfo info : findAll(mimeType)) {
            if (!isSoftware(info) && (!cbr || supportsCbr(info, mimeType))) {
                found.add(info);
            }
        }
        return found;
    }

    /** The software encoders for mimeType; cbr asks for ones that support constant bit rate. */
    public static List<MediaCodecInfo> findSecondary(String mimeType, boolean cbr) {
        List<MediaCodecInfo> found = new ArrayList<>();
        for (MediaCodecInfo info : findAll(mimeType)) {
            if (isSoftware(info) && (!cbr || supportsCbr(info, mimeType))) {
                found.add(info);
            }
        }
        return found;
    }

    /** The encoder's capabilities for mimeType, or null when it has none for it. */
    public static MediaCodecInfo.CodecCapabilities capabilitiesFor(MediaCodecInfo info, String mimeType) {
        try {
            return info.getCapabilitiesForType(mimeType);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static boolean isSoftware(MediaCodecInfo info) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return info.isSoftwareOnly();
        }
        String name = info.getName().toLowerCase();
        return name.startsWith("omx.google.") || name.startsWith("c2.android.") || !name.startsWith("omx.") && !name.startsWith("c2.");
    }

    private static boolean supportsCbr(MediaCodecInfo info, String mimeType) {
        MediaCodecInfo.CodecCapabilities caps = capabilitiesFor(info, mimeType);
        MediaCodecInfo.EncoderCapabilities encoder = caps == null ? null : caps.getEncoderCapabilities();
        return encoder != null && encoder.isBitrateModeSupported(MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CBR);
    }

    /**
     * Encoders of mimeType that can edit HDR video (such as colorInfo describes): those with the
     * HDR editing feature, from API 33; none before.
     */
    public static List<MediaCodecInfo> findEncodersFor(String mimeType, Cache colorInfo) {
        List<MediaCodecInfo> result = new java.util.ArrayList<>();
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.TIRAMISU) {
            return result;
        }
        for (MediaCodecInfo info : findAll(mimeType)) {
            MediaCodecInfo.CodecCapabilities capabilities = capabilitiesFor(info, mimeType);
            if (capabilities != null && capabilities.isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_HdrEditing)) {
                result.add(info);
            }
        }
        return result;
    }
}
