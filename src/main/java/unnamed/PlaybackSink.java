package unnamed;

/**
 * Playback callbacks. onError may throw NamedBase.
 */
public interface PlaybackSink {
    void onEnd();

    void onError(ByteReader byteReader) throws NamedBase;

    void onPrepare(ExtractorOutput extractorOutput, Callback4 callback4);

    void onSeek(long j, int i);

    void setPaused(boolean z);
}
