package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

/** Writes protocol-buffer wire values to a stream; adapter is the writer schemas write through. */
public final class CodedWriter {
    public final OutputStream out;
    public TypedDelegate adapter;

    public CodedWriter(OutputStream out) {
        this.out = out;
    }

    /** The field's tag: its number shifted left 3 with the wire type in the low bits. */
    public void writeTag(int fieldNumber, int wireType) {
        writeUInt32(fieldNumber << 3 | wireType);
    }

    /** A base-128 varint, low groups first. */
    public void writeUInt32(int value) {
        try {
            while ((value & ~0x7F) != 0) {
                out.write((value & 0x7F) | 0x80);
                value >>>= 7;
            }
            out.write(value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
