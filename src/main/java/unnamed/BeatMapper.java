package unnamed;

/**
 * Places beats found in a sound's file on the timeline.
 */
public final class BeatMapper {
    private BeatMapper() {
    }

    /**
     * The timeline time at which the sound clip plays source time sourceUs, or null when the clip
     * does not play that part of its file.
     */
    public static Long toClipTime(long sourceUs, Clip clip) {
        if (sourceUs < clip.sourceInUs || sourceUs > clip.sourceOutUs) {
            return null;
        }
        float speed = clip.speed > 0.0f ? clip.speed : 1.0f;
        long offset = clip.reversed ? clip.sourceOutUs - sourceUs : sourceUs - clip.sourceInUs;
        long time = clip.startUs + (long) (offset / speed);
        if (time < clip.startUs || time > clip.endUs) {
            return null;
        }
        return time;
    }
}
