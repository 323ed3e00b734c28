/*
 * A sniff failure that carries an atom's packed four-byte type, its size and the minimum header
 * size; toString shows these only for instances built with the three-argument constructor.
 */
package unnamed;

import androidx.media3.extractor.SniffFailure;

import java.nio.charset.StandardCharsets;

public final class AtomSizeTooSmallError implements SniffFailure {
    public final int mode;
    public int type;
    public long size;
    public int minHeaderSize;

    public AtomSizeTooSmallError(final int type, final int minHeaderSize, final long size) {
        // Mode 0 selects the detailed toString; the no-argument constructor sets mode 1, which
        // leaves the fields at zero and falls back to Object.toString.
        this.mode = 0;
        this.type = type;
        this.size = size;
        this.minHeaderSize = minHeaderSize;
    }

    @Override
    public String toString() {
        switch (mode) {
            case 0: {
                // For type 0x61626364, size 4 and minHeaderSize 8, the output is
                // AtomSizeTooSmall{type=abcd, size=4, minHeaderSize=8}, with the highest byte
                // first.
                final StringBuilder sb = new StringBuilder();
                sb.append("AtomSizeTooSmall{type=");
                final String tag = AtomTypeNames.TAG;
                // The atom type is four ASCII characters packed into an int.
                sb.append(new String(new byte[] { (byte) (type >> 24), (byte) (type >> 16), (byte) (type >> 8), (byte) type }, StandardCharsets.US_ASCII));
                sb.append(", size=");
                sb.append(size);
                sb.append(", minHeaderSize=");
                sb.append(minHeaderSize);
                sb.append('}');
                return sb.toString();
            }
            default:
                return super.toString();
        }
    }

    public AtomSizeTooSmallError() {
        this.mode = 1;
    }
}
