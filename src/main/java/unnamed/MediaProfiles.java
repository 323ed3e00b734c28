/*
 * Holds a ProfileSet's default duration, output format, and audio and video profile lists. create
 * copies both lists and wraps them read-only, so the getters hand out lists that no caller can
 * change.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/** An unmodifiable {@link ProfileSet}. */
public final class MediaProfiles implements ProfileSet {
    public final int defaultDuration;
    public final int outputFormat;
    public final List audioProfiles;
    public final List videoProfiles;

    /**
     * Private, so every instance goes through create and its copies.
     */
    private MediaProfiles(int defaultDuration, int outputFormat, List audioProfiles, List videoProfiles) {
        this.defaultDuration = defaultDuration;
        this.outputFormat = outputFormat;
        this.audioProfiles = audioProfiles;
        this.videoProfiles = videoProfiles;
    }

    /** A set holding copies of the lists. */
    public static MediaProfiles create(int defaultDuration, int outputFormat, List audioProfiles, List videoProfiles) {
        // Copying before wrapping means later changes to the caller's lists don't show here; a
        // null list throws from the ArrayList constructor.
        return new MediaProfiles(defaultDuration, outputFormat,
                Collections.unmodifiableList(new java.util.ArrayList(audioProfiles)),
                Collections.unmodifiableList(new java.util.ArrayList(videoProfiles)));
    }

    @Override
    public int getDefaultDuration() {
        return defaultDuration;
    }

    @Override
    public int getOutputFormat() {
        return outputFormat;
    }

    @Override
    public List getAudioProfiles() {
        return audioProfiles;
    }

    @Override
    public List getVideoProfiles() {
        return videoProfiles;
    }
}
