package unnamed;

/**
 * A request body holding its bytes in memory, with their media type (null when unknown) and
 * length; kind tells which factory made it.
 */
public final class ByteArrayBody {
    public final MediaTypeValue contentType;
    public final long contentLength;
    public final byte[] bytes;
    public final int kind;

    public ByteArrayBody(MediaTypeValue contentType, long contentLength, byte[] bytes, int kind) {
        this.contentType = contentType;
        this.contentLength = contentLength;
        this.bytes = bytes;
        this.kind = kind;
    }
}
