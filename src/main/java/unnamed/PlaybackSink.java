package unnamed;

/**
 * Playback callbacks. onError may throw NamedBase.
 */
public interface PlaybackSink {
    void onEnd();

    /** Takes the next payload bytes of the stream; same as onPayload. */
    default void onError(ByteReader byteReader) throws NamedBase {
        onPayload(byteReader);
    }

    default void onPayload(ByteReader byteReader) throws NamedBase {
        onError(byteReader);
    }

    void onPrepare(ExtractorOutput extractorOutput, Callback4 callback4);

    void onSeek(long j, int i);

    void setPaused(boolean z);
}
