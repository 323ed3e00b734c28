/*
 * Holds one region's placement and text-size values as final fields, each copied unchanged from
 * the constructor; nothing here checks their ranges or reads the int type codes.
 */
package unnamed;

/** Where a timed-text region puts its cues, in the units of SubtitleCue. */
public final class TimedRegion {
    public final String id;
    public final float position;
    public final float line;
    public final int lineType;
    public final int lineAnchor;
    public final float width;
    public final float height;
    public final int textSizeType;
    public final float textSize;
    public final int verticalType;

    /**
     * Each argument goes to the field of the same name in the same order, so callers must pass
     * position before line and width before height.
     */
    public TimedRegion(String id, float position, float line, int lineType, int lineAnchor, float width, float height,
            int textSizeType, float textSize, int verticalType) {
        this.id = id;
        this.position = position;
        this.line = line;
        this.lineType = lineType;
        this.lineAnchor = lineAnchor;
        this.width = width;
        this.height = height;
        this.textSizeType = textSizeType;
        this.textSize = textSize;
        this.verticalType = verticalType;
    }
}
