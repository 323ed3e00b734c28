package unnamed;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The base of the ASN.1 objects. {@link #fromByteArray} reads one DER/BER encoded object (definite
 * lengths only): universal constructed content becomes an {@link Asn1Constructed}, other universal
 * content an {@link Asn1Primitive}, and context, application and private tags an {@link Asn1Tag}
 * (kind 3, parsed explicit, for constructed content; kind 4, parsed implicit, for primitive content).
 */
public abstract class Asn1Object implements Asn1Type {

    @Override
    public Asn1Object toAsn1Object() {
        return this;
    }

    /** Whether the encoding is constructed (built of nested objects); primitive unless overridden. */
    public boolean isEmpty() {
        return false;
    }

    /** Whether other is the same ASN.1 value. */
    public boolean isEqualTo(Asn1Object other) {
        return this.equals(other);
    }

    /** Writes the DER encoding, its tag byte only when withTag; types without an encoding throw. */
    public void writeTo(AudioPlayerHost out, boolean withTag) {
        throw new UnsupportedOperationException(getClass().getSimpleName() + " has no DER encoding");
    }

    /** Bytes writeTo writes; types without an encoding throw. */
    public int computeSize(boolean withTag) {
        throw new UnsupportedOperationException(getClass().getSimpleName() + " has no DER encoding");
    }

    /** The DER form of this object (definite lengths, sets sorted); itself unless overridden. */
    public Asn1Object toDerObject() {
        return this;
    }

    /** The DL form of this object (definite lengths, elements kept in order); itself unless overridden. */
    public Asn1Object toDlObject() {
        return this;
    }

    /** Reads exactly one object; trailing bytes, a truncated or an indefinite length throw. */
    public static Asn1Object fromByteArray(byte[] bytes) throws IOException {
        int[] pos = {0};
        Asn1Object object = read(bytes, pos, bytes.length);
        if (pos[0] != bytes.length) {
            throw new IOException("Extra data detected in stream");
        }
        return object;
    }

    private static Asn1Object read(byte[] in, int[] pos, int end) throws IOException {
        if (pos[0] >= end) {
            throw new IOException("EOF found when tag expected");
        }
        int first = in[pos[0]++] & 0xFF;
        int tagClass = first & 0xC0;
        boolean constructed = (first & 0x20) != 0;
        int tagNo = first & 0x1F;
        if (tagNo == 0x1F) {
            tagNo = 0;
            int b;
            do {
                if (pos[0] >= end) {
                    throw new IOException("EOF found inside tag value.");
                }
                b = in[pos[0]++] & 0xFF;
                tagNo = (tagNo << 7) | (b & 0x7F);
            } while ((b & 0x80) != 0);
        }
        if (pos[0] >= end) {
            throw new IOException("EOF found when length expected");
        }
        int length = in[pos[0]++] & 0xFF;
        if (length == 0x80) {
            throw new IOException("indefinite-length encoding not supported");
        }
        if (length > 0x80) {
            int count = length & 0x7F;
            if (count > 4) {
                throw new IOException("DER length more than 4 bytes: " + count);
            }
            length = 0;
            for (int i = 0; i < count; i++) {
                if (pos[0] >= end) {
                    throw new IOException("EOF found reading length");
                }
                length = (length << 8) | (in[pos[0]++] & 0xFF);
            }
            if (length < 0) {
                throw new IOException("corrupted stream - negative length found");
            }
        }
        int contentEnd = pos[0] + length;
        if (contentEnd > end || contentEnd < 0) {
            throw new IOException("corrupted stream - out of bounds length found: " + length);
        }
        Asn1Object result;
        if (constructed) {
            ArrayList<Asn1Object> children = new ArrayList<>();
            while (pos[0] < contentEnd) {
                children.add(read(in, pos, contentEnd));
            }
            Asn1Object[] elements = children.toArray(new Asn1Object[0]);
            if (tagClass == 0) {
                result = new Asn1Constructed(tagNo, elements);
            } else {
                Asn1Object inner = elements.length == 1 ? elements[0] : new Asn1Constructed(16, elements);
                result = new Asn1Tag(3, tagClass, tagNo, inner, 0);
            }
        } else {
            byte[] content = new byte[length];
            System.arraycopy(in, pos[0], content, 0, length);
            Asn1Primitive primitive = tagClass == 0 ? Asn1Primitive.universal(tagNo, content) : new Asn1Primitive(tagNo, content);
            result = tagClass == 0 ? primitive : new Asn1Tag(4, tagClass, tagNo, primitive, 0);
        }
        pos[0] = contentEnd;
        return result;
    }
}
