package unnamed;

import androidx.activity.result.contract.ActivityResultContracts;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.util.Size;

import androidx.camera.video.internal.compat.quirk.MediaCodecInfoReportIncorrectInfoQuirk;

public abstract class MediaPickerUtils {
    /**
     * Wraps the encoder info in SizeOverrideEncoderInfo when the incorrect-info quirk is present,
     * or when the info rejects the requested size. Info that is already wrapped is not wrapped
     * again.
     */
    public static ModelInfo applyVideoSize(ModelInfo videoEncoderInfo,
            Size videoSize) {
        if (!(videoEncoderInfo instanceof SizeOverrideEncoderInfo)) {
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
        // Records the size on the wrapper so it is accepted from then on. A null size adds
        // nothing.
        if (videoSize != null && (videoEncoderInfo instanceof SizeOverrideEncoderInfo)) {
            ((SizeOverrideEncoderInfo) videoEncoderInfo).extraSizes.add(videoSize);
        }
        return videoEncoderInfo;
    }

    /**
     * Returns null when no activity handles the pick-images action.
     */
    public static ResolveInfo findPhotoPickerActivity(Context context) {
        Intent intent = new Intent("androidx.activity.result.contract.action.PICK_IMAGES");
        return context.getPackageManager().resolveActivity(intent, 1114112);
    }


    /**
     * Returns null for images and videos together, since no single type covers both. Any other
     * filter type fails as unreachable.
     */
    public static String mimeTypeOf(MediaTypeFilter mediaType) {
        if (mediaType instanceof ActivityResultContracts.PickVisualMedia.ImageOnly) {
            return "image/*";
        }
        if (mediaType instanceof VideoOnlyFilter) {
            return "video/*";
        }
        if (mediaType instanceof NoOpAction) {
            return "image/gif";
        }
        if (mediaType instanceof ImageAndVideoFilter) {
            return null;
        }
        Unreachable.fail();
        return null;
    }
}
