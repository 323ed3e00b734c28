/*
 * Shared FlowCollector whose emit ignores the value and continuation and returns
 * KotlinUnit.INSTANCE at once.
 */
package unnamed;

public final class UnitSuspendFunction implements FlowCollector {
    public static final UnitSuspendFunction INSTANCE = new UnitSuspendFunction();

    @Override
    public final Object emit(final Object obj, Continuation continuation) {
        return KotlinUnit.INSTANCE;
    }
}
