package unnamed;

/**
 * A class used as a lookup key. Two keys are equal when they name the same class.
 */
public final class ClassKey {
    public final Class jClass;

    public ClassKey(Class jClass) {
        this.jClass = jClass;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ClassKey && ((ClassKey) other).jClass == jClass;
    }

    @Override
    public int hashCode() {
        return jClass.hashCode();
    }

    @Override
    public String toString() {
        return jClass.toString() + " (Kotlin reflection is not available)";
    }
}
