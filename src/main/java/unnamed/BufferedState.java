/*
 * Serializable entry map built through super(0), with two transient fields that Java serialization
 * skips.
 */
package unnamed;

import java.io.Serializable;

public final class BufferedState extends AbstractEntryMap implements Serializable {
    public transient CompactHashMap transientSession;

    public transient int cachedFlags;

    public BufferedState() {
        super(0);
    }
}
