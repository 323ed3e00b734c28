package unnamed;

import android.media.CamcorderProfile;
import android.media.MediaFormat;
import android.media.MediaRecorder;

import java.util.Collections;
import java.util.List;

/**
 * Profiles for a camera that reports none: each fallback quality gets one H.264 video profile at
 * its size (30 fps) and one AAC audio profile, when a device encoder takes H.264.
 */
public final class FallbackProfilesProvider implements ProfileProvider {
    public final CameraInfo cameraInfo;
    public final List specs;
    public final ModelRegistry encoders;

    public FallbackProfilesProvider(CameraInfo cameraInfo, List specs, ModelRegistry encoders) {
        this.cameraInfo = cameraInfo;
        this.specs = specs;
        this.encoders = encoders;
    }

    @Override
    public boolean hasProfile(int quality) {
        return getAll(quality) != null;
    }

    @Override
    public ProfileSet getAll(int quality) {
        // Only the first spec that matches counts, because the loop returns on it in both
        // branches.
        for (Object item : specs) {
            SizeSpec spec = (SizeSpec) item;
            if (spec.profile != quality) {
                continue;
            }
            int width;
            int height;
            switch (quality) {
                case CamcorderProfile.QUALITY_1080P:
                    width = 1920;
                    height = 1080;
                    break;
                case CamcorderProfile.QUALITY_720P:
                    width = 1280;
                    height = 720;
                    break;
                default:
                    width = 720;
                    height = 480;
                    break;
            }
            // With no H.264 encoder the result is null even though a spec matched, so hasProfile
            // reports false for that quality.
            if (ModelRegistry.forMediaType(MediaFormat.MIMETYPE_VIDEO_AVC) == null) {
                return null;
            }
            // About 0.14 bits a pixel at 30 fps, e.g. 8.7 Mbit/s for 1080p.
            int bitrate = (int) ((long) width * height * 30 * 14 / 100);
            VideoProfileInfo video = new VideoProfileInfo(MediaRecorder.VideoEncoder.H264, MediaFormat.MIMETYPE_VIDEO_AVC,
                    bitrate, 30, width, height, -1, 8, 1, 0);
            AudioProfileInfo audio = new AudioProfileInfo(MediaRecorder.AudioEncoder.AAC, 128000, 48000, 2, 2,
                    MediaFormat.MIMETYPE_AUDIO_AAC);
            // Both one-item lists hold the profiles just built, and the same two objects are
            // passed again as the chosen audio and video.
            return new ValidatedProfiles(30, MediaRecorder.OutputFormat.MPEG_4, Collections.singletonList(audio),
                    Collections.singletonList(video), audio, video);
        }
        // No spec has this quality, or the list is empty: there is no profile.
        return null;
    }
}
