/*
 * Parses and writes the DataStore preferences message by hand in protobuf wire format, keeping
 * entries in a LinkedHashMap so the order they were put is kept on write. parseFrom reads the
 * whole stream into an array and walks it with nested Readers that share that array and differ
 * only in their bounds. writeTo and serializedSize must agree byte for byte, since each entry is
 * written after its precomputed length. A parsed message is marked immutable, while
 * mutablePreferencesMap hands builders the live map.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The DataStore preferences file (message PreferenceMap): its field 1 maps each preference's name
 * to its PreferenceValue, in the order they were put.
 */
public final class PreferenceMapProto extends HiddenMessage {
    private static final PreferenceMapProto DEFAULT_INSTANCE;
    private Map<String, PreferenceValue> preferences = new LinkedHashMap<>();

    static {
        PreferenceMapProto defaultInstance = new PreferenceMapProto();
        DEFAULT_INSTANCE = defaultInstance;
        Delegate.registerDefaultInstance(PreferenceMapProto.class, defaultInstance);
    }

    public static MessageBuilder newBuilder() {
        return new WrappedScope(DEFAULT_INSTANCE);
    }

    public Map<String, PreferenceValue> getPreferencesMap() {
        // This is a read-only view over the live map, so changes made through
        // mutablePreferencesMap show through it.
        return Collections.unmodifiableMap(this.preferences);
    }

    /** The map of a message still being built, to put entries into. */
    public static Map<String, PreferenceValue> mutablePreferencesMap(PreferenceMapProto message) {
        return message.preferences;
    }

    /** Reads a whole preferences file; a malformed one throws InvalidProtocolBufferException. */
    public static PreferenceMapProto parseFrom(InputStream input) throws IOException {
        // The whole input is read into memory at once, and the stream is not closed here.
        byte[] data = input.readAllBytes();
        Reader in = new Reader(data, 0, data.length);
        PreferenceMapProto message = new PreferenceMapProto();
        while (!in.atEnd()) {
            int tag = in.readVarint32();
            // (1 << 3) | 2 is 10, field 1 with wire type 2 (length-delimited); any other field is
            // skipped by its wire type.
            if (tag != ((1 << 3) | 2)) {
                in.skip(tag);
                continue;
            }
            Reader entry = in.readMessage();
            String key = "";
            // An entry with no value field keeps the default PreferenceValue. A key seen twice
            // overwrites the earlier value but keeps the first position in the LinkedHashMap.
            PreferenceValue value = PreferenceValue.getDefaultInstance();
            while (!entry.atEnd()) {
                int entryTag = entry.readVarint32();
                // Inside an entry, field 1 (tag 10) is the key and field 2 (tag 18) is the value
                // message.
                if (entryTag == ((1 << 3) | 2)) {
                    key = entry.readString();
                } else if (entryTag == ((2 << 3) | 2)) {
                    value = PreferenceValue.parse(entry.readMessage());
                } else {
                    entry.skip(entryTag);
                }
            }
            message.preferences.put(key, value);
        }
        message.markImmutable();
        return message;
    }

    /** The encoded size in bytes; schema is not used (the layout is fixed). */
    public int serializedSize(Object schema) {
        int size = 0;
        for (Map.Entry<String, PreferenceValue> entry : this.preferences.entrySet()) {
            int entrySize = entrySize(entry.getKey(), entry.getValue());
            // Each entry costs one tag byte, the varint of its length, then the entry itself; for
            // example, a 130-byte entry costs 1 + 2 + 130 = 133.
            size += 1 + CodedOutput.varintSize(entrySize) + entrySize;
        }
        return size;
    }

    public void writeTo(CodedOutput out) {
        for (Map.Entry<String, PreferenceValue> entry : this.preferences.entrySet()) {
            PreferenceValue value = entry.getValue();
            out.writeTag(1, 2);
            out.writeUInt32(entrySize(entry.getKey(), value));
            // The key goes out as field 1 inside the entry, after the entry's own field-1 tag and
            // length above.
            out.writeTag(1, 2);
            out.writeString(entry.getKey());
            out.writeTag(2, 2);
            out.writeUInt32(value.serializedSize());
            value.writeTo(out);
        }
    }

    private static int entrySize(String key, PreferenceValue value) {
        int valueSize = value.serializedSize();
        // The 1 is the single tag byte of value field 2.
        return sizeOfString(1, key) + 1 + CodedOutput.varintSize(valueSize) + valueSize;
    }

    /** The encoded size of a string field (fields 1 to 15 take one tag byte). */
    static int sizeOfString(int field, String value) {
        int length = value.getBytes(StandardCharsets.UTF_8).length;
        // Length is counted in UTF-8 bytes, not chars; for field 1 the tag 8 takes one byte, so a
        // 3-byte key costs 1 + 1 + 3 = 5.
        return CodedOutput.varintSize(field << 3) + CodedOutput.varintSize(length) + length;
    }

    @Override
    protected Delegate newInstance() {
        return new PreferenceMapProto();
    }

    @Override
    protected Object[] messageObjects() {
        return new Object[]{"preferences"};
    }

    /** Reads proto wire format from part of a byte array. */
    static final class Reader {
        private final byte[] data;
        private int pos;
        private final int limit;

        Reader(byte[] data, int pos, int limit) {
            this.data = data;
            this.pos = pos;
            this.limit = limit;
        }

        boolean atEnd() {
            return this.pos >= this.limit;
        }

        private byte next() throws InvalidProtocolBufferException {
            // Reading past this reader's limit, not the array's end, is what reports a truncated
            // message.
            if (this.pos >= this.limit) {
                throw new InvalidProtocolBufferException("While parsing a protocol message, the input ended unexpectedly.");
            }
            return this.data[this.pos++];
        }

        long readVarint64() throws InvalidProtocolBufferException {
            long result = 0;
            // Seven bits per byte, low bits first, at most ten bytes; for example, bytes 0xAC 0x02
            // give 44 + (2 << 7) = 300.
            for (int shift = 0; shift < 64; shift += 7) {
                byte b = next();
                result |= (long) (b & 0x7F) << shift;
                if ((b & 0x80) == 0) {
                    return result;
                }
            }
            throw new InvalidProtocolBufferException("CodedInputStream encountered a malformed varint.");
        }

        int readVarint32() throws InvalidProtocolBufferException {
            return (int) readVarint64();
        }

        int readFixed32() throws InvalidProtocolBufferException {
            int result = 0;
            for (int i = 0; i < 4; i++) {
                result |= (next() & 0xFF) << (8 * i);
            }
            return result;
        }

        long readFixed64() throws InvalidProtocolBufferException {
            long result = 0;
            for (int i = 0; i < 8; i++) {
                result |= (long) (next() & 0xFF) << (8 * i);
            }
            return result;
        }

        private int readLength() throws InvalidProtocolBufferException {
            int length = readVarint32();
            // A length made negative by the 32-bit cast, or one beyond what remains before this
            // reader's limit, is rejected before any copy or sub-reader.
            if (length < 0 || length > this.limit - this.pos) {
                throw new InvalidProtocolBufferException("While parsing a protocol message, the input ended unexpectedly.");
            }
            return length;
        }

        byte[] readBytes() throws InvalidProtocolBufferException {
            int length = readLength();
            byte[] bytes = new byte[length];
            System.arraycopy(this.data, this.pos, bytes, 0, length);
            this.pos += length;
            return bytes;
        }

        String readString() throws InvalidProtocolBufferException {
            return new String(readBytes(), StandardCharsets.UTF_8);
        }

        Reader readMessage() throws InvalidProtocolBufferException {
            int length = readLength();
            // The sub-reader shares the array but is bounded to the field's bytes, and this reader
            // jumps past them so its caller continues after the field.
            Reader inner = new Reader(this.data, this.pos, this.pos + length);
            this.pos += length;
            return inner;
        }

        /** Skips the value of a field of no interest, by its wire type. */
        void skip(int tag) throws InvalidProtocolBufferException {
            // The low three bits of the tag are the wire type; groups (3 and 4) and the unused
            // types 6 and 7 are rejected.
            switch (tag & 7) {
                case 0:
                    readVarint64();
                    return;
                case 1:
                    readFixed64();
                    return;
                case 2:
                    this.pos += readLength();
                    return;
                case 5:
                    readFixed32();
                    return;
                default:
                    throw new InvalidProtocolBufferException("Protocol message tag had invalid wire type.");
            }
        }
    }
}
