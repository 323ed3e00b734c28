package unnamed;

/**
 * The sample sizes of a track's sample table: either one fixed size for all samples, or a size
 * read per sample in order.
 */
public interface SampleSizeSource {
    /** The number of samples. */
    int getSampleCount();

    /** The size of every sample, or -1 when the sizes differ and are read one by one. */
    int getFixedSampleSize();

    /** The size of the next sample. */
    int readNextSampleSize();
}
