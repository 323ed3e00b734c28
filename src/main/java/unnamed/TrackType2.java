/*
 * Four track types, each holding a fixed int code from 0 to 3 returned by getValue.
 */
package unnamed;

public enum TrackType2 implements IntValueProvider {
    TYPE_UNKNOWN(0),
    TYPE_THIN(1),
    TYPE_THICK(2),
    TYPE_GMV(3);

    public final int value;

    TrackType2(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return this.value;
    }
}
