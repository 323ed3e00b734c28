/*
 * Two-method callback: one consumes a ByteReader, the other processes a frame with an output and
 * track allocator.
 */
package unnamed;

public interface ResultCallback2 {
    void consume(ByteReader parseable);

    void process(Frame frame, ExtractorOutput output, TrackIdAllocator callback);
}
