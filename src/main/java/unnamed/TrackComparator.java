package unnamed;

import java.util.Comparator;

/**
 * Orders timeline tracks by their order field, lowest first: the base layer comes first, so it is
 * drawn first and shown as the first row of its section. kind names the call site (27 audio rows,
 * 28 visual rows and rendering, 29 reordering, 0 to 2 the caption, video and audio row labels);
 * every kind orders the same way.
 */
public final class TrackComparator implements Comparator {
    public final int kind;

    public TrackComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        return Integer.compare(((Track) a).order, ((Track) b).order);
    }
}
