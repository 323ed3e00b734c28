/*
 * Two fit modes, FILL and FIT, with no other members or logic.
 */
package unnamed;

public enum ImageFitMode {
    FILL,
    FIT
}
