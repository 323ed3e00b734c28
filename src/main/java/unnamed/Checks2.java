package unnamed;

/**
 * Number-parsing argument checks.
 */
public final class Checks2 {
    private Checks2() {
    }

    /** Returns radix; throws IllegalArgumentException unless it is within 2..36. */
    public static int checkRadix(int radix) {
        if (radix < Character.MIN_RADIX || radix > Character.MAX_RADIX) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range " + Character.MIN_RADIX + ".." + Character.MAX_RADIX);
        }
        return radix;
    }
}
