package unnamed;

import java.io.Serializable;

/** A mutable long shared by a lambda and the code around it. */
public final class LongRef implements Serializable {
    public long value;
}
