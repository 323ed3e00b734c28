package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The metadata of a cached content: named values held as bytes. Immutable; withUpdates gives a
 * changed copy.
 */
public final class Headers {
    public static final Headers EMPTY = new Headers(Collections.emptyMap());

    /** The content length, a long; -1 when unknown. */
    public static final String KEY_CONTENT_LENGTH = "exo_len";

    public final Map<String, byte[]> values;

    public Headers(Map<String, byte[]> values) {
        this.values = Collections.unmodifiableMap(values);
    }

    /** A copy with the builder's values set and its removed names dropped; this when nothing changes. */
    public Headers withUpdates(MetadataBuilder builder) {
        HashMap<String, byte[]> updated = new HashMap<>(values);
        for (String name : builder.removed) {
            updated.remove(name);
        }
        for (Map.Entry<String, byte[]> entry : builder.edited.entrySet()) {
            updated.put(entry.getKey(), entry.getValue());
        }
        return sameValues(values, updated) ? this : new Headers(updated);
    }

    /** The long stored under name, or defaultValue when there is none. */
    public long get(String name, long defaultValue) {
        byte[] bytes = values.get(name);
        return bytes != null ? ByteBuffer.wrap(bytes).getLong() : defaultValue;
    }

    /** The text stored under name, or defaultValue when there is none. */
    public String get(String name, String defaultValue) {
        byte[] bytes = values.get(name);
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : defaultValue;
    }

    private static boolean sameValues(Map<String, byte[]> first, Map<String, byte[]> second) {
        if (first.size() != second.size()) {
            return false;
        }
        for (Map.Entry<String, byte[]> entry : first.entrySet()) {
            if (!Arrays.equals(entry.getValue(), second.get(entry.getKey()))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof Headers && sameValues(values, ((Headers) other).values);
    }

    @Override
    public int hashCode() {
        int result = 0;
        for (Map.Entry<String, byte[]> entry : values.entrySet()) {
            result += entry.getKey().hashCode() ^ Arrays.hashCode(entry.getValue());
        }
        return result;
    }
}
