package unnamed;

import java.io.Serializable;

/** A mutable holder of one value, shared by a lambda and the code around it. */
public final class ObjectRef implements Serializable {
    public Object element;
}
