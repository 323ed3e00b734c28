package unnamed;

/** The photos of an ID check, in the order they are taken. */
public enum PhotoSide {
    SELFIE,
    FRONT,
    BACK
}
