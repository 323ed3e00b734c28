package unnamed;

/** A value and the source it was read from; both are cleared together. */
public final class ResettableHolder {
    public Object source;
    public Object value;
}
