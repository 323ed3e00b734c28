package unnamed;

import java.io.Serializable;

/** A mutable boolean shared by a lambda and the code around it. */
public final class BooleanRef implements Serializable {
    public boolean element;
}
