package unnamed;

import java.nio.ByteBuffer;

/** Hands on image data already in memory: kind 0 a Bitmap, 1 a ByteBuffer of encoded bytes, 2 a Drawable. */
public final class InMemoryFetcher implements DataFetcher {
    public final Object data;
    public final FetchOptions options;
    public final int kind;

    public InMemoryFetcher(Object data, FetchOptions options, int kind) {
        this.data = data;
        this.options = options;
        this.kind = kind;
    }

    @Override
    public Object resolve(Continuation cont) {
        if (kind != 1) {
            return data;
        }
        ByteBuffer buffer = ((ByteBuffer) data).duplicate();
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        return new ImageSource(bytes);
    }
}
