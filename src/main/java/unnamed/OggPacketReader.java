package unnamed;

import java.io.EOFException;

/** Reads Ogg packets from a progressive byte stream. */
public final class OggPacketReader {

    public final OggPageHeader pageHeader = new OggPageHeader();

    public int nextSegment;
    public int lacingOffset;
    public boolean packetContinues;

    /**
     * 255 segments of at most 255 bytes each give 65025 bytes, the largest page body.
     */
    public final ByteReader payload = new ByteReader(0, new byte[255 * 255]);

    public OggPacketReader() {
        // A value of -1 means no page is loaded, so the next read starts by parsing a page header.
        this.nextSegment = -1;
    }

    /** Reads the next complete packet into the payload; returns false at the end of the input. */
    public final boolean readPacket(PositionedInput input) throws EOFException, NamedBase {

        Assertions.checkArgument(input != null);

        // When this flag is true, the previous call ended on a finished packet, so the buffer is
        // cleared before a new packet is gathered.
        if (this.packetContinues) {
            packetContinues = false;
            payload.reset(0);
        }

        while (!packetContinues) {

            if (this.nextSegment < 0) {
                if (!pageHeader.skipToNextPage(input, -1L) || !pageHeader.populate(input, true)) {
                    return false;
                }

                int segment = 0;
                int bytesToSkip = pageHeader.headerSize;

                // Bit 0x01 marks a page that continues an earlier packet. With an empty buffer,
                // those leading segments are stepped over and never copied.
                if ((pageHeader.headerType & 0x01) == 0x01 && payload.limit == 0) {
                    bytesToSkip += readLacingLength(segment);
                    segment += lacingOffset;
                }

                try {
                    // The peeked page header is skipped, so the packet reads start at the body.
                    input.skipFully(bytesToSkip);
                } catch (Exception e) {
                    // The app's inputs throw end of input unchecked; other failures pass on.
                    if (!(e instanceof EOFException)) throw e;
                    return false;
                }

                nextSegment = segment;
            }

            int packetLen = readLacingLength(nextSegment);
            int segmentIndex = nextSegment + lacingOffset;

            // A zero lacing value adds no bytes and leaves the flag as it was.
            if (packetLen > 0) {

                payload.ensureCapacity(payload.limit + packetLen);

                try {
                    input.readFully(payload.data, payload.limit, packetLen);
                } catch (Exception e) {
                    // The app's inputs throw end of input unchecked; other failures pass on.
                    if (!(e instanceof EOFException)) throw e;
                    return false;
                }

                payload.setLimit(payload.limit + packetLen);

                // A final lacing value below 255 ends the packet. A value of 255 means it carries
                // on into the next segment or page.
                packetContinues = (pageHeader.segmentTable[segmentIndex - 1] != 255);
            }

            // After the last segment, the next pass loads a new page.
            nextSegment = (segmentIndex == pageHeader.segmentCount) ? -1 : segmentIndex;
        }

        return true;
    }

    /** Sums the lacing values from the given segment; lacingOffset is set to the number of segments read. */
    public final int readLacingLength(int offset)
    {
        int length = 0;
        // For example, lacing values 255,255,10 return 520 and set lacingOffset to 3. A run of
        // 255s stops at the end of the table.
        for (lacingOffset = 0; offset + lacingOffset < pageHeader.segmentCount; ) {
            int segmentSize = pageHeader.segmentTable[offset + (lacingOffset++)];
            length += segmentSize;
            if (segmentSize != 255) break;
        }
        return length;
    }
}
