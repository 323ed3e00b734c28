/*
 * Base for sources that pass reads, close and timeout through to a wrapped ByteSourceStream;
 * subclasses may override read and close, while timeout and toString stay fixed.
 */
package unnamed;

import java.io.IOException;

public abstract class ForwardingSource implements ByteSourceStream {
    public final ByteSourceStream delegate;

    public ForwardingSource(ByteSourceStream delegate) {
        delegate.getClass();
        this.delegate = delegate;
    }

    @Override
    public final Timeout2 timeout() {
        return this.delegate.timeout();
    }

    @Override
    public void close() throws IOException {
        this.delegate.close();
    }

    @Override
    public long read(long byteCount, Buffer2 sink) {
        sink.getClass();
        return this.delegate.read(byteCount, sink);
    }

    @Override
    public final String toString() {
        // For a subclass named Foo this yields "Foo(" plus the delegate's toString plus ")".
        StringBuilder sb = new StringBuilder();
        sb.append(getClass().getSimpleName());
        sb.append("(");
        sb.append(this.delegate);
        sb.append(")");
        return sb.toString();
    }
}
