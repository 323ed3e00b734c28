/*
 * Contract for a track selection that indexes a list of formats, records exclusions over time and
 * updates its choice from playback progress, queued chunks and speed.
 */
package unnamed;

import java.util.List;

public interface PlaybackTrackSelection {
    void update(long firstTime, long secondTime, long thirdTime, List queue, ChunkSample[] chunks);

    Shape getShape();

    int getState();

    int getTrackType();

    /**
     * Optional lifecycle hooks; implementations need not override them.
     */
    default void onReset() {
    }

    default void onStall() {
    }

    boolean exclude(long time, int index);

    /**
     * By default a load that is in progress is never cancelled.
     */
    default boolean shouldCancelLoad(long time, LoadTask loadTask, List queue) {
        return false;
    }

    void onActiveChanged(boolean active);

    TrackFormat getRequest(int index);

    void enable();

    int indexOf(int value);

    int evaluateQueueSize(long time, List queue);

    boolean isExcluded(long time, int index);

    void disable();

    int length();

    TrackFormat getSelectedRequest();

    int getSelectedIndex();

    void onSpeedChanged(float speed);

    Object getSelectionData();

    int valueAt(int index);
}
