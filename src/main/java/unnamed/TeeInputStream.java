/*
 * An input stream that copies every byte it reads from input into output as it goes.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class TeeInputStream extends InputStream {
    public final RequestReader input;
    public final OutputStream output;

    public TeeInputStream(RequestReader requestReader, PacketWriter packetWriter) {
        this.input = requestReader;
        this.output = packetWriter;
    }

    @Override
    public final int available() throws IOException {
        // This reports only on the input and does not touch output.
        return this.input.available();
    }

    @Override
    public final void close() throws IOException {
        this.input.close();
        this.output.close();
    }

    @Override
    public final int read() throws IOException {
        int read = this.input.read();
        // -1 marks the end of the stream and is not written.
        if (read >= 0) {
            this.output.write(read);
        }
        return read;
    }

    @Override
    public final int read(byte[] bArr) throws IOException {
        return read(bArr, 0, bArr.length);
    }

    @Override
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        int read = this.input.read(bArr, i, i2);
        // Only the bytes actually read are copied, starting at offset i, and a return of 0 or -1
        // writes nothing. Reading 3 bytes at offset 2 writes bArr[2] through bArr[4].
        if (read > 0) {
            this.output.write(bArr, i, read);
        }
        return read;
    }
}
