/*
 * Shares one constant Duration2 default, built from zero units.
 */
package unnamed;

public abstract class Defaults2 {
   public static final Duration2 DEFAULT_VALUE = Units.ofUnits(0);
}
