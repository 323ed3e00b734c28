/*
 * Holds one quality's validated encoder profiles as handed out through ProfileSet, plus the single
 * audio and video profile chosen from them; toString prints only those two chosen profiles.
 */
package unnamed;

import java.util.List;

/** The encoder profiles of one quality that passed validation, with the first audio and video profile. */
public final class ValidatedProfiles implements ProfileSet {
    public final int defaultDuration;
    /**
     * The output file format, handed out by getOutputFormat.
     */
    public final int fileFormat;
    public final List audioProfiles;
    public final List videoProfiles;
    /** The first audio profile, or null when there is none. */
    public final AudioProfileInfo audioProfile;
    /**
     * The chosen video profile; ValidatedProfilesProvider passes the first kept one and only
     * builds this object once at least one video profile passed.
     */
    public final VideoProfileInfo videoProfile;

    public ValidatedProfiles(int defaultDuration, int fileFormat, List audioProfiles, List videoProfiles,
            AudioProfileInfo audioProfile, VideoProfileInfo videoProfile) {
        this.defaultDuration = defaultDuration;
        this.fileFormat = fileFormat;
        this.audioProfiles = audioProfiles;
        this.videoProfiles = videoProfiles;
        this.audioProfile = audioProfile;
        this.videoProfile = videoProfile;
    }

    @Override
    public int getDefaultDuration() {
        return defaultDuration;
    }

    @Override
    public int getOutputFormat() {
        return fileFormat;
    }

    @Override
    public List getAudioProfiles() {
        return audioProfiles;
    }

    @Override
    public List getVideoProfiles() {
        return videoProfiles;
    }

    @Override
    public String toString() {
        return "ValidatedProfiles{video=" + videoProfile + ", audio=" + audioProfile + "}";
    }
}
