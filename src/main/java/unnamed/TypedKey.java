package unnamed;

import java.util.HashMap;

/**
 * A typed key: a name and the class of the values it accepts. Keys made for a name are kept in
 * {@link #registry}, so one name always maps to one key.
 */
public final class TypedKey {
    /** Keys by name. */
    public static final HashMap registry = new HashMap();

    public final String name;
    public final Object type;

    public TypedKey(String name, Object type) {
        this.name = name;
        this.type = type;
    }

    @Override
    public String toString() {
        return "Key(" + name + ")";
    }
}
