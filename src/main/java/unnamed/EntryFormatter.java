package unnamed;

import java.util.Map;
import java.util.function.Function;

/**
 * Turns a map entry into text for joined keys, such as PhotoAdjuster's cache key: "key=value".
 * kind is the caller's tag; every kind formats the same way.
 */
public final class EntryFormatter implements Function<Object, Object> {
    public final int kind;

    public EntryFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object element) {
        Map.Entry entry = (Map.Entry) element;
        return entry.getKey() + "=" + entry.getValue();
    }
}
