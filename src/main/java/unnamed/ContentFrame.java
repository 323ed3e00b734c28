package unnamed;

/**
 * One on-device log record being built: the model type it is about and the entry it carries.
 */
public final class ContentFrame {
    public TrackType2 kind;
    public LogRequest request;
}
