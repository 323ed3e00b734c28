package unnamed;

/** Copies a range of a byte array into a new array. */
public interface ByteRangeCopier {
    /** Returns a new array with length bytes of source from start on. */
    byte[] copyBytes(byte[] source, int start, int length);
}
