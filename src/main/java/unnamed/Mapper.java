package unnamed;

import java.util.Comparator;
import java.util.Map;

/**
 * Orderings by kind. 25 and 27: editor layers by zIndex, lowest (drawn first) first. 8, 9 and 18:
 * map entries by their string key. 29: clips by start, earliest first. 7: curve points (Pair2 of
 * x and value) by x. 19: saved presets by createdAt, newest first. 20: saved media by savedAt,
 * newest first.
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
            case 18:
                return String.valueOf(((Map.Entry) a).getKey()).compareTo(String.valueOf(((Map.Entry) b).getKey()));
            case 29:
                return Long.compare(((Clip) a).startUs, ((Clip) b).startUs);
            case 7:
                return Float.compare(((Number) ((Pair2) a).first).floatValue(), ((Number) ((Pair2) b).first).floatValue());
            case 19:
                return Double.compare(((ClipLookPreset) b).createdAt, ((ClipLookPreset) a).createdAt);
            case 20:
                return Long.compare(((SavedMedia) b).savedAt, ((SavedMedia) a).savedAt);
            default:
                throw new IllegalStateException("No ordering of kind " + kind);
        }
    }
}
