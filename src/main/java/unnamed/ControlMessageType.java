/*
 * Five control message constants in declaration order, plus one shared static LOOKUP object.
 */
package unnamed;

public enum ControlMessageType {
    HS_V5_FLAG,
    HS_REQ,
    KM_REQ,
    CONFIG,
    HS_V5_MAGIC;

    public static final ImageLoaders LOOKUP = new ImageLoaders(12);

    ControlMessageType() {
    }
}
