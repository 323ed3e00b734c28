/*
 * Immutable value holding an int error code. Equality depends only on the code, and toString
 * always reports cause=null.
 */
package unnamed;

public final class ErrorState {
    public final int code;

    public ErrorState(int i) {
        this.code = i;
    }

    @Override
    public final boolean equals(Object a1) {
        if (a1 == this) {
            return true;
        }
        if (a1 instanceof ErrorState && this.code == ((ErrorState) a1).code) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Overflow wraps silently in int arithmetic, which is harmless for a hash.
        return (this.code ^ 1000003) * 1000003;
    }

    @Override
    public final String toString() {
        return StringHelpers.appendIntAndString(new StringBuilder("StateError{code="), this.code, ", cause=null}");
    }
}
