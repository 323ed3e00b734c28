package unnamed;

/**
 * Only the types are fixed here; each method's behaviour belongs to the implementation.
 */
public interface NetworkTransport {
    void cancel();

    void finish();

    void flush();

    StreamHandle openStream(boolean z);

    Sink readChunk(AudioEffectStore audioEffectStore, long j);

    ByteSourceStream execute(NetworkRequest networkRequest);

    Closeable2 getTimeline();

    long contentLength(NetworkRequest networkRequest);

    void setListener(AudioEffectStore audioEffectStore);
}
