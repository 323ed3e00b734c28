/*
 * Builds, for one row, a batch of FrameTask objects, one for each column of the given shape. Every
 * task in the batch shares one AudioSupportPredicate built from source and sink.
 */
package unnamed;

public final class FrameTaskFactory implements RowProducer {
    public final MediaSupport source;
    public final SelectorParameters sink;
    public final boolean enabled;
    public final int[] sizes;

    public FrameTaskFactory(MediaSupport source, SelectorParameters sink,
                            boolean enabled, int[] sizes) {
        this.source = source;
        this.sink = sink;
        this.enabled = enabled;
        this.sizes = sizes;
    }

    @Override
    public final ColumnBatch produce(int rowIndex, Shape shape, int[] support) {
        MediaSupport source = this.source;
        // A new predicate is made on every produce call, so batches from different rows do not
        // share one.
        AudioSupportPredicate processor = new AudioSupportPredicate(source, this.sink);
        int[] widthPerCol = this.sizes;
        // sizes is indexed by row and must cover every rowIndex passed in; support is indexed by
        // column and must be at least shape.length long.
        int frameWidth = widthPerCol[rowIndex];
        ArgBuilder builder = ImmutableList2.builder();
        int width = shape.length;
        for (int colIndex = 0; colIndex < width; colIndex++) {
            builder.add(new FrameTask(rowIndex, shape, colIndex, this.sink,
                    support[colIndex], this.enabled, processor, frameWidth));
        }
        return builder.build();
    }
}
