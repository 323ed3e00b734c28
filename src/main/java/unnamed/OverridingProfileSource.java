/*
 * Answers quality lookups from a per-device override map first and from the base provider
 * otherwise. The constructor builds the map only when the quirk registry reports an
 * ExtraSupportedQualityQuirk. On one brand and model read from Build, it may derive quality-4
 * profiles from the base quality-1 profiles; on other devices it installs an empty map. Without
 * the quirk, or when nothing is derived on that model, mOverrides stays null and every lookup goes
 * to the base provider.
 */
package unnamed;

import android.os.Build;
import android.util.Range;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.video.internal.compat.quirk.ExtraSupportedQualityQuirk;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class OverridingProfileSource implements ProfileProvider {
    public final ProfileProvider mBaseProfileSource;

    @Nullable
    public HashMap<Integer, ProfileSet> mOverrides;

    public OverridingProfileSource(@NonNull ProfileProvider baseProfileSource,
                            @NonNull QuirkRegistry quirkRegistry,
                            @NonNull CameraInfo cameraInfo,
                            @NonNull ModelRegistry modelRegistry) {
        mBaseProfileSource = baseProfileSource;
        List<ExtraSupportedQualityQuirk> quirks =
                quirkRegistry.getAll(ExtraSupportedQualityQuirk.class);
        // No quirk means no override map.
        if (quirks.isEmpty()) {
            return;
        }
        // Expects exactly one such quirk; more than one fails the state check.
        Preconditions2.checkState(null, quirks.size() == 1);

        Map<Integer, ProfileSet> overridingProfiles = null;
        Objects.requireNonNull(quirks.get(0));
        // On the matching brand and model, overrides are built only for camera id 1 when the base
        // lacks quality 4. In every other case overridingProfiles stays null.
        if ("motorola".equalsIgnoreCase(Build.BRAND)
                && "moto c".equalsIgnoreCase(Build.MODEL)) {
            if ("1".equals(cameraInfo.getCameraId())
                    && !baseProfileSource.hasProfile(4)) {
                // Profiles for quality 4 are derived from the base source's quality 1 profiles.
                ProfileSet backCameraProfiles = baseProfileSource.getAll(1);

                List<?> videoProfiles;
                VideoProfileInfo video;
                // Uses the first video profile of the base quality-1 set; a missing set or list
                // leaves nothing to derive.
                if (backCameraProfiles != null
                        && (videoProfiles = backCameraProfiles.getVideoProfiles()) != null) {
                    video = (VideoProfileInfo) ListUtils.first(videoProfiles);
                } else {
                    video = null;
                }

                if (video != null) {
                    // Scale the bitrate to the reference size, within the model's range.
                    ModelInfo model = modelRegistry.forMediaType(video.mediaType);
                    // Without model info, the bitrate is bounded only to the range 0 to
                    // Integer.MAX_VALUE.
                    Range<Integer> bitrateRange =
                            model != null ? model.getBitrateRange() : Range.create(0, Integer.MAX_VALUE);
                    Size referenceSize = VideoSizes.REFERENCE_SIZE;
                    // Bit depth and frame rate are passed as equal pairs, so the reference size
                    // and the source size are the only differing inputs.
                    int scaledBitrate = MapHolder.computeBitRate(video.bitrate, video.bitDepth,
                            video.bitDepth, video.frameRate, video.frameRate,
                            referenceSize.getWidth(), video.width, referenceSize.getHeight(),
                            video.height);
                    scaledBitrate = bitrateRange.clamp(scaledBitrate);

                    // The new video profile copies the source profile except for the clamped
                    // bitrate and the reference width and height.
                    VideoProfileInfo videoProfile = new VideoProfileInfo(video.codec,
                            video.mediaType, scaledBitrate, video.frameRate,
                            referenceSize.getWidth(), referenceSize.getHeight(), video.profile,
                            video.bitDepth, video.chromaSubsampling, video.hdrFormat);
                    MediaProfiles profiles = MediaProfiles.create(backCameraProfiles.getDefaultDuration(),
                            backCameraProfiles.getOutputFormat(), backCameraProfiles.getAudioProfiles(),
                            Collections.singletonList(videoProfile));

                    // Quality 4 always gets the derived profiles. Quality 1 is also overridden
                    // when the reference area (width times height) exceeds the source's area.
                    overridingProfiles = new HashMap<>();
                    overridingProfiles.put(4, profiles);
                    Size videoSize = video.resolution();
                    if (referenceSize.getWidth() * referenceSize.getHeight()
                            > videoSize.getWidth() * videoSize.getHeight()) {
                        overridingProfiles.put(1, profiles);
                    }
                }
            }
        } else {
            // No overrides on other devices.
            overridingProfiles = Collections.emptyMap();
        }
        if (overridingProfiles != null) {
            // The result is copied into a HashMap; a null result leaves mOverrides null.
            mOverrides = new HashMap<>(overridingProfiles);
        }
    }

    /**
     * Both queries go through findProfiles, so an override also changes what hasProfile reports.
     */
    @Override
    public boolean hasProfile(int qualityConstant) {
        return findProfiles(qualityConstant) != null;
    }

    @Override
    public @Nullable ProfileSet getAll(int qualityConstant) {
        return findProfiles(qualityConstant);
    }

    /**
     * containsKey is used, so a quality present in the map wins even when its value is null, and
     * the base provider is then not consulted.
     */
    public ProfileSet findProfiles(int qualityConstant) {
        HashMap<Integer, ProfileSet> overrides = mOverrides;
        if (overrides != null && overrides.containsKey(qualityConstant)) {
            return overrides.get(qualityConstant);
        }
        return mBaseProfileSource.getAll(qualityConstant);
    }
}
