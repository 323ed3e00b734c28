package unnamed;

/**
 * An image source whose images are counted out (refCount) and back in. close marks it closed and
 * closes the source once no image is out; delegate is told of each image closed.
 */
public class RefCountedHolder implements AutoCloseable {
    public final Object lock = new Object();
    public final AutoCloseable source;
    public int refCount;
    public boolean closed;
    public ImageCloseListener delegate;

    public RefCountedHolder(AutoCloseable source) {
        this.source = source;
    }

    @Override
    public void close() {
        synchronized (lock) {
            closed = true;
            if (refCount == 0) {
                try {
                    source.close();
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
