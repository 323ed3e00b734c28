/*
 * Shared, stateless three-argument callback that ignores its arguments and always returns null.
 */
package unnamed;

public final class NullTriFunction implements ErrorCallback {
    public static final NullTriFunction INSTANCE = new NullTriFunction();

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        return null;
    }
}
