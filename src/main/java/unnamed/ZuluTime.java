/*
 * ASN.1 time value written with tag 24, whose bytes are normalized before output. For text ending
 * in 'Z', two-byte fields at positions 10 and 12 that are not digits get a fixed suffix in place
 * of the 'Z'. A fractional part instead loses its trailing zeros.
 */
package unnamed;

public final class ZuluTime extends Asn1Time {
    public ZuluTime(byte[] contents) {
        super(contents);
    }

    @Override
    public final void writeTo(AudioPlayerHost out, boolean withTag) {
        // writeTo and encodedLength both use encodeTrimmed, so the computed length matches the
        // bytes written.
        out.writeEncoded(24, withTag, this.encodeTrimmed());
    }

    @Override
    public final int encodedLength(boolean withTag) {
        return AudioPlayerHost.encodedLength(this.encodeTrimmed().length, withTag);
    }

    @Override
    public final Asn1Object toPrimitive() {
        return this;
    }

    @Override
    public final Asn1Object canonicalize() {
        return this;
    }

    public final byte[] encodeTrimmed() {
        int length;
        int end;
        byte[] timestamp = this.kind;
        byte[] trimmed;
        // 90 is ASCII 'Z'; values without it are returned unchanged.
        if(timestamp[timestamp.length - 1] == 90) {
            // Positions 10 and 11 not both digits: copies all but the final byte and appends a
            // five-byte suffix, so the array grows by four.
            if(!this.isDigit(10) || !this.isDigit(11)) {
                byte[] result = new byte[timestamp.length + 4];
                System.arraycopy(timestamp, 0, result, 0, length = timestamp.length - 1);
                System.arraycopy(Bytes.toByteArray(""), 0, result, length, 5);
                return result;
            }

            // Positions 12 and 13 not both digits: same pattern with a three-byte suffix, so the
            // array grows by two.
            if(!this.isDigit(12) || !this.isDigit(13)) {
                byte[] result = new byte[timestamp.length + 2];
                System.arraycopy(timestamp, 0, result, 0, length = timestamp.length - 1);
                System.arraycopy(Bytes.toByteArray(""), 0, result, length, 3);
                return result;
            }

            if(this.hasFractionalSeconds()) {
                end = timestamp.length - 2;
                // Scans back from just before the 'Z' over '0' bytes (48).
                while(end > 0 && timestamp[end] == 48) {
                    --end;
                }

                // When only zeros follow '.' (46), the dot is dropped too: ...05.000Z becomes
                // ...05Z, while ...05.120Z becomes ...05.12Z.
                if(timestamp[end] == 46) {
                    trimmed = new byte[end + 1];
                    System.arraycopy(timestamp, 0, trimmed, 0, end);
                    trimmed[end] = 90;
                }
                else {
                    trimmed = new byte[end + 2];
                    System.arraycopy(timestamp, 0, trimmed, 0, end + 1);
                    trimmed[end + 1] = 90;
                }
                return trimmed;
            }
        }

        // Values that need no change return the stored array itself, not a copy.
        return timestamp;
    }
}
