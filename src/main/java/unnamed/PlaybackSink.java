package unnamed;

/**
 * Playback callbacks. onPayload may throw NamedBase.
 */
public interface PlaybackSink {
    void onEnd();

    /** Takes the next payload bytes of the stream. */
    void onPayload(ByteReader byteReader) throws NamedBase;

    void onPrepare(ExtractorOutput extractorOutput, TrackIdAllocator callback4);

    void onSeek(long j, int i);

    void setPaused(boolean z);
}
