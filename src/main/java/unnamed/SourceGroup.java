package unnamed;

/** The go-live stream's four push clients, and the one the current address uses. */
public final class SourceGroup {
    public final SourceHook rtmp;
    public final SourceHook rtsp;
    public final SourceHook srt;
    public final SourceHook udp;
    /** The client the push address's scheme picked; null before a start or for an unknown scheme. */
    public SourceHook active;
    /** The active client's reconnect side; null while the client cannot reconnect. */
    public ITtmlDecoder decoder;

    public SourceGroup(SourceHook rtmp, SourceHook rtsp, SourceHook srt, SourceHook udp) {
        this.rtmp = rtmp;
        this.rtsp = rtsp;
        this.srt = srt;
        this.udp = udp;
    }
}
