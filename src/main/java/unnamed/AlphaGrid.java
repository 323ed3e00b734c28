package unnamed;

import java.nio.ByteBuffer;

/**
 * A subject mask over a frame: columns x rows confidences (0..1), row by row, as floats in values.
 */
public final class AlphaGrid {
    public final int columns;
    public final int rows;
    public final ByteBuffer values;

    public AlphaGrid(int columns, int rows, ByteBuffer values) {
        this.columns = columns;
        this.rows = rows;
        this.values = values;
    }
}
