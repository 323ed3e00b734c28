package unnamed;

import java.util.Comparator;
import java.util.Map;

/**
 * Orderings by kind. 25 and 27: editor layers by zIndex, lowest (drawn first) first. 8 and 9: map
 * entries by their string key.
 */
public final class Mapper implements Comparator<Object> {
    public final int kind;

    public Mapper(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        switch (kind) {
            case 25:
            case 27:
                return Integer.compare(((EditorLayer) a).zIndex, ((EditorLayer) b).zIndex);
            case 8:
            case 9:
                return String.valueOf(((Map.Entry) a).getKey()).compareTo(String.valueOf(((Map.Entry) b).getKey()));
            default:
                throw new IllegalStateException("No ordering of kind " + kind);
        }
    }
}
