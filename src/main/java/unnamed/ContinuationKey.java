package unnamed;

/** A key or size constant of one kind (e.g. an RTMP basic header's size, 8). */
public class ContinuationKey implements CoroutineContext.Key {
    /** The key a coroutine's job is found under in its context. */
    public static final ContinuationKey KEY = new ContinuationKey(0);
    /** Aspect-ratio role: 4:3, falling back to the closest ratio. */
    public static final ContinuationKey DEFAULT = new ContinuationKey(0);
    /** Aspect-ratio role: 16:9, falling back to the closest ratio. */
    public static final ContinuationKey KIND_1 = new ContinuationKey(1);

    public final int kind;

    public ContinuationKey(int kind) {
        this.kind = kind;
    }
}
