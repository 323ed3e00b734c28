package unnamed;

/** Collects camera options into a mutable option bundle; kind names what they are for. */
public final class OptionCollector {
    public final int kind;
    public final Object options = MutableCameraOptionBundle.create();

    public OptionCollector(int kind) {
        this.kind = kind;
    }
}
