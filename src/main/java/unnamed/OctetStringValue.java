package unnamed;

import java.util.Arrays;

/**
 * An octet string written with tag 28 (0x1C) as a primitive. Equality and hashing go by byte
 * content.
 */
public final class OctetStringValue extends Asn1Object implements DerEncodable {

    public static final char[] HEX_DIGITS = new char[]{'0','1','2','3','4','5','6','7','8','9','A','B','C','D','E','F'};
    public final byte[] bytes;

    public OctetStringValue(byte[] bytes) {
        this.bytes = bytes;
    }

    public static void appendHexByte(int b, StringBuilder out) {
        // Masking makes negative bytes work: (byte) 0xAB, which is -85, still yields "AB".
        out.append(HEX_DIGITS[(b >>> 4) & 0xF]);
        out.append(HEX_DIGITS[b & 0xF]);
    }

    // "#" followed by the tag, the length and the content bytes, all in hex.
    @Override
    public final String toDisplayString() {
        byte[] buf = bytes;
        final int len = buf.length;
        StringBuilder sb = new StringBuilder((AudioPlayerHost.lengthOfLength(len) + len) * 2 + 3);
        sb.append("#1C");

        // Lengths of 128 or more use the long form: 0x80 ORed with the count of length bytes, then
        // the length big-endian. For example, 300 gives "82012C", and 5 gives "05".
        if (len >= 128) {
            byte[] buf2 = new byte[5];

            int pos = 5, val = len;
            do {
                buf2[--pos] = (byte) val;
                val >>>= 8;
            } while (val != 0);
            // After this decrement, 4 - pos equals the number of length bytes written above.
            buf2[--pos] = (byte) (0x80 | (4 - pos));

            while (pos < 5) {
                appendHexByte(buf2[pos++], sb);
            }
        } else {
            appendHexByte(len, sb);
        }
        for (int i = 0; i < len; ++i) {
            appendHexByte(buf[i], sb);
        }

        return sb.toString();
    }

    @Override
    public final int hashCode()
    {
        return ArrayUtil2.hashOf(bytes);
    }

    @Override
    public final boolean isEqualTo(Asn1Object asn1Object)
    {
        if (!(asn1Object instanceof OctetStringValue other)) {
            return false;
        }

        return Arrays.equals(this.bytes, other.bytes);
    }

    @Override
    public final void writeTo(AudioPlayerHost host, boolean withTag) {
        host.writeEncoded(28, withTag, bytes);
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    @Override
    public final int computeSize(boolean withTag) {
        return AudioPlayerHost.encodedLength(bytes.length, withTag);
    }

    @Override
    public final String toString() {
        return toDisplayString();
    }
}
