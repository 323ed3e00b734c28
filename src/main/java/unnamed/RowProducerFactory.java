/*
 * Builds one ColumnItem for each position of the shape, pairing position i with indices[i] and the
 * shared data source. indices needs at least shape.length entries; for example, length 3 gives
 * three items.
 */
package unnamed;

public final class RowProducerFactory implements RowProducer {
    public final SelectorParameters dataSource;

    public RowProducerFactory(SelectorParameters dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public ColumnBatch produce(int rowIndex, Shape shape, int[] indices) {
        ArgBuilder builder = ImmutableList2.builder();
        for (int i = 0; i < shape.length; i++) {
            int productId = indices[i];
            builder.add(new ColumnItem(
                    rowIndex, shape, i, dataSource, productId));
        }
        return builder.build();
    }
}
