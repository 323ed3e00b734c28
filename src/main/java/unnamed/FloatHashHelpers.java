package unnamed;

/** The float step of a data-class hashCode. */
public final class FloatHashHelpers {
    private FloatHashHelpers() {
    }

    /** (acc + Float.hashCode(value)) * mul. */
    public static int hashFloat(int acc, float value, int mul) {
        return (acc + Float.hashCode(value)) * mul;
    }

    /** The long step: (acc + Long.hashCode(value)) * mul. */
    public static int hashLong(int acc, int mul, long value) {
        return (acc + Long.hashCode(value)) * mul;
    }
}
