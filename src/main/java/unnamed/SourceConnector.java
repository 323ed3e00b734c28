package unnamed;

/** Plays a media handle on a target, giving up after timeoutMillis. */
public interface SourceConnector {
    void dispatch(MediaHandle handle, PlaybackTarget target, long timeoutMillis);
}
