package unnamed;

/** A mutable holder of one value, shared by a lambda and the code around it. */
public final class ObjectRef {
    public Object element;
}
