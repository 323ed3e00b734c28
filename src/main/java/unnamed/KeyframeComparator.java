package unnamed;

import java.util.Comparator;

/** The editor's orders, picked by kind: 2 clips by start, 16 files smallest first, 22 keys by time. */
public final class KeyframeComparator implements Comparator {
    public final int kind;

    public KeyframeComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        switch (kind) {
            case 2:
                return Long.compare(((Clip) a).startUs, ((Clip) b).startUs);
            case 16:
                return Long.compare(((LocalFile) a).file.length(), ((LocalFile) b).file.length());
            default:
                return Long.compare(((Keyframe) a).timeUs, ((Keyframe) b).timeUs);
        }
    }
}
