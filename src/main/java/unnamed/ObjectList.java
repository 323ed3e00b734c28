package unnamed;

/**
 * An array-backed list of objects: the first {@code size} slots of {@code items} are in use.
 */
public final class ObjectList {
    public Object[] items = new Object[16];
    public int size;
}
