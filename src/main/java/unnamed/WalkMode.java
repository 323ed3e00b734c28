package unnamed;

/** The order of a file tree walk: a folder before its contents, or after them. */
public enum WalkMode {
    TOP_DOWN,
    BOTTOM_UP
}
