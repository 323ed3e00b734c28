package unnamed;

import java.util.List;

/** Subtitles that change at event times: the cues showing at a time. */
public interface SubtitleSource {
    /** The index of the first event time after timeUs, or -1 when there is none. */
    int getNextEventTimeIndex(long timeUs);

    long getTimestamp(int index);

    /** The number of event times. */
    int getCount();

    List<Object> getCues(long timeUs);
}
