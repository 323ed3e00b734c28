/*
 * Enumerates eight drag modes, in ordinal order from NONE to SCRUB.
 */
package unnamed;

public enum DragMode {

    NONE,

    IN,

    OUT,

    SELECT,

    SEL_A,

    SEL_B,

    MOVE_SEL,

    SCRUB;

}
