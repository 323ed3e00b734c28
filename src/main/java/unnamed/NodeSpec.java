package unnamed;

/** What a capture node is built for: the image format and the key of its stream. */
public final class NodeSpec {
    public final int format;
    public final Object key;

    public NodeSpec(int format, Object key) {
        this.format = format;
        this.key = key;
    }
}
