package unnamed;

import java.math.BigInteger;

/** An ASN.1 INTEGER (tag 2): the value's two's-complement bytes, shortest form. */
public final class Asn1Integer extends Asn1Primitive {
    public final BigInteger value;

    public Asn1Integer(BigInteger value) {
        super(2, value.toByteArray());
        this.value = value;
    }

    public static Asn1Integer of(long value) {
        return new Asn1Integer(BigInteger.valueOf(value));
    }
}
