package unnamed;

/** A sink that hands every call on to delegate; subclasses change the calls they need. */
public abstract class ForwardingSink implements BaseSink {
    public final BaseSink delegate;

    public ForwardingSink(BaseSink delegate) {
        this.delegate = delegate;
    }

    @Override
    public void write(long byteCount, Buffer2 source) {
        delegate.write(byteCount, source);
    }

    @Override
    public void flush() {
        delegate.flush();
    }

    @Override
    public Timeout2 timeout() {
        return delegate.timeout();
    }

    @Override
    public void close() {
        delegate.close();
    }
}
