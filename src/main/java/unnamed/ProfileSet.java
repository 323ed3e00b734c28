package unnamed;

import java.util.List;

/**
 * The encoder profiles of one recording quality: the default duration (seconds), the output file
 * format, and the audio and video profiles.
 */
public interface ProfileSet {
    int getDefaultDuration();

    int getOutputFormat();

    List getAudioProfiles();

    List getVideoProfiles();
}
