/*
 * Wraps a double and gives its boolean and text forms; equality compares the stored doubles.
 */
package unnamed;

/** A script number. */
public final class NumberValue implements JsValue {
    public final double value;

    public NumberValue(double value) {
        this.value = value;
    }

    @Override
    public Double asNumber() {
        return value;
    }

    @Override
    public Boolean asBoolean() {
        // 0, -0.0 and NaN are false; every other value, infinities included, is true.
        return !(value == 0.0d || Double.isNaN(value));
    }

    @Override
    public String asString() {
        // Whole finite values print without a fraction (3.0 gives "3"); 2.5, infinities and NaN
        // use Double's own text.
        return value == Math.rint(value) && !Double.isInfinite(value) && Math.abs(value) < Long.MAX_VALUE ? String.valueOf((long) value) : String.valueOf(value);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NumberValue && ((NumberValue) other).value == value;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(value);
    }
}
