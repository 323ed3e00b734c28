/*
 * The three overlay kinds: text, sticker and tag.
 */
package unnamed;

public enum OverlayType {
    TEXT,
    STICKER,
    TAG
}
