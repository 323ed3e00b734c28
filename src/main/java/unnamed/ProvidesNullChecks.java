package unnamed;

/**
 * Null check applied to values returned by provider methods.
 */
public abstract class ProvidesNullChecks {
    public static void checkNonNull(Object value) {
        if (value != null) {
            return;
        }
        // Only a null value reaches this call, which throws with this message.
        SwitchDispatcher.throwNullPointer(
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
