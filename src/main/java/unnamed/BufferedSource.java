/*
 * Declares a readable byte source that exposes its underlying Buffer2 and offers typed reads of
 * bytes, shorts, ints, longs and strings, lookahead via request and require, skipping, matching
 * with rangeEquals and select, and an InputStream view. Only copyTo, readFully, readUtf8Line and
 * readUtf8 declare EOFException.
 */
package unnamed;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferedSource extends ByteSourceStream, ReadableByteChannel {
    Buffer2 buffer();

    void copyTo(long byteCount, Buffer2 buffer) throws EOFException;

    InputStream inputStream();

    ByteString readByteString(long byteCount);

    void require(long byteCount);

    byte[] readByteArray();

    String readString(Charset charset);

    boolean request(long byteCount);

    byte readByte();

    void readFully(byte[] sink) throws EOFException;

    int readInt();

    long readAll(Sink sink);

    String readUtf8Line() throws EOFException;

    long readLong();

    short readShort();

    boolean rangeEquals(long offset, ByteString bytes);

    int select(Options options);

    long size();

    void skip(long byteCount);

    String readUtf8(long byteCount) throws EOFException;
}
