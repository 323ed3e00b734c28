package unnamed;

import java.io.Serializable;

/** A mutable holder of one value, shared by a lambda and the code around it. */
public final class ValueHolder implements Serializable {
    public Object value;

    public ValueHolder() {
    }

    public ValueHolder(Object value) {
        this.value = value;
    }

    public final Object getValue() {
        return value;
    }
}
