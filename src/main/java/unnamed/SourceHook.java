package unnamed;

/** One push protocol's client of the go-live stream, with the listener told about its state. */
public final class SourceHook {
    /** The protocol client (RTMP, RTSP, SRT or UDP). */
    public final Object client;
    public final Object listener;
    /** 0 RTMP, 1 RTSP, 2 SRT, 3 UDP. */
    public final int index;

    public SourceHook(Object client, Object listener, int index) {
        this.client = client;
        this.listener = listener;
        this.index = index;
    }
}
