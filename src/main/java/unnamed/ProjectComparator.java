package unnamed;

import java.util.Comparator;

/** Orders local drafts (MediaInfo): kind 1 newest edit first. */
public final class ProjectComparator implements Comparator {
    public final int kind;

    public ProjectComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        return Long.compare(((MediaInfo) b).updatedAt, ((MediaInfo) a).updatedAt);
    }
}
