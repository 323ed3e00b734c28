package unnamed;

import com.dranotix.dranotix.live.GoLiveActivity;

/**
 * RTSP push client of the live screen: connects to the url (port 554 unless it names one) and
 * disconnects when the stream stops.
 */
public final class RtspClient {
    public static final int DEFAULT_PORT = 554;

    public final GoLiveActivity activity;
    public final RtspCommands commands = new RtspCommands();
    public final LiveLink link;
    public String url;
    /** The client's log (stream setup failures). */
    public final TaggedLog logger = new TaggedLog("RtspClient");

    public RtspClient(GoLiveActivity activity) {
        this.activity = activity;
        this.link = new LiveLink(activity, DEFAULT_PORT, false);
        this.sender = new RtmpPacketizer(link, new VideoStreamSettings());
    }

    /** Video role: the parameter sets and pause state, the video sender, and the job waiting for the sets (new sets cancel it). */
    public final RtspParams params = new RtspParams();
    public final RtmpPacketizer sender;
    public final Job job = new Job(true);

    public void connect(String url, boolean isRetry) {
        this.url = url;
        link.close();
        link.connect(url);
    }

    public void disconnect() {
        link.close();
    }

    /** Suspending role: re-entered by its continuation once the awaited step is done; hands on that result (a failure is thrown). */
    public static Object awaitResult(RtspClient owner, ResultContinuation5 continuation) {
        ResultKt.unwrapOrThrow(continuation.result);
        return continuation.result;
    }

    /** Suspending role: re-entered by its continuation once the awaited step is done; hands on that result (a failure is thrown). */
    public static Object runSuspending(RtspClient owner, boolean flag, SuspendContinuation8 continuation) {
        ResultKt.unwrapOrThrow(continuation.result);
        return continuation.result;
    }
}
