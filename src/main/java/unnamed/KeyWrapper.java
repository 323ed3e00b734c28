package unnamed;

/** A request key as a set element; equal when the keys are equal. */
public final class KeyWrapper {
    public final String key;

    public KeyWrapper(String key) {
        this.key = key;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof KeyWrapper && java.util.Objects.equals(key, ((KeyWrapper) other).key);
    }

    @Override
    public int hashCode() {
        return key == null ? 0 : key.hashCode();
    }

    @Override
    public String toString() {
        return key;
    }
}
