package unnamed;

import java.io.Serializable;

/**
 * The failed outcome of a call, held where its value would be; Result.exceptionOrNull reads it.
 */
public final class Failure implements Serializable {
    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof Failure && java.util.Objects.equals(this.exception, ((Failure) obj).exception);
    }

    @Override
    public final int hashCode() {
        return this.exception.hashCode();
    }

    @Override
    public final String toString() {
        return "Failure(" + this.exception + ")";
    }
}
