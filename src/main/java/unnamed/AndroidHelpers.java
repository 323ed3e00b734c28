/*
 * Wraps platform calls from newer Android APIs as static helpers so callers reach them through one
 * class. The encoder-profile converter copies the platform's audio and video profile lists into
 * the app's own value types, keeping their order; the other helpers each forward a single call.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.hardware.camera2.CameraCharacteristics;
import android.media.EncoderProfiles;
import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.activity.result.ActivityResult;

import java.util.ArrayList;
import java.util.List;

public abstract class AndroidHelpers {

    /**
     * Every platform field is copied, so the result no longer refers to the EncoderProfiles
     * instance; empty profile lists give empty lists.
     */
    public static MediaProfiles toMediaProfiles(EncoderProfiles encoderProfiles) {
        int defaultDurationSeconds = encoderProfiles.getDefaultDurationSeconds();
        int recommendedFileFormat = encoderProfiles.getRecommendedFileFormat();
        List<EncoderProfiles.AudioProfile> audioProfiles = encoderProfiles.getAudioProfiles();
        ArrayList audioProfileList = new ArrayList<>();
        for (EncoderProfiles.AudioProfile audioProfile : audioProfiles) {
            int codec = audioProfile.getCodec();
            String mediaType = audioProfile.getMediaType();
            audioProfileList.add(new AudioProfileInfo(codec, audioProfile.getBitrate(), audioProfile.getSampleRate(), audioProfile.getChannels(), audioProfile.getProfile(), mediaType));
        }
        List<EncoderProfiles.VideoProfile> videoProfiles = encoderProfiles.getVideoProfiles();
        ArrayList videoProfileList = new ArrayList<>();
        for (EncoderProfiles.VideoProfile videoProfile : videoProfiles) {
            int codec2 = videoProfile.getCodec();
            String mediaType2 = videoProfile.getMediaType();
            videoProfileList.add(new VideoProfileInfo(codec2, mediaType2, videoProfile.getBitrate(), videoProfile.getFrameRate(), videoProfile.getWidth(), videoProfile.getHeight(), videoProfile.getProfile(), videoProfile.getBitDepth(), videoProfile.getChromaSubsampling(), videoProfile.getHdrFormat()));
        }
        return MediaProfiles.create(defaultDurationSeconds, recommendedFileFormat, audioProfileList, videoProfileList);
    }

    public static PackageInfo getPackageInfo(PackageManager packageManager, Context context) throws PackageManager.NameNotFoundException {
        // Uses the flags-object overload with no flags set, asking only for the basic package info
        // of this app.
        return packageManager.getPackageInfo(context.getPackageName(), PackageManager.PackageInfoFlags.of(0L));
    }

    public static Object getActivityResult(String str, Bundle bundle) {
        // Uses the typed getParcelable overload, returning null when the key is missing.
        return bundle.getParcelable(str, ActivityResult.class);
    }

    public static DynamicRangeProfile getRecommendedTenBitProfile(CameraInfoSource cameraInfo) {
        CameraCharacteristics.Key<Long> key = CameraCharacteristics.REQUEST_RECOMMENDED_TEN_BIT_DYNAMIC_RANGE_PROFILE;
        // The source must be a CharacteristicsCameraInfo or the cast throws ClassCastException.
        Long l = (Long) ((CharacteristicsCameraInfo) cameraInfo).getCharacteristic(key);
        if (l != null) {
            // Also returns null when the camera reports a value that the lookup map does not
            // contain.
            return DynamicRangeProfileMap.longToProfile.get(l);
        }
        return null;
    }

    public static String getUniqueId(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getUniqueId();
    }

    public static boolean isTextSelectable(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.isTextSelectable();
    }

    public static void clearExcludedSurfaces(ShortcutInfo.Builder builder) {
        // A mask of 0 leaves the shortcut excluded from no surfaces.
        builder.setExcludedFromSurfaces(0);
    }
}
