package unnamed;

/** A camera error code (field a), compared by value. */
public final class p50 {
    public final int a;

    public p50(int a) {
        this.a = a;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof p50 && ((p50) other).a == a;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(a);
    }

    @Override
    public String toString() {
        return String.valueOf(a);
    }
}
