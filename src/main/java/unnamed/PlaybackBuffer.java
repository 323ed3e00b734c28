/*
 * Declares a frame buffer keyed by microsecond times, with seeking, keyframe lookup, adding and
 * clearing.
 */
package unnamed;

public interface PlaybackBuffer {

    void seekTo(long timeUs);

    long nearestKeyframe(long timeUs);

    void clear();

    boolean addFrame(TimeRange range, long currentTimeUs);

    ImmutableList2 getFrame(long timeUs);

    long previousKeyframe(long timeUs);

}
