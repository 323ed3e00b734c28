package unnamed;

/** A key or size constant of one kind (e.g. an RTMP basic header's size, 8). */
public class ContinuationKey {
    public final int kind;

    public ContinuationKey(int kind) {
        this.kind = kind;
    }
}
