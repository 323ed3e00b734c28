package unnamed;

/** The kind of media a clip's source is. */
public enum MediaKind2 {
    VIDEO,
    IMAGE,
    AUDIO
}
