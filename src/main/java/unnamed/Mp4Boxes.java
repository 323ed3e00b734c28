/*
 * Helpers for metadata entries: one packs a long into an 8-byte big-endian entry, and the other
 * checks entries by type against 32-bit limits.
 */
package unnamed;

public abstract class Mp4Boxes {
    public static VendorParameter createTracksOffsetBox(long value) {
        byte[] bytes = new byte[8];
        // Writes from index 7 down to 0, so the lowest byte goes last (big-endian): 0x0102 ends in
        // bytes 01 02. Exactly 8 bytes are taken, so the arithmetic shift's sign fill is never
        // written.
        for (int i = 7; i >= 0; i--) {
            bytes[i] = (byte) ((int) (255 & value));
            value >>= 8;
        }
        return new VendorParameter(0, 78, "auxiliary.tracks.offset", bytes);
    }

    public static boolean fitsIn32Bit(DataHandler entry) {
        if ((entry instanceof BasicMetadataEntry) || (entry instanceof SimpleMetadataEntry)) {
            return true;
        }
        // A timestamp passes only when both times are at most 4294967295, the largest unsigned
        // 32-bit value.
        if ((entry instanceof Mp4Timestamp) && ((Mp4Timestamp) entry).creationTime <= 4294967295L && ((Mp4Timestamp) entry).modificationTime <= 4294967295L) {
            return true;
        }
        if (!(entry instanceof VendorParameter)) {
            return false;
        }
        int typeIndicator = ((VendorParameter) entry).typeIndicator;
        return typeIndicator == 1 || typeIndicator == 23;
    }
}
