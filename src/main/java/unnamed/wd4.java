package unnamed;

/** Collects camera options into Y (a mutable option bundle); kind names what they are for. */
public final class wd4 {
    public final int kind;
    public final Object Y = MutableCameraOptionBundle.create();

    public wd4(int kind) {
        this.kind = kind;
    }
}
