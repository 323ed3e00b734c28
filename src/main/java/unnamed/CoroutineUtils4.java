package unnamed;

import com.dranotix.dranotix.live.GoLiveActivity;

/**
 * RTSP push client of the live screen: connects to the url (port 554 unless it names one) and
 * disconnects when the stream stops.
 */
public final class CoroutineUtils4 {
    public static final int DEFAULT_PORT = 554;

    public final GoLiveActivity activity;
    public final RtspCommands commands = new RtspCommands();
    public final LiveLink link;
    public String url;

    public CoroutineUtils4(GoLiveActivity activity) {
        this.activity = activity;
        this.link = new LiveLink(activity, DEFAULT_PORT, false);
        this.sender = new RtmpPacketizer(link, new Fetcher2());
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
}
