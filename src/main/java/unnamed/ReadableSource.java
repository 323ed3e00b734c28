package unnamed;

public interface ReadableSource extends AutoCloseable {

    /**
     * Through AutoCloseable, instances can be used in try-with-resources.
     */
    long read(ByteBuffer2 sink, long byteCount);
}
