/*
 * Holds one shared Duration2 made by DurationFactory.of(0).
 */
package unnamed;

public abstract class DefaultsHolder {
    public static final Duration2 DEFAULT = DurationFactory.of(0);
}
