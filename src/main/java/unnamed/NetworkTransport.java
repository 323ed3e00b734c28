/*
 * Contract for a network exchange: running a request, reading its response through streams and
 * chunks, and flushing, finishing or cancelling it.
 */
package unnamed;

public interface NetworkTransport {
    void cancel();

    void finish();

    void flush();

    ResponseStream openStream(boolean z);

    Sink readChunk(AudioEffectStore audioEffectStore, long j);

    ByteSourceStream execute(NetworkRequest networkRequest);

    RealConnection getTimeline();

    long contentLength(NetworkRequest networkRequest);

    void setListener(AudioEffectStore audioEffectStore);
}
