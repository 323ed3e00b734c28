/*
 * Holds a single shared zero Duration2 created through DurationFactory.of(0).
 */
package unnamed;

public abstract class ZeroHolder {
    public static final Duration2 ZERO = DurationFactory.of(0);
}
