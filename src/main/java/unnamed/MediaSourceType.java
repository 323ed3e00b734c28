package unnamed;

/** What a picked media source holds. */
public enum MediaSourceType {
    IMAGE,
    VIDEO
}
