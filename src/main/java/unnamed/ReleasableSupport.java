package unnamed;

/** A {@link Releasable} that can also be released for a cause (null: a plain release). */
public interface ReleasableSupport extends Releasable {
    void release(Throwable cause);
}
