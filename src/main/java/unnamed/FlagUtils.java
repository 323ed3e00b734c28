/*
 * requireNonNullElements reports the first null among the first length entries, with its index in
 * the message. hasHighFlag tests bit 15: 0x8001 gives true, 0x7FFF false.
 */
package unnamed;

public abstract class FlagUtils {
    public static void requireNonNullElements(int length, Object[] src) {
        for (int i = 0; i < length; ++i) {
            if (src[i] == null) {
                Log2.throwNullPointer(StringHelpers.concatIntString("at index ", i));
                return;
            }
        }
    }

    public static boolean hasHighFlag(int offset) {
        return (offset & 0x8000) != 0;
    }
}
