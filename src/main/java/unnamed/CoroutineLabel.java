/*
 * A context element that carries a name string under the shared KEY. Two labels are equal when
 * their names are equal.
 */
package unnamed;

public final class CoroutineLabel extends ContextElementBase {
    public static final ContextElementKey KEY;
    public final String name;

    static {
        // Every instance passes this same KEY to the base constructor, whatever its name.
        KEY = new ContextElementKey(10);
    }

    public CoroutineLabel(String string) {
        super(KEY);
        this.name = string;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof CoroutineLabel)) {
            return false;
        }
        // Intrinsics.areEqual compares the names by value, so two separately built labels with the
        // same name count as equal.
        if (!Intrinsics.areEqual(this.name, ((CoroutineLabel) object).name)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Assumes a non-null name, while equals compares names through Intrinsics.
        return this.name.hashCode();
    }

    @Override
    public final String toString() {
        return "CoroutineName(" + this.name + ")";
    }
}
