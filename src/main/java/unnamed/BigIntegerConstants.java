/*
 * Holds shared BigInteger constants for 0, 1, 2 and 4 as interface fields. The initialized flag
 * becomes true once the interface's static initializers have run.
 */
package unnamed;

import java.math.BigInteger;

public interface BigIntegerConstants {
    BigInteger ZERO = BigInteger.valueOf((long) 0);
    BigInteger ONE = BigInteger.valueOf((long) 1);
    BigInteger TWO = BigInteger.valueOf((long) 2);
    BigInteger FOUR = computeFour();

    static BigInteger computeFour() {
        BigInteger.valueOf((long) 3);
        return BigInteger.valueOf((long) 4);
    }

    boolean initialized = initialize();

    static boolean initialize() {
        BigInteger.valueOf((long) 8);
        return true;
    }
}
