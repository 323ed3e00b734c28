/*
 * Final TypedValue2 subclass that hands its int and byte array straight up.
 */
package unnamed;

public final class BytePayload
extends TypedValue2 {
    public BytePayload(int n, byte[] byArray) {
        super(n, byArray);
    }
}
