/*
 * Static media helpers. One wraps video encoder info so that a requested size is recorded as an
 * extra size. The others resolve the system photo picker activity and map a visual media filter to
 * a MIME type.
 */
package unnamed;

import androidx.activity.result.contract.ActivityResultContracts;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.util.Size;

import androidx.camera.video.internal.compat.quirk.MediaCodecInfoReportIncorrectInfoQuirk;

public abstract class MediaPickerUtils {
    /**
     * Returns the info wrapped in SizeOverrideEncoderInfo when the device has the incorrect-info
     * quirk or when the encoder rejects videoSize, then adds the size to the wrapper's extra
     * sizes. For example, a size that isSizeSupported rejects produces a wrapper that lists that
     * size.
     */
    public static ModelInfo applyVideoSize(ModelInfo videoEncoderInfo,
            Size videoSize) {
        // Info that is already wrapped is not wrapped again, but it still receives the size below.
        if (!(videoEncoderInfo instanceof SizeOverrideEncoderInfo)) {
            // Without the quirk, the info is wrapped only after a failed isSizeSupported check.
            // With the quirk, it is always wrapped.
            if (DeviceQuirkSet.instance.get(MediaCodecInfoReportIncorrectInfoQuirk.class) == null) {
                if (videoSize != null && !videoEncoderInfo.isSizeSupported(videoSize.getWidth(),
                        videoSize.getHeight())) {
                    DebugFlags.warn("VideoEncoderInfoWrapper",
                            "Detected that the device does not support a size " + videoSize
                                    + " that should be valid in widths/heights = "
                                    + videoEncoderInfo.getSupportedWidths() + "/"
                                    + videoEncoderInfo.getSupportedHeights());
                    videoEncoderInfo = new SizeOverrideEncoderInfo(videoEncoderInfo);
                }
            } else {
                videoEncoderInfo = new SizeOverrideEncoderInfo(videoEncoderInfo);
            }
        }
        // A null size adds nothing, so the info is returned as it is after any wrapping above.
        if (videoSize != null && (videoEncoderInfo instanceof SizeOverrideEncoderInfo)) {
            ((SizeOverrideEncoderInfo) videoEncoderInfo).extraSizes.add(videoSize);
        }
        return videoEncoderInfo;
    }

    public static ResolveInfo findPhotoPickerActivity(Context context) {
        Intent intent = new Intent("androidx.activity.result.contract.action.PICK_IMAGES");
        // Resolves an activity for the picker action. The package manager returns null when no
        // activity handles it.
        return context.getPackageManager().resolveActivity(intent, 1114112);
    }


    /**
     * Returns null for images and videos together, since no single type covers both; a single
     * type gives its own MIME type. Any other filter type fails as unreachable.
     */
    public static String mimeTypeOf(ActivityResultContracts.PickVisualMedia.VisualMediaType mediaType) {
        if (mediaType instanceof ActivityResultContracts.PickVisualMedia.ImageOnly) {
            return "image/*";
        }
        if (mediaType instanceof ActivityResultContracts.PickVisualMedia.VideoOnly) {
            return "video/*";
        }
        if (mediaType instanceof ActivityResultContracts.PickVisualMedia.SingleMimeType) {
            return ((ActivityResultContracts.PickVisualMedia.SingleMimeType) mediaType).getMimeType();
        }
        if (mediaType instanceof ActivityResultContracts.PickVisualMedia.ImageAndVideo) {
            return null;
        }
        Logger2.unreachable();
        return null;
    }
}
