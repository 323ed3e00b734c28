package unnamed;

/**
 * One side of a requested image size: a pixel count (PixelDimension) or Unspecified.
 */
public abstract class Dimension {
}
