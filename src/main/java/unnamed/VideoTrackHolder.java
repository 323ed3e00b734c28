package unnamed;

/** The playback-thread side of a player: messages to it go through its message factory. */
public class VideoTrackHolder {
    public final MessageFactory messageFactory;
    /** Set once the player is released: messages sent after that are dropped. */
    public boolean released;
    /** The playback thread's looper. */
    public android.os.Looper playbackHandler;
    /** Track-selection role: the analytics events go here. */
    public EventDispatcher analyticsCollector;
    /** The tracks offered, by position. */
    public TrackItem[] items;

    /** One offered track: its info (the index in its group). */
    public static final class TrackItem {
        public final TrackInfo info;

        public TrackItem(int index) {
            this.info = new TrackInfo(index);
        }
    }

    public static final class TrackInfo {
        public final int index;

        public TrackInfo(int index) {
            this.index = index;
        }
    }

    public VideoTrackHolder(MessageFactory messageFactory) {
        this.messageFactory = messageFactory;
    }
}
