package unnamed;

import java.util.AbstractList;
import java.util.List;
import java.util.regex.MatchResult;

/**
 * A read-only list view. kind 0: the groups of a regex match (group 0 is the whole match; a
 * group that took no part reads as ""). kind 1: the given list in reverse order, newest first.
 */
public final class HistoryListImpl extends AbstractList<Object> {
    public final int kind;
    public final Object source;

    public HistoryListImpl(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object get(int index) {
        if (kind == 0) {
            MatchResult match = (MatchResult) source;
            if (index < 0 || index > match.groupCount()) {
                throw new IndexOutOfBoundsException("Group index " + index + " out of 0.." + match.groupCount());
            }
            String group = match.group(index);
            return group != null ? group : "";
        }
        List<?> list = (List<?>) source;
        int size = list.size();
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index " + index + " out of 0.." + (size - 1));
        }
        return list.get(size - 1 - index);
    }

    @Override
    public int size() {
        return kind == 0 ? ((MatchResult) source).groupCount() + 1 : ((List<?>) source).size();
    }
}
