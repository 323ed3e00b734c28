package unnamed;

/** The media a SourceConnector plays. */
public final class MediaHandle {
}
