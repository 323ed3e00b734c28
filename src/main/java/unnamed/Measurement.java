/*
 * Mutable holder of a float value with an integer unit and precision.
 */
package unnamed;

/**measurement value
 * */
public final class Measurement {
    public float value;
    public int unit;
    public int precision;

    /**
     * Arguments arrive as unit, value, precision, which differs from the field order.
     */
    public Measurement(int unit, float value, int precision) {
        this.value = value;
        this.unit = unit;
        this.precision = precision;
    }

    public Measurement() {
    }
}
