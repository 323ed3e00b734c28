/*
 * Both checks return false unless a subclass overrides them.
 */
package unnamed;

public abstract class OptionalFeature {

    public boolean isAllowed(final int[] array) {
        return false;
    }

    public boolean isEnabled() {
        return false;
    }
}
