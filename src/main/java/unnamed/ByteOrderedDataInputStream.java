/*
 * Reads binary data from a wrapped stream through a DataInputStream. Short, int and long values,
 * and the float and double built on them, are decoded in a selectable byte order that defaults to
 * big-endian. position counts the bytes each method consumes. length is known only for a byte
 * array source or another instance of this class, and is -1 otherwise. readChar, readUTF,
 * readBoolean and readUnsignedByte delegate directly, so they stay big-endian whatever byteOrder
 * says. mark, reset and skipBytes throw, and readLine only logs and returns null, so callers move
 * forward with skipFully.
 */
package unnamed;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteOrder;

public class ByteOrderedDataInputStream extends InputStream implements DataInput
{
    /**
     * Total source size in bytes, or -1 when it cannot be known.
     */
    public int length;
    public final DataInputStream dataInput;
    public ByteOrder byteOrder;
    /**
     * Most readers add the requested size before reading, so a read that throws is still counted.
     */
    public int position;
    /**
     * Scratch space for skipFully, created on first need and then reused.
     */
    public byte[] skipBuffer;
    
    public ByteOrderedDataInputStream(final InputStream inputStream) {
        this(inputStream, ByteOrder.BIG_ENDIAN);
    }
    
    public ByteOrderedDataInputStream(final InputStream in, final ByteOrder byteOrder) {
        this.dataInput = new DataInputStream(in);
        this.dataInput.mark(0);
        this.position = 0;
        this.byteOrder = byteOrder;
        // A wrapped instance of this class passes on its known length; any other stream leaves it
        // -1.
        this.length = ((in instanceof ByteOrderedDataInputStream)?((ByteOrderedDataInputStream)in).length:-1);
    }
    
    public ByteOrderedDataInputStream(final byte[] array) {
        this(new ByteArrayInputStream(array), ByteOrder.BIG_ENDIAN);
        // Set after the delegated constructor, which leaves it -1 for a plain
        // ByteArrayInputStream.
        this.length = array.length;
    }
    
    @Override
    public final int available() throws IOException {
        return this.dataInput.available();
    }
    
    public final void skipFully(final int byteCount) throws IOException {
        int skipCount;
        int skipped;
        // skip may move fewer bytes than asked, or none. When it returns 0 or less, bytes are read
        // into skipBuffer instead, at most 8192 at a time. Example: 20000 bytes with skip always
        // returning 0 reads 8192, 8192 and 3616.
        for(skipCount = 0; skipCount < byteCount; skipCount += skipped) {
            final int remaining = byteCount - skipCount;

            skipped = (int)this.dataInput.skip(remaining);
            if(skipped <= 0) {
                if(this.skipBuffer == null) {
                    this.skipBuffer = new byte[8192];
                }

                skipped = this.dataInput.read(this.skipBuffer, 0, Math.min(8192, remaining));

                // -1 means the stream ended before byteCount bytes were passed.
                if(skipped == -1) {
                    throw new EOFException("Reached EOF while skipping " + byteCount + " bytes.");
                }
            }
        }

        // position moves only after the whole skip succeeds, so an EOFException leaves it
        // unchanged.
        this.position += skipCount;
    }
    
    @Override
    public final void mark(final int n) {
        throw new UnsupportedOperationException("Mark is currently unsupported");
    }
    
    @Override
    public final int read() throws IOException {
        ++this.position;
        return this.dataInput.read();
    }
    
    @Override
    public final int read(final byte[] array, final int n, final int len) throws IOException {
        final int read = this.dataInput.read(array, n, len);
        this.position += read;
        return read;
    }
    
    @Override
    public final boolean readBoolean() throws IOException {
        ++this.position;
        return this.dataInput.readBoolean();
    }
    
    @Override
    public final byte readByte() throws IOException {
        ++this.position;
        // Unlike read(), end of stream becomes an EOFException rather than a -1 value.
        final int read = this.dataInput.read();
        if(read < 0) {
            throw new EOFException();
        }
        return (byte)read;
    }
    
    @Override
    public final char readChar() throws IOException {
        this.position += 2;
        return this.dataInput.readChar();
    }
    
    @Override
    public final double readDouble() throws IOException {
        // Built on readLong, so it honours byteOrder, unlike DataInputStream.readDouble.
        return Double.longBitsToDouble(this.readLong());
    }
    
    @Override
    public final float readFloat() throws IOException {
        return Float.intBitsToFloat(this.readInt());
    }
    
    @Override
    public final void readFully(final byte[] b) throws IOException {
        this.position += b.length;
        this.dataInput.readFully(b);
    }
    
    @Override
    public final void readFully(final byte[] b, final int off, final int len) throws IOException {
        this.position += len;
        this.dataInput.readFully(b, off, len);
    }
    
    @Override
    public final int readInt() throws IOException {
        this.position += 4;
        final int read = this.dataInput.read();
        final int read2 = this.dataInput.read();
        final int read3 = this.dataInput.read();
        final int read4 = this.dataInput.read();
        // All bytes are read first, and the OR is negative only if at least one read returned -1.
        if((read | read2 | read3 | read4) < 0) {
            throw new EOFException();
        }
        if(this.byteOrder == ByteOrder.LITTLE_ENDIAN) {
            // Example: bytes 01 02 03 04 give 0x04030201 little-endian and 0x01020304 big-endian.
            return (read4 << 24) + (read3 << 16) + (read2 << 8) + read;
        }
        if(this.byteOrder == ByteOrder.BIG_ENDIAN) {
            return (read << 24) + (read2 << 16) + (read3 << 8) + read4;
        }

        // Reached only when byteOrder is null, since ByteOrder has just two constants.
        StringBuilder sb = new StringBuilder();
        sb.append("Invalid byte order: ");
        sb.append(this.byteOrder);
        throw new IOException(sb.toString());
    }
    
    @Override
    public final String readLine() {
        Log.d("ExifInterface", "Currently unsupported");
        return null;
    }
    
    @Override
    public final long readLong() throws IOException {
        this.position += 8;
        final int read = this.dataInput.read();
        final int read2 = this.dataInput.read();
        final int read3 = this.dataInput.read();
        final int read4 = this.dataInput.read();
        final int read5 = this.dataInput.read();
        final int read6 = this.dataInput.read();
        final int read7 = this.dataInput.read();
        final int read8 = this.dataInput.read();
        if((read | read2 | read3 | read4 | read5 | read6 | read7 | read8) < 0) {
            throw new EOFException();
        }
        if(this.byteOrder == ByteOrder.LITTLE_ENDIAN) {
            // Each byte is widened to long before shifting. An int shift by 32 or more uses only
            // the low five bits of the count, so it would wrap.
            return ((long)read8 << 56) + ((long)read7 << 48) + ((long)read6 << 40) + ((long)read5 << 32) + ((long)read4 << 24) + ((long)read3 << 16) + ((long)read2 << 8) + read;
        }
        if(this.byteOrder == ByteOrder.BIG_ENDIAN) {
            return ((long)read << 56) + ((long)read2 << 48) + ((long)read3 << 40) + ((long)read4 << 32) + ((long)read5 << 24) + ((long)read6 << 16) + ((long)read7 << 8) + read8;
        }

        StringBuilder sb = new StringBuilder();
        sb.append("Invalid byte order: ");
        sb.append(this.byteOrder);
        throw new IOException(sb.toString());
    }
    
    @Override
    public final short readShort() throws IOException {
        this.position += 2;
        final int read = this.dataInput.read();
        final int read2 = this.dataInput.read();
        if((read | read2) < 0) {
            throw new EOFException();
        }
        if(this.byteOrder == ByteOrder.LITTLE_ENDIAN) {
            // The cast keeps the sign: bytes FF FE little-endian give 0xFEFF, which is -257 here
            // but 65279 from readUnsignedShort.
            return (short)((read2 << 8) + read);
        }
        if(this.byteOrder == ByteOrder.BIG_ENDIAN) {
            return (short)((read << 8) + read2);
        }

        StringBuilder sb = new StringBuilder();
        sb.append("Invalid byte order: ");
        sb.append(this.byteOrder);
        throw new IOException(sb.toString());
    }
    
    @Override
    public final String readUTF() throws IOException {
        this.position += 2;
        return this.dataInput.readUTF();
    }
    
    @Override
    public final int readUnsignedByte() throws IOException {
        ++this.position;
        return this.dataInput.readUnsignedByte();
    }
    
    @Override
    public final int readUnsignedShort() throws IOException {
        this.position += 2;
        final int read = this.dataInput.read();
        final int read2 = this.dataInput.read();
        if((read | read2) < 0) {
            throw new EOFException();
        }
        if(this.byteOrder == ByteOrder.LITTLE_ENDIAN) {
            return (read2 << 8) + read;
        }
        if(this.byteOrder == ByteOrder.BIG_ENDIAN) {
            return (read << 8) + read2;
        }

        StringBuilder sb = new StringBuilder();
        sb.append("Invalid byte order: ");
        sb.append(this.byteOrder);
        throw new IOException(sb.toString());
    }
    
    @Override
    public final void reset()
    {
        throw new UnsupportedOperationException("Reset is currently unsupported");
    }
    
    @Override
    public final int skipBytes(final int n)
    {
        throw new UnsupportedOperationException("skipBytes is currently unsupported");
    }
}
