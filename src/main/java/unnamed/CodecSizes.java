package unnamed;

import android.media.MediaCodecInfo;
import android.util.Size;

/** Frame sizes a video codec accepts. */
public final class CodecSizes {
    private CodecSizes() {
    }

    /**
     * The size nearest to width x height (rounded to the codec's alignment) that the codec takes
     * for mimeType, or null when it takes neither that nor the same size turned sideways.
     */
    public static Size getSupportedSize(MediaCodecInfo codecInfo, String mimeType, int width, int height) {
        MediaCodecInfo.VideoCapabilities caps;
        try {
            caps = codecInfo.getCapabilitiesForType(mimeType).getVideoCapabilities();
        } catch (IllegalArgumentException e) {
            return null;
        }
        if (caps == null) {
            return null;
        }
        int w = Math.max(caps.getWidthAlignment(), Math.round((float) width / caps.getWidthAlignment()) * caps.getWidthAlignment());
        int h = Math.max(caps.getHeightAlignment(), Math.round((float) height / caps.getHeightAlignment()) * caps.getHeightAlignment());
        if (caps.isSizeSupported(w, h)) {
            return new Size(w, h);
        }
        return caps.isSizeSupported(h, w) ? new Size(h, w) : null;
    }
}
