/*
 * Declares a buffered byte sink that is also a WritableByteChannel; its write methods return a
 * ByteSink, so calls can be chained.
 */
package unnamed;

import java.nio.channels.WritableByteChannel;

/**
 * A buffered sink which is also a {@link WritableByteChannel}.
 */
public interface ByteSink extends BaseSink, WritableByteChannel {
    /**
     * Exposes the sink's buffer.
     */
    Buffer2 buffer();

    @Override
    void flush();

    ByteSink emit();

    ByteSink write(byte[] source);

    ByteSink writeByte(int b);

    ByteSink writeShort(int s);

    ByteSink writeInt(int i);

    ByteSink writeDecimalLong(long v);

    ByteSink writeUtf8(String string);

    ByteSink writeByteString(ByteString byteString);
}
