package unnamed;

/**
 * Checks on values that graph providers hand out.
 */
public final class ProvisionChecks {
    private ProvisionChecks() {
    }

    /** A provider may not hand out null. */
    public static Object checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }
}
