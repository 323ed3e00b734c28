/*
 * Enum of three landmark modes, each carrying a fixed integer from 0 to 2 returned by getValue.
 */
package unnamed;

public enum LandmarkMode implements IntValueProvider {
    UNKNOWN_LANDMARKS(0),
    NO_LANDMARKS(1),
    ALL_LANDMARKS(2);
    
    public final int value;

    LandmarkMode(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return this.value;
    }
}
