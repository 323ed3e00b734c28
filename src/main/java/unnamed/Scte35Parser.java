/*
 * Two readers walk the same byte array: a BitReader pulls pts_adjustment, command length and
 * command type out of the section header, then a ByteReader starts at the command and decodeBuffer
 * picks a parser by type. parseInsert reads splice_insert fields in stream order and calls
 * parseSpliceTime for each splice time. Both add the adjustment to any splice time they read. The
 * decoded command is returned alone in a DecodeResult, or an empty result for an unknown type.
 */
package unnamed;

import java.nio.ByteBuffer;

/**
 * Decodes an SCTE-35 splice_info_section into its splice command: null (0), schedule (4, kept as
 * raw bytes), insert (5), time signal (6) or private (255). Splice times are 90 kHz PTS values with
 * the section's pts_adjustment added, or -9223372036854775807 when the time is not given.
 */
public final class Scte35Parser extends Decoder {
    /**
     * This is one above Long.MIN_VALUE; a 33-bit PTS is never negative, so the marker cannot clash
     * with a real time.
     */
    public static final long TIME_UNSET = -9223372036854775807L;

    /** splice_null(): no splice. */
    public static final class SpliceNull extends SpliceCommand {
    }

    /** splice_schedule(): the command's bytes as sent. */
    public static final class SpliceSchedule extends SpliceCommand {
        public final byte[] commandBytes;

        public SpliceSchedule(byte[] commandBytes) {
            this.commandBytes = commandBytes;
        }
    }

    /** splice_insert(): an ad break starting (out of network) or ending. */
    public static final class SpliceInsert extends SpliceCommand {
        public final long eventId;
        public final boolean cancelled;
        public final boolean outOfNetwork;
        public final boolean programSplice;
        public final boolean immediate;
        public final long programSplicePts;
        public final boolean autoReturn;
        /** The break's length in microseconds, or TIME_UNSET. */
        public final long breakDurationUs;
        public final int uniqueProgramId;
        public final int availNum;
        public final int availsExpected;

        public SpliceInsert(long eventId, boolean cancelled, boolean outOfNetwork, boolean programSplice, boolean immediate,
                long programSplicePts, boolean autoReturn, long breakDurationUs, int uniqueProgramId, int availNum, int availsExpected) {
            this.eventId = eventId;
            this.cancelled = cancelled;
            this.outOfNetwork = outOfNetwork;
            this.programSplice = programSplice;
            this.immediate = immediate;
            this.programSplicePts = programSplicePts;
            this.autoReturn = autoReturn;
            this.breakDurationUs = breakDurationUs;
            this.uniqueProgramId = uniqueProgramId;
            this.availNum = availNum;
            this.availsExpected = availsExpected;
        }
    }

    /** time_signal(): a splice time alone. */
    public static final class TimeSignal extends SpliceCommand {
        public final long ptsTime;

        public TimeSignal(long ptsTime) {
            this.ptsTime = ptsTime;
        }
    }

    /** private_command(): an identifier and the private bytes. */
    public static final class PrivateCommand extends SpliceCommand {
        public final long identifier;
        public final byte[] commandBytes;

        public PrivateCommand(long identifier, byte[] commandBytes) {
            this.identifier = identifier;
            this.commandBytes = commandBytes;
        }
    }

    @Override
    public DecodeResult decodeBuffer(TimestampedSlot slot, ByteBuffer buffer) {
        byte[] data = buffer.array();
        int size = buffer.limit();
        BitReader header = new BitReader(size, data);
        // table_id (8), section flags and length (24), protocol_version (8), encryption (7).
        header.skipBits(39);
        // pts_adjustment is 33 bits, read as 1 + 16 + 16 bits and shifted into place; for example
        // 1, 0x0002, 0x0003 gives 0x100020003.
        long ptsAdjustment = ((long) header.readBits(1) << 32) | ((long) header.readBits(16) << 16) | header.readBits(16);
        // cw_index (8) and tier (12).
        header.skipBits(20);
        int commandLength = header.readBits(12);
        int commandType = header.readBits(8);
        // The header fields read above take 39 + 33 + 20 + 12 + 8 = 112 bits, which is the 14
        // bytes this reader skips.
        ByteReader reader = new ByteReader(size, data);
        // The command starts after the 14-byte section header.
        reader.skipBytes(14);
        SpliceCommand command;
        switch (commandType) {
            case 0:
                command = new SpliceNull();
                break;
            case 4: {
                // The length is clamped to the bytes actually left and to at least zero, so a
                // command_length larger than the buffer copies only what is present.
                byte[] bytes = new byte[Math.max(0, Math.min(commandLength, reader.bytesLeft()))];
                reader.readBytes(bytes, 0, bytes.length);
                command = new SpliceSchedule(bytes);
                break;
            }
            case 5:
                command = parseInsert(reader, ptsAdjustment);
                break;
            case 6:
                command = new TimeSignal(parseSpliceTime(reader, ptsAdjustment));
                break;
            case 255: {
                long identifier = reader.readUnsignedInt();
                // command_length includes the 4-byte identifier just read, so a length of 10
                // leaves 6 private bytes.
                byte[] bytes = new byte[Math.max(0, Math.min(commandLength - 4, reader.bytesLeft()))];
                reader.readBytes(bytes, 0, bytes.length);
                command = new PrivateCommand(identifier, bytes);
                break;
            }
            default:
                // Unknown command types give no metadata.
                return new DecodeResult(new DataHandler[0]);
        }
        return new DecodeResult(new DataHandler[]{command});
    }

    /**
     * Fields after the cancel flag are read only for a live event, so a cancelled insert keeps
     * every default below, with TIME_UNSET for both times.
     */
    private static SpliceInsert parseInsert(ByteReader reader, long ptsAdjustment) {
        long eventId = reader.readUnsignedInt();
        // Only the top bit of this byte is the cancel indicator; the other seven bits are ignored.
        boolean cancelled = (reader.readUnsignedByte() & 0x80) != 0;
        boolean outOfNetwork = false;
        boolean programSplice = false;
        boolean immediate = false;
        long programSplicePts = TIME_UNSET;
        boolean autoReturn = false;
        long breakDurationUs = TIME_UNSET;
        int uniqueProgramId = 0;
        int availNum = 0;
        int availsExpected = 0;
        if (!cancelled) {
            int flags = reader.readUnsignedByte();
            outOfNetwork = (flags & 0x80) != 0;
            programSplice = (flags & 0x40) != 0;
            boolean hasDuration = (flags & 0x20) != 0;
            immediate = (flags & 0x10) != 0;
            // A program splice carries its own time only when it is not immediate; an immediate
            // one keeps TIME_UNSET.
            if (programSplice && !immediate) {
                programSplicePts = parseSpliceTime(reader, ptsAdjustment);
            }
            if (!programSplice) {
                // Component splices: each component tag, then its time unless immediate.
                int componentCount = reader.readUnsignedByte();
                // Component tags and times are read only to move the reader past them; their
                // values are not kept.
                for (int i = 0; i < componentCount; i++) {
                    reader.readUnsignedByte();
                    if (!immediate) {
                        parseSpliceTime(reader, ptsAdjustment);
                    }
                }
            }
            if (hasDuration) {
                int first = reader.readUnsignedByte();
                autoReturn = (first & 0x80) != 0;
                // The break duration is 33 bits: the low bit of this byte, then 32 more bits.
                long duration90k = ((long) (first & 1) << 32) | reader.readUnsignedInt();
                // The duration is converted from 90 kHz ticks to microseconds, multiplying first
                // to keep precision; 90000 ticks give 1000000 µs. A 33-bit value times 1000 still
                // fits in a long.
                breakDurationUs = duration90k * 1000 / 90;
            }
            // These three fields close splice_insert and are read only for an event that is not
            // cancelled.
            uniqueProgramId = reader.readUnsignedShort();
            availNum = reader.readUnsignedByte();
            availsExpected = reader.readUnsignedByte();
        }
        return new SpliceInsert(eventId, cancelled, outOfNetwork, programSplice, immediate, programSplicePts, autoReturn,
                breakDurationUs, uniqueProgramId, availNum, availsExpected);
    }

    /** splice_time(): a 33-bit PTS plus the adjustment, when time_specified_flag is set. */
    private static long parseSpliceTime(ByteReader reader, long ptsAdjustment) {
        int first = reader.readUnsignedByte();
        // With time_specified_flag clear, only this one byte is consumed.
        if ((first & 0x80) == 0) {
            return TIME_UNSET;
        }
        long pts = ((long) (first & 1) << 32) | reader.readUnsignedInt();
        // The mask wraps the sum to 33 bits, like the PTS clock itself; 0x1FFFFFFFF plus an
        // adjustment of 2 gives 1.
        return (pts + ptsAdjustment) & 0x1FFFFFFFFL;
    }
}
