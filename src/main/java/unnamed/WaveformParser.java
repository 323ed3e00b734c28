/*
 * Parses a binary container. A zero first byte and 7 skipped bytes are followed by a 4-byte tag,
 * which selects either a raw-deflate body inflated into a new ByteReader or an uncompressed body
 * read in place. The body is a run of length-prefixed chunks. Chunks with one type tag are decoded
 * into a WaveformTrack, and all others are skipped by their length. A decoded chunk holds a float
 * table, a set of 5-float rows that pick table entries through zigzag deltas, and SampleQueues
 * that pick rows the same way. Any bad count, index or chunk length makes the whole parse return
 * null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.zip.Inflater;

/** Parses an optionally deflate-compressed, chunked payload of delta-coded vertex tables. */
public abstract class WaveformParser {
    public static ArrayList parse(ByteReader reader) {
        if (reader.readUnsignedByte() != 0) return null;
        reader.skipBytes(7);
        // Any tag other than the two accepted ones returns null.
        int blockSize = reader.readInt();
        ByteReader source;
        if (blockSize == 1684433976) {
            // Raw deflate-compressed body
            source = new ByteReader();
            // Nowrap mode means the body has no zlib header or checksum. The finally block ends
            // the inflater, freeing its native memory even when inflating fails or throws.
            Inflater inflater = new Inflater(true);
            try {
                if (!AtomTypeNames.inflateInto(reader, source, inflater)) return null;
            } finally {
                inflater.end();
            }
        } else if (blockSize == 1918990112) {
            // Uncompressed body
            source = reader;
        } else return null;

        ArrayList samples = new ArrayList();
        // Each chunk starts with its total length, counted from the chunk's own start.
        int position = source.position;
        int limit = source.limit;
        while (position < limit) {
            int next = source.readInt() + position;
            // The end must move forward and stay within limit, so a zero, negative or oversized
            // length returns null instead of looping or overrunning. For example, at position 100
            // a length of 40 gives next = 140.
            if (next <= position || next > limit) return null;
            if (source.readInt() == 1835365224) {
                int epCount = source.readInt();
                WaveformTrack episode = null;
                boolean ok = true;
                int expCount;
                // The counts are capped at 10000 table entries and 32000 rows before any array is
                // allocated.
                if (epCount >= 0 && epCount <= 10000) {
                    float[] eps = new float[epCount];
                    for (int idx = 0; idx < epCount; idx++) {
                        eps[idx] = Float.intBitsToFloat(source.readInt());
                    }
                    expCount = source.readInt();
                    if (expCount >= 0 && expCount <= 32000) {
                        // Each delta takes ceil(log2(2 * epCount)) bits, enough for a zigzag value
                        // whose magnitude is below epCount. For example, epCount 100 gives
                        // ceil(log2 200) = 8 bits.
                        int epBits = (int) Math.ceil(Math.log(epCount * 2.0) / Math.log(2.0));
                        byte[] data = source.data;
                        BitReader eventsReader = new BitReader(data.length, data);
                        // The bit reader shares the byte array and starts at the current byte
                        // position, converted to bits.
                        eventsReader.setPosition(source.position * 8);
                        float[] base = new float[expCount * 5];
                        int[] sums = new int[5];
                        int baseIdx = 0;
                        rows:
                        for (int chan = 0; chan < expCount; chan++) {
                            for (int stream = 0; stream < 5; stream++) {
                                // Zigzag-coded delta from the previous index of this stream.
                                int coded = eventsReader.readBits(epBits);
                                // Zigzag decoding maps 0, 1, 2, 3, 4 to 0, -1, 1, -2, 2. With a
                                // running index of 5, coded 3 gives 3 and coded 4 gives 7. sums
                                // keeps a separate running index for each of the 5 columns.
                                int val = sums[stream] + (coded >> 1 ^ -(coded & 1));
                                sums[stream] = val;
                                // An index outside the table stops decoding. episode then stays
                                // null, which fails the parse.
                                if (val >= epCount || val < 0) {
                                    ok = false;
                                    break rows;
                                }
                                base[baseIdx++] = eps[val];
                            }
                        }
                        if (ok) {
                            // Rounds the bit position up to the next multiple of 8 (for example,
                            // 83 becomes 88), so the queue count starts on a byte boundary.
                            eventsReader.setPosition((eventsReader.getPosition() + 7) & -8);
                            int bitPos = eventsReader.readBits(32);
                            // Each queue header takes at least 48 bits of the remaining data.
                            long remainingBits = (long) data.length * 8L - eventsReader.getPosition();
                            // Each header reads 8 + 8 + 32 bits. Long arithmetic keeps count * 48
                            // from overflowing, so a huge count is rejected before the array is
                            // allocated.
                            if (bitPos < 0 || (long) bitPos * 48L > remainingBits) return null;
                            SampleQueue[] queues = new SampleQueue[bitPos];
                            for (int qIdx = 0; qIdx < bitPos; qIdx++) {
                                int aud = eventsReader.readBits(8);
                                int glob = eventsReader.readBits(8);
                                int pairCount = eventsReader.readBits(32);
                                if (pairCount < 0 || pairCount > 128000) return null;
                                // Row indices use ceil(log2(2 * expCount)) bits, the same rule as
                                // the table indices.
                                int h = (int) Math.ceil(Math.log(expCount * 2.0) / Math.log(2.0));
                                float[] timings = new float[pairCount * 3];
                                float[] offs = new float[pairCount * 2];
                                int cursor = 0;
                                int jPos = 0;
                                // Each pair copies one row: its first three floats go into timings
                                // and its last two into offs. cursor is a running zigzag-decoded
                                // row index that must stay within 0..expCount-1.
                                while (true) {
                                    if (jPos >= pairCount) {
                                        queues[qIdx] = new SampleQueue(aud, timings, offs, glob);
                                        break;
                                    }
                                    int coded = eventsReader.readBits(h);
                                    cursor += coded >> 1 ^ -(coded & 1);
                                    if (cursor >= 0 && cursor < expCount) {
                                        int cd = cursor * 5;
                                        int td = jPos * 3;
                                        timings[td] = base[cd];
                                        timings[td + 1] = base[cd + 1];
                                        timings[td + 2] = base[cd + 2];
                                        int od = jPos * 2;
                                        offs[od] = base[cd + 3];
                                        offs[od + 1] = base[cd + 4];
                                        jPos++;
                                    } else {
                                        return null;
                                    }
                                }
                            }
                            episode = new WaveformTrack(queues);
                        }
                    }
                }
                // A matching chunk that failed any check fails the whole parse, not just that
                // chunk.
                if (episode == null) return null;
                samples.add(episode);
            }
            // Jumps to the end given by the chunk's declared length, whatever was read, so unread
            // bytes at the end of a chunk are skipped.
            source.setPosition(next);
            position = next;
        }
        return samples;
    }
}
