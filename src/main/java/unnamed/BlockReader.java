package unnamed;

/** Reader slot a suspended read keeps across its suspension (held only). */
public final class BlockReader {
}
