package unnamed;

/** What the status composer is making: a text status, a photo or a video. */
public enum ComposerMode {
    TEXT,
    PHOTO,
    VIDEO
}
