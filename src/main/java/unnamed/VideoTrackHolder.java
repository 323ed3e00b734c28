package unnamed;

/** The playback-thread side of a player: messages to it go through its message factory. */
public class VideoTrackHolder {
    public final MessageFactory messageFactory;

    public VideoTrackHolder(MessageFactory messageFactory) {
        this.messageFactory = messageFactory;
    }
}
