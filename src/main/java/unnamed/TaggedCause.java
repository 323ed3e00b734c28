/*
 * Tagged value pairing an integer id, passed to the superclass, with a throwable that must be
 * non-null.
 */
package unnamed;

import java.util.Objects;

public final class TaggedCause extends TaggedBase {

    public final Throwable cause;

    public TaggedCause(int id, Throwable cause) {
        super(id);
        Objects.requireNonNull(cause);
        this.cause = cause;
    }
}
