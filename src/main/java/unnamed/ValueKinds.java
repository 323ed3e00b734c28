package unnamed;

/** Marker values of callable references. */
public final class ValueKinds {
    /** Stands for "no bound receiver". */
    public static final Object DEFAULT = new Object();

    private ValueKinds() {
    }
}
