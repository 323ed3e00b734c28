/*
 * Enumerates eight touch gesture states, including scrub, drag, and trimming the left or right
 * edge.
 */
package unnamed;

public enum TouchMode {
    NONE,
    UNDECIDED,
    SCRUB,
    TRACK_SCROLL,
    TRACK_MOVE,
    DRAG,
    TRIM_L,
    TRIM_R
}
