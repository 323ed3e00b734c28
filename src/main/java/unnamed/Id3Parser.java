/*
 * Decodes an ID3v2 tag held in a byte array into a DecodeResult of frame objects. decode checks
 * the 10-byte header and cuts the body at the tag size or at the data's end. It undoes whole-tag
 * unsynchronisation, skips any extended header, then reads frame headers one after another. Each
 * frame's bytes go through the predicate and then decodeFrame, which picks the frame type from the
 * id. The text decoders share charsetOf, terminatorLength and terminatorIndex, each keyed by the
 * frame's first byte, its encoding.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * Decodes an ID3v2 (2.2, 2.3 or 2.4) tag into its frames: text (T...), user text (TXXX), URL
 * (W...), comment (COMM) and, for any other id, the raw bytes. A frame the predicate refuses is
 * skipped; a null predicate takes every frame. A tag with a bad header gives no frames.
 */
public final class Id3Parser extends Decoder {
    /**
     * Tested with each frame id; when null, every frame is kept.
     */
    private final Predicate<String> framePredicate;

    /** A text information frame: id and values (several in 2.4, separated by NUL). */
    public static final class TextFrame extends NamedValue {
        public final String description;
        public final List<String> values;

        public TextFrame(String id, String description, List<String> values) {
            super(id);
            this.description = description;
            this.values = values;
        }
    }

    /** A URL link frame. */
    public static final class UrlFrame extends NamedValue {
        public final String description;
        public final String url;

        public UrlFrame(String id, String description, String url) {
            super(id);
            this.description = description;
            this.url = url;
        }
    }

    /** Any other frame, as its bytes. */
    public static final class BinaryFrame extends NamedValue {
        public final byte[] data;

        public BinaryFrame(String id, byte[] data) {
            super(id);
            this.data = data;
        }
    }

    public Id3Parser(Predicate<String> framePredicate) {
        this.framePredicate = framePredicate;
    }

    @Override
    public DecodeResult decodeBuffer(TimestampedSlot slot, ByteBuffer buffer) {
        // Decoding starts at index 0 of the backing array and stops at the buffer's limit.
        return decode(buffer.array(), buffer.limit());
    }

    /** The frames of the tag in data[0, size). */
    public DecodeResult decode(byte[] data, int size) {
        List<DataHandler> frames = new ArrayList<>();
        ByteReader reader = new ByteReader(size, data);
        // Fewer than 10 bytes, or first three bytes other than 0x494433 ("ID3"), gives an empty
        // result.
        if (reader.bytesLeft() < 10 || reader.readUnsignedInt24() != 0x494433) {
            return new DecodeResult(frames);
        }
        int majorVersion = reader.readUnsignedByte();
        // The revision byte is skipped. Of the flags, only 0x80 (unsynchronisation) and 0x40
        // (extended header) are used below.
        reader.skipBytes(1);
        int flags = reader.readUnsignedByte();
        // The tag size does not count the 10-byte header. For example, bytes 00 00 02 01 give (2
        // << 7) | 1 = 257.
        int tagSize = readSynchSafe(reader);
        if (majorVersion < 2 || majorVersion > 4) {
            return new DecodeResult(frames);
        }
        // A tag size larger than the data is cut at size, so the body never runs past the used
        // part of the array.
        int end = Math.min(size, reader.getPosition() + tagSize);
        byte[] body = new byte[end - reader.getPosition()];
        reader.readBytes(body, 0, body.length);
        // Whole-tag unsynchronisation (flag 0x80) in 2.2 and 2.3: FF 00 stands for FF.
        if (majorVersion < 4 && (flags & 0x80) != 0) {
            body = removeUnsynchronization(body);
        }
        ByteReader frameReader = new ByteReader(body);
        if (majorVersion == 3 && (flags & 0x40) != 0) {
            // In 2.3 the extended header starts with a plain 4-byte size, and that many bytes are
            // skipped, clamped to what is left.
            frameReader.skipBytes((int) Math.min(frameReader.bytesLeft(), frameReader.readUnsignedInt()));
        } else if (majorVersion == 4 && (flags & 0x40) != 0) {
            // The 2.4 synchsafe size counts its own four bytes, which are already read, hence
            // minus 4; the result is clamped between 0 and the bytes left.
            frameReader.skipBytes(Math.max(0, Math.min(frameReader.bytesLeft(), readSynchSafe(frameReader) - 4)));
        }
        // A 2.2 frame header is a 3-byte id and a 3-byte size; 2.3 and 2.4 use a 4-byte id, a
        // 4-byte size and 2 flag bytes.
        int headerSize = majorVersion == 2 ? 6 : 10;
        while (frameReader.bytesLeft() >= headerSize) {
            String id = majorVersion == 2 ? frameReader.readString(3, StandardCharsets.ISO_8859_1) : frameReader.readString(4, StandardCharsets.ISO_8859_1);
            if (id.charAt(0) == 0) {
                // Padding.
                break;
            }
            int frameSize;
            if (majorVersion == 2) {
                frameSize = frameReader.readUnsignedInt24();
            } else if (majorVersion == 3) {
                // 2.3 sizes are plain big-endian, so a value with the top bit set reads as
                // negative and ends the loop below.
                frameSize = frameReader.readInt();
            } else {
                frameSize = readSynchSafe(frameReader);
            }
            if (majorVersion > 2) {
                // The two frame flag bytes are skipped unread, so the frame bytes are decoded as
                // they are stored.
                frameReader.skipBytes(2);
            }
            // A negative size, or one running past the body, stops decoding; frames already read
            // are kept.
            if (frameSize < 0 || frameSize > frameReader.bytesLeft()) {
                break;
            }
            byte[] frameData = new byte[frameSize];
            frameReader.readBytes(frameData, 0, frameSize);
            // A refused frame's bytes are already consumed, so the next header is still read from
            // the right place.
            if (framePredicate != null && !framePredicate.test(id)) {
                continue;
            }
            // decodeFrame answers null for an empty text frame, and that frame is dropped.
            DataHandler frame = decodeFrame(id, frameData);
            if (frame != null) {
                frames.add(frame);
            }
        }
        return new DecodeResult(frames);
    }

    private static DataHandler decodeFrame(String id, byte[] data) {
        // User text is an encoding byte, a description up to its terminator, then the values. For
        // example, encoding 0 with bytes 00 'a' 00 'x' gives description "a" and values ["x"].
        if (id.equals("TXXX") || id.equals("TXX")) {
            if (data.length < 1) {
                return null;
            }
            Charset charset = charsetOf(data[0]);
            int descriptionEnd = terminatorIndex(data, 1, data[0]);
            String description = new String(data, 1, descriptionEnd - 1, charset);
            // When the description has no terminator, valueStart is clamped to the data's length
            // and the values come out as one empty string.
            int valueStart = Math.min(data.length, descriptionEnd + terminatorLength(data[0]));
            return new TextFrame(id, description, splitValues(data, valueStart, data[0]));
        }
        // For any other T id, every byte after the encoding byte belongs to the values.
        if (id.charAt(0) == 'T') {
            if (data.length < 1) {
                return null;
            }
            return new TextFrame(id, null, splitValues(data, 1, data[0]));
        }
        if (id.equals("WXXX") || id.equals("WXX")) {
            if (data.length < 1) {
                return null;
            }
            Charset charset = charsetOf(data[0]);
            int descriptionEnd = terminatorIndex(data, 1, data[0]);
            String description = new String(data, 1, descriptionEnd - 1, charset);
            int urlStart = Math.min(data.length, descriptionEnd + terminatorLength(data[0]));
            // The URL itself is read as ISO-8859-1 and ends at a single zero byte, whatever the
            // description's encoding is.
            int urlEnd = terminatorIndex(data, urlStart, 0);
            return new UrlFrame(id, description, new String(data, urlStart, urlEnd - urlStart, StandardCharsets.ISO_8859_1));
        }
        // Other W ids carry only a URL, with no encoding byte.
        if (id.charAt(0) == 'W') {
            int urlEnd = terminatorIndex(data, 0, 0);
            return new UrlFrame(id, null, new String(data, 0, urlEnd, StandardCharsets.ISO_8859_1));
        }
        // A comment is an encoding byte, a three-byte language, a description, then the text; with
        // fewer than 4 bytes it falls through to a BinaryFrame.
        if ((id.equals("COMM") || id.equals("COM")) && data.length >= 4) {
            Charset charset = charsetOf(data[0]);
            String language = new String(data, 1, 3, StandardCharsets.ISO_8859_1);
            int descriptionEnd = terminatorIndex(data, 4, data[0]);
            String description = new String(data, 4, descriptionEnd - 4, charset);
            int textStart = Math.min(data.length, descriptionEnd + terminatorLength(data[0]));
            int textEnd = terminatorIndex(data, textStart, data[0]);
            return new CommentFrame(language, description, new String(data, textStart, textEnd - textStart, charset));
        }
        return new BinaryFrame(id, data);
    }

    /** The values of a text frame from start; ID3v2.4 separates several values with NUL. */
    private static List<String> splitValues(byte[] data, int start, int encoding) {
        List<String> values = new ArrayList<>();
        Charset charset = charsetOf(encoding);
        int position = start;
        // Each value ends at a terminator, and a last value with no terminator is still taken. For
        // example, encoding 3 with "a\0b" gives ["a", "b"], and "a\0" gives ["a"].
        while (position < data.length) {
            int end = terminatorIndex(data, position, encoding);
            values.add(new String(data, position, end - position, charset));
            position = end + terminatorLength(encoding);
        }
        // When nothing follows start, the result is one empty string, never an empty list.
        if (values.isEmpty()) {
            values.add("");
        }
        return values;
    }

    /**
     * Encoding byte 1 is UTF-16 with a byte-order mark, 2 is UTF-16BE, 3 is UTF-8, and 0 or any
     * other value is ISO-8859-1.
     */
    private static Charset charsetOf(int encoding) {
        switch (encoding) {
            case 1:
                return StandardCharsets.UTF_16;
            case 2:
                return StandardCharsets.UTF_16BE;
            case 3:
                return StandardCharsets.UTF_8;
            default:
                return StandardCharsets.ISO_8859_1;
        }
    }

    /**
     * The two UTF-16 encodings end strings with two zero bytes; the others end them with one.
     */
    private static int terminatorLength(int encoding) {
        return encoding == 1 || encoding == 2 ? 2 : 1;
    }

    /** Index of the string terminator from start (the data's end when there is none). */
    private static int terminatorIndex(byte[] data, int start, int encoding) {
        if (terminatorLength(encoding) == 1) {
            for (int i = start; i < data.length; i++) {
                if (data[i] == 0) {
                    return i;
                }
            }
            return data.length;
        }
        // Two-byte encodings end with a NUL character on an even offset from start.
        for (int i = start; i + 1 < data.length; i += 2) {
            if (data[i] == 0 && data[i + 1] == 0) {
                return i;
            }
        }
        // Also reached when one odd byte is left after the last pair, because that byte is never
        // tested.
        return data.length;
    }

    /** A 28-bit synchsafe integer: four bytes of seven bits each. */
    public static int readSynchSafe(ByteReader reader) {
        int b1 = reader.readUnsignedByte();
        int b2 = reader.readUnsignedByte();
        int b3 = reader.readUnsignedByte();
        int b4 = reader.readUnsignedByte();
        // The bytes are placed seven bits apart, so a valid synchsafe value has each byte's high
        // bit clear. For example, 00 00 01 7F gives 128 + 127 = 255.
        return (b1 << 21) | (b2 << 14) | (b3 << 7) | b4;
    }

    private static byte[] removeUnsynchronization(byte[] data) {
        byte[] out = new byte[data.length];
        int length = 0;
        // Each FF followed by 00 keeps the FF and drops the 00, so FF 00 E0 becomes FF E0; the
        // output is then trimmed to the bytes kept.
        for (int i = 0; i < data.length; i++) {
            out[length++] = data[i];
            if ((data[i] & 0xFF) == 0xFF && i + 1 < data.length && data[i + 1] == 0) {
                i++;
            }
        }
        return java.util.Arrays.copyOf(out, length);
    }
}
