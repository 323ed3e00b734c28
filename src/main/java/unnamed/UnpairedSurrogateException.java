/*
 * Argument error for text with an unpaired surrogate, its message built from the two ints.
 */
package unnamed;

public final class UnpairedSurrogateException extends IllegalArgumentException {
    public UnpairedSurrogateException(int i, int i2) {
        super(DrawableFactory.formatMessage(i, i2, "Unpaired surrogate at index ", ""));
    }
}
