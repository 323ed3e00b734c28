package unnamed;

/** The float step of a data-class hashCode. */
public final class FloatHashHelpers {
    private FloatHashHelpers() {
    }

    /** (acc + Float.hashCode(value)) * mul. */
    public static int hashFloat(int acc, float value, int mul) {
        return (acc + Float.hashCode(value)) * mul;
    }
}
