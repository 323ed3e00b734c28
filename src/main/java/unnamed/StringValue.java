package unnamed;

/** An immutable string value: a script string or a wrapped key; equal when the strings are equal. */
public final class StringValue implements JsValue {
    public final String value;

    public StringValue(String value) {
        this.value = value;
    }

    @Override
    public String asString() {
        return this.value;
    }

    /** An empty string is false. */
    @Override
    public Boolean asBoolean() {
        return this.value != null && !this.value.isEmpty();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof StringValue)) return false;
        String that = ((StringValue) other).value;
        return this.value == null ? that == null : this.value.equals(that);
    }

    @Override
    public int hashCode() {
        return this.value == null ? 0 : this.value.hashCode();
    }

    @Override
    public String toString() {
        return this.value;
    }
}
