/*
 * A mutable holder for two BigInteger values; both are null until assigned.
 */
package unnamed;

import java.math.BigInteger;

public final class BigIntegerPair
{

    public BigInteger first;
    public BigInteger second;

}
