/*
 * Zero-arity function reference describing System.currentTimeMillis, shared through one static
 * instance. Invoking it returns the current wall-clock time in milliseconds as a boxed Long.
 */
package unnamed;

public final class CurrentTimeMillisFunction extends FunctionReferenceBase implements Action2 {
    public static final CurrentTimeMillisFunction CURRENT_TIME_MILLIS_FUNCTION = new CurrentTimeMillisFunction(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);

    public CurrentTimeMillisFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke() {
        return Long.valueOf(System.currentTimeMillis());
    }
}
