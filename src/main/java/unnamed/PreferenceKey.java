package unnamed;

/** The name of one stored preference; equal when the names are equal. */
public final class PreferenceKey {
    public final String value;

    public PreferenceKey(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PreferenceKey && value.equals(((PreferenceKey) other).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value;
    }
}
