/*
 * Shared BigIntegerValue wrappers for two and three, built once when the class loads.
 */
package unnamed;

import java.math.BigInteger;

public abstract class BigIntConstants {
    public final static BigIntegerValue TWO = new BigIntegerValue(BigInteger.valueOf(2));
    public final static BigIntegerValue THREE = new BigIntegerValue(BigInteger.valueOf(3));
}
