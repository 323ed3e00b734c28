/*
 * Callbacks for incoming frames, end of input, and coded events.
 */
package unnamed;

public interface Listener4 {
    void onMessage(Frame frame, ExtractorOutput extractor, TrackIdAllocator callback);

    void onEnd();

    void onEvent(int errorCode, ByteReader byteReader) throws NamedBase;
}
