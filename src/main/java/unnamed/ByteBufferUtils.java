package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class ByteBufferUtils {
    /**
     * Copies the remaining bytes of every buffer in order, so each source's position ends at its
     * limit. The result comes back flipped, reading from 0 to the combined length.
     */
    public static ByteBuffer concat(ByteBuffer... list) {
        int i = 0;
        for (ByteBuffer b : list) {
            i += b.remaining();
        }
        ByteBuffer target = ByteBuffer.allocate(i);
        for (ByteBuffer b : list) {
            target.put(b);
        }
        ((Buffer) target).flip();
        return target;
    }
    // Layout: 4-byte total size, 4-byte tag, then the parts.
    public static ByteBuffer buildFrame(String tag, List<ByteBuffer> parts) {
        // The size field counts the 8 header bytes too, so parts of 3 and 5 bytes give a size of
        // 16.
        int sz = 8;
        for (int i = 0; i < parts.size(); i++) {
            sz += parts.get(i).remaining();
        }
        ByteBuffer buf = ByteBuffer.allocate(sz);
        buf.putInt(sz);
        byte[] tagBytes = tag.getBytes(StandardCharsets.UTF_8);
        // The tag must encode to at least 4 UTF-8 bytes, and only the first 4 are written.
        buf.put(tagBytes, 0, 4);
        for (int i = 0; i < parts.size(); i++) {
            buf.put(parts.get(i));
        }
        ((Buffer) buf).flip();
        return buf;
    }
    public static ByteBuffer prefixWithName(String tag, ByteBuffer payload) {
        byte[] tagBytes = tag.getBytes(StandardCharsets.UTF_8);
        return prefixWithBytes(tagBytes, payload);
    }
    // Layout: 4-byte total size, first 4 bytes of the tag, then the payload.
    public static ByteBuffer prefixWithBytes(byte[] tagBytes, ByteBuffer payload) {
        ByteBuffer buf = ByteBuffer.allocate(payload.remaining() + 8);
        buf.putInt(payload.remaining() + 8);
        buf.put(tagBytes, 0, 4);
        buf.put(payload);
        ((Buffer) buf).flip();
        return buf;
    }
    /**
     * Unwraps a FrozenMultiset to its distinct elements first. A Set larger than set is probed once per element of set;
     * otherwise each element of collection is removed in turn.
     */
    public static boolean removeAllFrom(GuardedAbstractSet set, Collection<?> collection) {
        if (collection instanceof FrozenMultiset) {
            collection = ((FrozenMultiset) collection).elementSet();
        }
        boolean changed = false;
        if ((collection instanceof Set) && collection.size() > set.size()) {
            Iterator iterator = set.iterator();
            while (iterator.hasNext()) {
                if (collection.contains(iterator.next())) {
                    iterator.remove();
                    changed = true;
                }
            }
            return changed;
        }
        for (Object it : collection) {
            changed |= set.remove(it);
        }
        return changed;
    }
}
