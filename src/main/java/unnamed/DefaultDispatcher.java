/*
 * Adds nothing to BaseDispatcher beyond a single shared INSTANCE.
 */
package unnamed;

public final class DefaultDispatcher extends BaseDispatcher {
    public static final DefaultDispatcher INSTANCE = new DefaultDispatcher();
}
