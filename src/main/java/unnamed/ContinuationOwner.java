package unnamed;

import android.media.MediaCodec;

import java.nio.ByteBuffer;

/**
 * RTMP push client: connects to the ingest url (port 1935 unless the url names one), sends the
 * encoded media, and disconnects when the stream stops.
 */
public final class ContinuationOwner {
    public static final int DEFAULT_PORT = 1935;

    public final DebugLogger listener;
    public final VideoConfig videoConfig = new VideoConfig();
    public final LiveLink link;
    /** Sample rate of the audio sent, in Hz. */
    public int audioSampleRate = 44_100;
    public String url;

    public ContinuationOwner(DebugLogger listener) {
        this.listener = listener;
        this.link = new LiveLink(listener, DEFAULT_PORT, false);
        this.sender = new RtmpPacketizer(link, state);
    }

    /** Video role: the stream settings (codec, paused) and the video sender. */
    public final Fetcher2 state = new Fetcher2();
    public final RtmpPacketizer sender;

    /** Connects to url; a retry reuses the same url after a dropped connection. */
    public void connect(String url, boolean isRetry) {
        this.url = url;
        link.close();
        link.connect(url);
    }

    /** Sets the sample rate of the audio that will be sent. */
    public void allocate(int sampleRate) {
        this.audioSampleRate = sampleRate;
    }

    /** Sends one encoded audio buffer. */
    public void sendAudio(ByteBuffer buffer, MediaCodec.BufferInfo info) {
        byte[] data = new byte[info.size];
        ByteBuffer view = buffer.duplicate();
        view.position(info.offset);
        view.get(data, 0, info.size);
        link.send(data, 0, data.length);
    }

    /** Suspending load, re-entered by its continuation once the awaited page is done: hands on that result (a failure is thrown). */
    public Object load(SuspendContinuation6 continuation) {
        ResultKt.unwrapOrThrow(continuation.result);
        return continuation.result;
    }

    public void disconnect() {
        link.close();
    }

    /** Suspending role: re-entered by its continuation once the awaited step is done; hands on that result (a failure is thrown). */
    public static Object execute(ContinuationOwner owner, boolean retry, ResumeContinuation6 continuation) {
        ResultKt.unwrapOrThrow(continuation.result);
        return continuation.result;
    }

    /** Suspending role: re-entered by its continuation once the awaited step is done; hands on that result (a failure is thrown). */
    public Object invoke(SuspendWrapper continuation) {
        ResultKt.unwrapOrThrow(continuation.result);
        return continuation.result;
    }
}
