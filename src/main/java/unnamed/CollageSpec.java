package unnamed;

import java.util.List;

/**
 * How a collage is drawn: the background colour, the gap between tiles and their corner radius
 * (both as fractions of the canvas's shorter side) and the tile rectangles (RectF fractions of
 * the canvas, 0..1). The editor changes these in place.
 */
public final class CollageSpec {
    public int backgroundColor;
    public float gapRatio;
    public float cornerRatio;
    public List tiles;
    /** Shape of the whole collage; the export's long side is 1600 px. */
    public CollageAspect aspectRatio = CollageAspect.SQUARE;

    public CollageSpec(int backgroundColor, float gapRatio, float cornerRatio, List tiles) {
        this.backgroundColor = backgroundColor;
        this.gapRatio = gapRatio;
        this.cornerRatio = cornerRatio;
        this.tiles = tiles;
    }
}
