/*
 * Decodes HPACK header data from a buffered byte source: prefixed integers, literal or
 * Huffman-coded strings, and name lookups across the static table and a dynamic table. The dynamic
 * table is an array filled from its end toward its start. headerIndex is the next free slot, so
 * the newest entry sits at headerIndex + 1 and the oldest sits in the last slot. insertEntry
 * records each header in headerList, evicts the oldest entries until the new one fits, and doubles
 * the array when it is full.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

public final class HpackReader {
    public final ArrayList headerList = new ArrayList();
    public int dynamicTableSize;
    /**
     * Starts at 4096, the HPACK default table size in bytes.
     */
    public int maxDynamicTableSize = 4096;
    public int headerCount;
    public HeaderEntry[] dynamicTable;
    public int headerIndex;
    public final BufferedSourceWrapper source;

    public HpackReader(ByteSourceStream source) {
        BufferedSourceWrapper wrapped = new BufferedSourceWrapper(source);
        this.source = wrapped;
        this.dynamicTable = new HeaderEntry[8];
        headerIndex = this.dynamicTable.length - 1;
    }

    /**
     * Drops entries from the oldest end until at least bytesToRecover bytes are freed, then shifts
     * the live entries toward the end to close the gap. Example: with length 8 and entries in
     * slots 5 to 7, evicting one frees slot 7, copies slots 5 and 6 into 6 and 7, and sets
     * headerIndex to 5. Returns the number dropped.
     */
    public final int evictEntries(int bytesToRecover) {
        if (bytesToRecover > 0) {
            int slot = this.dynamicTable.length - 1;
            int firstSlot = headerIndex;
            int evicted = 0;
            while (slot >= firstSlot && bytesToRecover > 0) {
                HeaderEntry[] table = this.dynamicTable;
                HeaderEntry entry = table[slot];
                entry.getClass();
                bytesToRecover -= entry.size;
                dynamicTableSize -= entry.size;
                headerCount--;
                evicted++;
                slot--;
            }

            HeaderEntry[] table = this.dynamicTable;
            slot = headerIndex;
            System.arraycopy(table, slot + 1, table, slot + 1 + evicted, headerCount);
            headerIndex += evicted;
            return evicted;
        } else {
            return 0;
        }
    }

    public final ByteString getName(int index) throws IOException {
        // Indexes below the static table size address the static table, the rest the dynamic one.
        if (index >= 0) {
            HeaderEntry[] staticTable = StaticHeaderTable.HEADER_TABLE;
            if (index <= staticTable.length - 1) {
                return staticTable[index].name;
            }
        }

        // Dynamic indexes count from the newest entry: with a static table of length L, index L
        // reads slot headerIndex + 1.
        int dynamicOffset = index - StaticHeaderTable.HEADER_TABLE.length;
        int slot = headerIndex + 1 + dynamicOffset;
        if (slot >= 0) {
            HeaderEntry[] table = this.dynamicTable;
            if (slot < table.length) {
                HeaderEntry entry = table[slot];
                entry.getClass();
                return entry.name;
            }
        }

        // The message reports the index counted from one.
        throw new IOException("Header index too large " + (index + 1));
    }

    public final void insertEntry(HeaderEntry entry) {
        headerList.add(entry);
        int entrySize = entry.size;
        int maxSize = maxDynamicTableSize;
        // An entry larger than the whole table empties the table and is not stored, though it
        // stays in headerList.
        if (entrySize > maxSize) {
            ArrayUtils.clear(this.dynamicTable);
            headerIndex = this.dynamicTable.length - 1;
            headerCount = 0;
            dynamicTableSize = 0;
        } else {
            // A zero or negative shortfall evicts nothing.
            evictEntries(dynamicTableSize + entrySize - maxSize);
            if (headerCount + 1 > this.dynamicTable.length) {
                HeaderEntry[] grown = new HeaderEntry[this.dynamicTable.length * 2];
                HeaderEntry[] table = this.dynamicTable;
                // The old entries go to the upper half of the doubled array, which keeps their
                // order at the end, and the new free slot is the one just below them.
                System.arraycopy(table, 0, grown, table.length, table.length);
                headerIndex = this.dynamicTable.length - 1;
                this.dynamicTable = grown;
            }

            int slot = headerIndex;
            headerIndex = slot - 1;
            this.dynamicTable[slot] = entry;
            headerCount += 1;
            dynamicTableSize += entrySize;
        }
    }

    public final ByteString readString() {
        BufferedSourceWrapper source = this.source;
        byte firstByte = source.readByte();
        byte[] hexDigits = HexCodec.HEX_DIGITS;
        int bits = 0;
        // The top bit flags Huffman coding, and the other seven bits begin the length.
        boolean huffman = (firstByte & 128) == 128;

        long length = readVarInt(firstByte & 255, 127);
        if (huffman) {
            Buffer2 buffer = new Buffer2();
            int[] codes = HuffmanTable.CODES;
            source.getClass();
            HuffmanNode root = HuffmanTable.ROOT;
            HuffmanNode node = root;
            int bitCount = 0;
            for (long read = 0L; read < length; read++) {
                byte next = source.readByte();
                byte[] digits = HexCodec.HEX_DIGITS;
                bits = bits << 8 | next & 255;
                bitCount += 8;

                // Each step looks up the next 8 bits in the current node. A leaf emits its symbol,
                // uses up only its own code length and returns to the root; an inner node uses up
                // all 8 bits and descends.
                while (bitCount >= 8) {
                    HuffmanNode[] children = node.children;
                    children.getClass();
                    node = children[bits >>> bitCount - 8 & 255];
                    node.getClass();
                    if (node.children == null) {
                        buffer.appendByte(node.symbol);
                        bitCount -= node.bits;
                        node = root;
                        continue;
                    }
                    bitCount -= 8;
                }
            }
            // Leftover bits are decoded while they hold a complete code. A longer or partial code
            // is treated as padding and ends decoding.
            while (bitCount > 0) {
                HuffmanNode[] children = node.children;
                children.getClass();
                // Shifts the remaining bits to the top of an 8-bit window.
                HuffmanNode leaf = children[bits << 8 - bitCount & 255];
                leaf.getClass();
                int leafBits = leaf.bits;
                if (leaf.children != null || leafBits > bitCount) {
                    break;
                }

                buffer.appendByte(leaf.symbol);
                bitCount -= leafBits;
                node = root;
            }

            return buffer.readByteString(buffer.size);
        } else {
            return source.readByteString(length);
        }
    }

    /**
     * Reads a prefix integer. Values below the mask fit in the prefix; otherwise each following
     * byte adds 7 bits, low group first, until a byte with a clear top bit. Example with mask 31:
     * the bytes 31, 0x9A, 0x0A give 31 + 26 + (10 << 7) = 1337.
     */
    public final int readVarInt(int firstByte, int prefixMask) {
        firstByte &= prefixMask;
        if (firstByte < prefixMask) {
            return firstByte;
        } else {
            int shift = 0;

            while (true) {
                int unsigned;
                do {
                    byte next = this.source.readByte();
                    byte[] hexDigits = HexCodec.HEX_DIGITS;
                    unsigned = next & 255;
                    if ((next & 128) == 0) {
                        return prefixMask + (unsigned << shift);
                    }

                    prefixMask += (next & 127) << shift;
                    shift += 7;
                } while (true);
            }
        }
    }
}
