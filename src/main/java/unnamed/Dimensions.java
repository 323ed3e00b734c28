package unnamed;

/**
 * A width and height pair. Either value may be -1 when it is not known.
 */
public final class Dimensions {
  /** Both width and height unknown. */
  public static final Dimensions UNSET = new Dimensions(/* width= */ -1, /* height= */ -1);

  public final int width;

  public final int height;

  /**
   * Creates a new instance.
   *
   * @param width Must be non-negative, or -1.
   * @param height Must be non-negative, or -1.
   */
  public Dimensions(int width, int height) {
    ArgumentChecks.checkArgument((width == /* UNSET= */ -1) || (width >= 0));
    ArgumentChecks.checkArgument((height == /* UNSET= */ -1) || (height >= 0));
    this.width = width;
    this.height = height;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == null) return false;
    if (this == o) {
      return true;
    }
    if (o instanceof Dimensions) {
      Dimensions other = (Dimensions) o;
      return width == other.width && height == other.height;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // The width is rotated by 16 bits and then XORed with the height. For example, (1,0) hashes to
    // 65536 while (0,1) hashes to 1, so swapped pairs do not collide.
    return height ^ ((width << (Integer.SIZE / 2)) | (width >>> (Integer.SIZE / 2)));
  }

  @Override
  public final String toString() {
    // Produces text such as "1920x1080". UNSET prints as "-1x-1".
    return width + "x" + height;
  }
}
