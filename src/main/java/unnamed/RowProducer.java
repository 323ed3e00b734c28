package unnamed;

/**
 * Makes the track entries of one track group for a renderer: rowIndex is the renderer, support
 * the support flags of each track.
 */
public interface RowProducer {
    ColumnBatch produce(int rowIndex, Shape shape, int[] support);
}
