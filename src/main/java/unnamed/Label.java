/*
 * Wraps a single string as a value object whose equality and text form are those of the string.
 */
package unnamed;

public final class Label {
    public final String value;

    public Label(String str) {
        this.value = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Label)) {
            return false;
        }
        String str = ((Label) obj).value;
        // The comparison of the two values is null-safe, and any non-Label argument, including
        // null, is unequal.
        return Intrinsics.areEqual(this.value, str);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
