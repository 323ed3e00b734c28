/*
 * Callable that takes two untyped arguments and returns an untyped result.
 */
package unnamed;

public interface TwoArgFunction {
    Object apply(Object first, Object second);
}
