/*
 * Pairs an int value with an enabled flag. The two constructors differ only in argument order, and
 * DEFAULT is disabled with value 0.
 */
package unnamed;

public final class Tuple {

    public static final Tuple DEFAULT = new Tuple(false, 0);

    public final int value;

    public final boolean enabled;

    public Tuple(int value, boolean enabled) {
        this.value = value;
        this.enabled = enabled;
    }

    public Tuple(boolean enabled, int value) {
        this.enabled = enabled;
        this.value = value;
    }



}
