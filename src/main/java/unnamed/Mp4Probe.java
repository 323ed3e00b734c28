package unnamed;

public abstract class Mp4Probe {

    /**
     * Peeks at the input to see if it starts with an {@code ftyp} atom whose brand is {@code heic}.
     *
     * @param extractorInput The extractor input to peek from.
     * @param fastSeekMode   Whether an {@code mpvd} atom must also follow the file type atom.
     * @return Whether the input matches.
     */
    public static boolean hasMoovAtom(BufferedExtractorInput extractorInput, boolean fastSeekMode) {
        // 16 bytes fit the 8-byte compact header plus the 8-byte extended size.
        ByteReader atomHeader = new ByteReader(16);
        boolean seekingFileType = true;
        while (true) {
            atomHeader.reset(8);
            // End of input before a full header means no match.
            if (!extractorInput.peekFullyAllowEof(atomHeader.data, 0, 8, true)) {
                return false;
            }
            long size = atomHeader.readUnsignedInt();
            int type = atomHeader.readInt();
            int headerSize = 8;
            if (size == 1) {
                // The atom has an extended size.
                if (!extractorInput.peekFullyAllowEof(atomHeader.data, 8, 8, true)) {
                    return false;
                }
                headerSize += 8;
                // The 64-bit size includes the 16 header bytes.
                size = atomHeader.readLong();
            }
            // A size smaller than its own header fails the probe, so a size of 0 fails as well.
            if (size < headerSize) {
                return false;
            }
            int atomDataSize = (int) (size - headerSize);
            if (seekingFileType) {
                // "ftyp"
                if (type != 1718909296) {
                    return false;
                }
                // The brand check needs at least 8 data bytes: a 4-byte major brand plus a 4-byte
                // minor version.
                if (atomDataSize < 8) {
                    return false;
                }
                atomHeader.reset(4);
                extractorInput.peekFullyAllowEof(atomHeader.data, 0, 4, false);
                // "heic"
                if (atomHeader.readInt() == 1751476579) {
                    // Without fastSeekMode a matching brand is enough; otherwise scanning
                    // continues through later atoms.
                    if (!fastSeekMode) {
                        return true;
                    }
                } else {
                    return false;
                }
                atomDataSize -= 4;
                extractorInput.advanceFully(atomDataSize, false);
                seekingFileType = false;
            } else if (type == 1836086884) {
                // "mpvd"
                return true;
            } else {
                // Other atoms are skipped by their data size; empty data needs no skip.
                if (atomDataSize != 0) {
                    extractorInput.advanceFully(atomDataSize, false);
                }
            }
        }
    }
}
