/*
 * Adapts a FileOutputStream to WritableByteChannel by forwarding writes and open checks to the
 * stream's FileChannel, and adds seekTo to reposition it.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.WritableByteChannel;

public final class FileOutputStreamChannel implements WritableByteChannel {
    public final FileChannel channel;
    public final FileOutputStream stream;

    public FileOutputStreamChannel(FileOutputStream stream) {
        this.stream = stream;
        this.channel = stream.getChannel();
    }

    /**
     * Moves the shared channel, so the next write lands at this absolute byte offset.
     */
    public final void seekTo(long position) throws IOException {
        this.channel.position(position);
    }

    @Override
    public final void close() {
        // Closing the stream also closes its channel; an IOException from close escapes unchecked,
        // because this override declares none.
        try {
            this.stream.close();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final boolean isOpen() {
        return this.channel.isOpen();
    }

    @Override
    public final int write(ByteBuffer byteBuffer) throws IOException {
        return this.channel.write(byteBuffer);
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
