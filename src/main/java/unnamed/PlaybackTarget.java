package unnamed;

/** Where a SourceConnector plays media to. */
public final class PlaybackTarget {
}
