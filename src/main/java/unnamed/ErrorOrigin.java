package unnamed;

/** Where a wrapped error came from. */
public enum ErrorOrigin {
    CALLER,
    CALLBACK,
    INTERNAL
}
