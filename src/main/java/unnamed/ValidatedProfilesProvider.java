/*
 * Wraps another provider and filters each quality's video profiles on demand: a profile stays when
 * the camera lists its size for the PRIVATE format, or lists no sizes, and ModelRegistry finds an
 * encoder for its media type. The surviving profiles come back as an unmodifiable
 * ValidatedProfiles.
 */
package unnamed;

import android.util.Size;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The source's profiles, keeping only the video profiles a device encoder takes and whose size the
 * camera can output (when it lists its sizes); a quality left without video profiles has none.
 */
public final class ValidatedProfilesProvider implements ProfileProvider {
    public final ProfileProvider source;
    public final QuirkList quirks;
    public final CameraInfo cameraInfo;
    public final ModelRegistry encoders;

    public ValidatedProfilesProvider(ProfileProvider source, QuirkList quirks, CameraInfo cameraInfo, ModelRegistry encoders) {
        this.source = source;
        this.quirks = quirks;
        this.cameraInfo = cameraInfo;
        this.encoders = encoders;
    }

    @Override
    public boolean hasProfile(int quality) {
        // Runs the whole filter of getAll, so a quality the source has can still report false when
        // no video profile survives.
        return getAll(quality) != null;
    }

    @Override
    public ProfileSet getAll(int quality) {
        ProfileSet profiles = source.hasProfile(quality) ? source.getAll(quality) : null;
        if (profiles == null) {
            return null;
        }
        List sizes = cameraInfo.getOutputSizes(android.graphics.ImageFormat.PRIVATE);
        List videos = new ArrayList();
        for (Object item : profiles.getVideoProfiles()) {
            VideoProfileInfo video = (VideoProfileInfo) item;
            Size size = video.resolution();
            // A null or empty size list skips the size check; with only 1920x1080 listed, a
            // 3840x2160 profile is dropped.
            boolean sizeOk = sizes == null || sizes.isEmpty() || sizes.contains(size);
            if (sizeOk && ModelRegistry.forMediaType(video.mediaType) != null) {
                videos.add(video);
            }
        }
        if (videos.isEmpty()) {
            return null;
        }
        List audios = profiles.getAudioProfiles();
        // The audio list is not filtered, only copied; its first entry, or null, becomes the
        // chosen audio profile.
        AudioProfileInfo audio = audios.isEmpty() ? null : (AudioProfileInfo) audios.get(0);
        return new ValidatedProfiles(profiles.getDefaultDuration(), profiles.getOutputFormat(),
                Collections.unmodifiableList(new ArrayList(audios)), Collections.unmodifiableList(videos),
                audio, (VideoProfileInfo) videos.get(0));
    }
}
