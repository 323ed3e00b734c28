/*
 * Three stream kinds, VIDEO, AUDIO and PSI, with no further behavior.
 */
package unnamed;

public enum ElementaryStreamType {
    VIDEO,
    AUDIO,
    PSI;

    ElementaryStreamType() {
    }
}
