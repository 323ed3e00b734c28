/*
 * Holds one constant, DEFAULT_VALUE, which a static block sets to 0.
 */
package unnamed;

public abstract class SessionConstants
        extends AbstractBaseConstants {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }
}
