/*
 * Lazily decoded ASN.1 SEQUENCE that keeps its raw content octets and turns them into the
 * inherited elements array only when structure is needed. Methods needing elements call decode
 * first. writeTo, computeSize and elements read the bytes under the lock and work from them
 * directly while they are still present. decode is synchronized and nulls encodedBytes only after
 * success, so a null field means elements is populated.
 */
package unnamed;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Iterator;

public final class LazyAsn1Sequence extends Asn1Constructed {
    /**
     * Non-null until decode succeeds and null afterwards; read only under this object's lock.
     */
    public byte[] encodedBytes;

    /** A SEQUENCE whose content octets are encodedBytes, parsed on first use. */
    public LazyAsn1Sequence(byte[] encodedBytes) {
        // 16 is the universal SEQUENCE tag; elements stay unset until decode fills them.
        super(16, null);
        this.encodedBytes = encodedBytes;
    }

    @Override
    public final Asn1Primitive toPrimitive() {
        return ((Asn1Constructed) toDlObject()).toPrimitive();
    }

    @Override
    public final Asn1SetBase toSequence() {
        return ((Asn1Constructed) toDlObject()).toSequence();
    }

    // Parses the held encoding into elements on first access, then drops the bytes.
    public final synchronized void decode() {
        if (this.encodedBytes != null) {
            Asn1InputStream asn1InputStream = new Asn1InputStream(0, this.encodedBytes);
            try {
                Asn1Object r = asn1InputStream.readObject();
                // Empty content gives a zero-capacity vector, so the sequence decodes to no
                // elements.
                Asn1Vector parseResult = r != null ? new Asn1Vector() : new Asn1Vector(0);
                while (r != null) {
                    parseResult.add(r);
                    r = asn1InputStream.readObject();
                }
                asn1InputStream.close();
                this.elements = parseResult.toElements();
                this.encodedBytes = null;
            } catch (IOException e) {
                // encodedBytes is not cleared on failure, so a later call parses again and fails
                // the same way.
                throw new Asn1ParsingException(0, e, "malformed ASN.1: " + e);
            }
        }
    }

    @Override
    public final int hashCode() {
        decode();
        return super.hashCode();
    }

    @Override
    public final Iterator iterator() {
        decode();
        return super.iterator();
    }

    @Override
    public final void writeTo(AudioPlayerHost audioPlayerHost, boolean z) {
        byte[] bArr;
        synchronized (this) {
            bArr = this.encodedBytes;
        }
        if (bArr != null) {
            // While undecoded, the stored octets are written verbatim under identifier byte 48
            // (constructed SEQUENCE), avoiding a parse.
            audioPlayerHost.writeEncoded(48, z, bArr);
        } else {
            super.toDlObject().writeTo(audioPlayerHost, z);
        }
    }

    @Override
    public final int computeSize(boolean z) {
        byte[] bArr;
        synchronized (this) {
            bArr = this.encodedBytes;
        }
        return bArr != null ? AudioPlayerHost.encodedLength(bArr.length, z) : super.toDlObject().computeSize(z);
    }

    @Override
    public final Asn1Object toDerObject() {
        decode();
        return super.toDerObject();
    }

    @Override
    public final int size() {
        decode();
        return this.elements.length;
    }

    @Override
    public final Asn1Object toDlObject() {
        decode();
        return super.toDlObject();
    }

    @Override
    public final Asn1Object getObjectAt(int i) {
        decode();
        return this.elements[i].toAsn1Object();
    }

    @Override
    public final Enumeration elements() {
        byte[] bArr;
        synchronized (this) {
            bArr = this.encodedBytes;
        }
        if (bArr != null) {
            // Streams children straight from the bytes without storing them, so enumerating never
            // triggers decode.
            Asn1Enumeration asn1Enumeration = new Asn1Enumeration();
            asn1Enumeration.parser = new Asn1InputStream(0, bArr);
            asn1Enumeration.nextObj = asn1Enumeration.readNext();
            return asn1Enumeration;
        }
        return new Asn1ChildEnumeration(this);
    }

    @Override
    public final Asn1Primitive toEncoding() {
        return ((Asn1Constructed) toDlObject()).toEncoding();
    }
}
