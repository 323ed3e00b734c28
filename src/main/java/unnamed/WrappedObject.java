package unnamed;

/** A value handed to the measurement service as it is (a wrapped object). */
public final class WrappedObject {
    public final Object value;

    public WrappedObject(Object value) {
        this.value = value;
    }
}
