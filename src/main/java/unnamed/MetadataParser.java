/*
 * Decodes a metadata buffer by kind. Kind 0 parses an application table into descriptors, each
 * pairing an application type with a URL joined from two strings. Any other kind reads one record
 * made of two strings, two longs and a trailing byte payload.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class MetadataParser extends Decoder {
    public final int kind;

    public MetadataParser(int i) {
        this.kind = i;
    }

    @Override
    public final DecodeResult decodeBuffer(TimestampedSlot inputBuffer, ByteBuffer buffer) {
        switch (this.kind) {
            case 0:
                DecodeResult decodeResult = null;
                // The result is null when the first byte is not 116 or when no application yields
                // both strings.
                if (buffer.get() == 116) {
                    BitReader aitReader = new BitReader(buffer.limit(), buffer.array());
                    aitReader.skipBits(12);
                    int length = aitReader.readBits(12);
                    // bytesToRead is the section end: the byte position after the 12-bit length,
                    // plus that length. The loop stops 4 bytes short, leaving the last 4 bytes
                    // unread.
                    int bytesToRead = aitReader.getBytePosition() + length;
                    aitReader.skipBits(44);
                    // Skips a block whose byte count is given by a 12-bit field, before the
                    // application loop.
                    aitReader.skipBytes(aitReader.readBits(12));
                    aitReader.skipBits(16);
                    List descriptors = new ArrayList();
                    while (aitReader.getBytePosition() < bytesToRead - 4) {
                        aitReader.skipBits(48);
                        int applicationType = aitReader.readBits(8);
                        aitReader.skipBits(4);
                        int descriptorsLength = aitReader.readBits(12);
                        int descriptorsEnd = aitReader.getBytePosition() + descriptorsLength;
                        String str = null;
                        String str2 = null;
                        while (aitReader.getBytePosition() < descriptorsEnd) {
                            int descriptorTag = aitReader.readBits(8);
                            int length2 = aitReader.readBits(8);
                            int descriptorEnd = aitReader.getBytePosition() + length2;
                            // Tag 2 with service 3 gives the base string from each length-prefixed
                            // entry, where the last entry wins, and skips that entry's counted
                            // extra strings. Tag 21 gives the tail string from the whole body.
                            if (descriptorTag == 2) {
                                int serviceIdentifier = aitReader.readBits(16);
                                aitReader.skipBits(8);
                                if (serviceIdentifier == 3) {
                                    while (aitReader.getBytePosition() < descriptorEnd) {
                                        int urlLength = aitReader.readBits(8);
                                        byte[] bytes = new byte[urlLength];
                                        Charset US_ASCII = StandardCharsets.US_ASCII;
                                        aitReader.readBytes(urlLength, bytes);
                                        str = new String(bytes, US_ASCII);
                                        int extraCount = aitReader.readBits(8);
                                        for (int j = 0; j < extraCount; j++) {
                                            aitReader.skipBytes(aitReader.readBits(8));
                                        }
                                    }
                                }
                            } else if (descriptorTag == 21) {
                                byte[] bytes2 = new byte[length2];
                                Charset US_ASCII2 = StandardCharsets.US_ASCII;
                                aitReader.readBytes(length2, bytes2);
                                str2 = new String(bytes2, US_ASCII2);
                            }
                            // Jumping to descriptorEnd skips unknown tags and realigns after any
                            // partial read; setPosition takes bits, hence the *8.
                            aitReader.setPosition(descriptorEnd * 8);
                        }
                        aitReader.setPosition(descriptorsEnd * 8);
                        // An application is kept only if both strings were found; each one starts
                        // over as null.
                        if (!(str == null || str2 == null)) {
                            String str3 = str2;
                            descriptors.add(new AitDescriptor(applicationType, str + str3));
                        }
                    }
                    if (!descriptors.isEmpty()) {
                        decodeResult = new DecodeResult(descriptors);
                    }
                }
                return decodeResult;
            default:
                Object placeholder = ByteReader.placeholder;
                ByteReader buffer2 = new ByteReader(buffer.limit(), buffer.array());
                return new DecodeResult(new DataHandler[]{readRecord(buffer2)});
        }
    }

    public static MetadataRecord readRecord(ByteReader buffer) {
        String handlerName = buffer.readString();
        String mimeType = buffer.readString();
        // Arguments are evaluated left to right, so the first readLong fills the third argument
        // and the copied payload starts after both longs, up to the limit.
        return new MetadataRecord(handlerName, mimeType, buffer.readLong(), buffer.readLong(), Arrays.copyOfRange(buffer.data, buffer.position, buffer.limit));
    }
}
