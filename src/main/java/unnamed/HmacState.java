package unnamed;

/**
 * A record ready to be logged: the built frame and the kind of record it is (1: segmenter
 * creation).
 */
public final class HmacState {
    public final ContentFrame frame;
    public final int kind;

    public HmacState(ContentFrame frame, int kind) {
        this.frame = frame;
        this.kind = kind;
    }
}
