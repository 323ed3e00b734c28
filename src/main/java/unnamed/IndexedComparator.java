package unnamed;

import java.util.Comparator;

/** Orders for lists of the app's rows; kind 10: comments newest first (higher id first). */
public final class IndexedComparator implements Comparator<Object> {
    public final int kind;

    public IndexedComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        if (this.kind == 10) {
            return Integer.compare(((CommentItem) b).id, ((CommentItem) a).id);
        }
        throw new IllegalStateException("IndexedComparator kind " + this.kind);
    }
}
