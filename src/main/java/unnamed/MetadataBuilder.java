/*
 * put and remove keep edited and removed disjoint, so the last call for a name decides whether it
 * is set or removed. Values are stored as bytes: a long as its 8 big-endian bytes, a string in
 * UTF-8, and a byte array as a copy the caller can no longer change.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Changes to apply to a Headers: values to set and names to remove.
 */
public final class MetadataBuilder {
    public final Map<String, byte[]> edited;
    public final List<String> removed = new ArrayList<>();

    /** expectedSize sizes the map of edited values. */
    public MetadataBuilder(int expectedSize) {
        // Capacity is at least 4, so an expectedSize of 0 or a negative one, which HashMap would
        // reject, still works.
        this.edited = new HashMap<>(Math.max(expectedSize, 4));
    }

    public MetadataBuilder put(String name, long value) {
        return put(name, ByteBuffer.allocate(8).putLong(value).array());
    }

    public MetadataBuilder put(String name, String value) {
        return put(name, value.getBytes(StandardCharsets.UTF_8));
    }

    public MetadataBuilder put(String name, byte[] value) {
        removed.remove(name);
        edited.put(name, value.clone());
        return this;
    }

    public MetadataBuilder remove(String name) {
        edited.remove(name);
        // Removing a name twice lists it only once.
        if (!removed.contains(name)) removed.add(name);
        return this;
    }
}
