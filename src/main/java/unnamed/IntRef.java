package unnamed;

import java.io.Serializable;

/** A mutable int shared by a lambda and the code around it. */
public final class IntRef implements Serializable {
    public int element;
}
