/*
 * Maps a processor version to a processor: 1 gives DefaultProcessor, while 0 and every other value
 * give NoOpProcessor.
 */
package unnamed;

public abstract class ProcessorFactory {
    public static Processor create(final int processorVersion) {
        if (processorVersion == 0) {
            return new NoOpProcessor();
        }
        if (processorVersion == 1) {
            return new DefaultProcessor();
        }
        return new NoOpProcessor();
    }
}
