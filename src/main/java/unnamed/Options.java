package unnamed;

/**
 * A set of byte strings a BufferedSource selects among (BufferedSource.select).
 */
public final class Options {
    public final ByteString[] byteStrings;

    public Options(ByteString... byteStrings) {
        this.byteStrings = byteStrings;
    }
}
