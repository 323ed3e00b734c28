package unnamed;

/**
 * A {@link ArrayBytes} that exposes only the first {@code length} bytes of its array.
 */
public final class PrefixBytes extends ArrayBytes {
  public final int length;

  public PrefixBytes(int length, byte[] bytes) {
    super(bytes);
    // length must lie within the array.
    ArrayBytes.checkRange(0, length, bytes.length);
    this.length = length;
  }

  /**
   * Gets the byte at the given index.
   *
   * @param index The index into the byte string.
   * @return the value
   * @throws ArrayIndexOutOfBoundsException The index is negative, or too large
   */
  @Override
  public final byte byteAt(int index) {
    if (index < 0) {
        throw new ArrayIndexOutOfBoundsException("Index < 0: " + index);
    } else if (index >= length) {
        throw new ArrayIndexOutOfBoundsException("Index > length: " + index + ", " + length);
    }
    return bytes[index];
  }

  @Override
  public final byte internalByteAt(int index) {
    return bytes[index];
  }

  @Override
  public final int size() {
      return length;
  }
}
