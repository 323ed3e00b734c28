/*
 * Six handle states: NONE, MOVE, and the four constants TL, TR, BL and BR.
 */
package unnamed;

public enum ResizeHandle {
    NONE, MOVE, TL, TR, BL, BR
}
