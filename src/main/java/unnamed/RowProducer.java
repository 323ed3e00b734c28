package unnamed;

/**
 * Makes the track entries of one track group for a renderer: rowIndex is the renderer, support
 * the support flags of each track. Implementations name the method either way; each passes the
 * call on to the other, so whichever one is implemented runs.
 */
public interface RowProducer {
    default ColumnBatch produce(int rowIndex, Shape shape, int[] support) {
        return createTasks(rowIndex, shape, support);
    }

    default ColumnBatch createTasks(int rowIndex, Shape shape, int[] support) {
        return produce(rowIndex, shape, support);
    }
}
