/*
 * Holds DEFAULT_LEVEL, set to 0. Loading this class also initializes ResourceHolder.
 */
package unnamed;

public abstract class DefaultLevels {
    static {
        DEFAULT_LEVEL = 0;
        ResourceHolder holder = ResourceHolder.DEFAULT;
    }

    public static final int DEFAULT_LEVEL;
}
