package unnamed;

/** Collects EXIF values for a saved image. */
public final class ExifBuilder {
    /** The EXIF orientation tag value: 1 normal, 6 rotated 90, 3 rotated 180, 8 rotated 270. */
    public int orientation = 1;

    /** Sets the orientation from a clockwise rotation in degrees; other angles mean normal. */
    public ExifBuilder setOrientationDegrees(int degrees) {
        switch (((degrees % 360) + 360) % 360) {
            case 90:
                orientation = 6;
                break;
            case 180:
                orientation = 3;
                break;
            case 270:
                orientation = 8;
                break;
            default:
                orientation = 1;
                break;
        }
        return this;
    }
}
