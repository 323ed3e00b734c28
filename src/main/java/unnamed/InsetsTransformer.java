/*
 * A single-method transform from one InsetsCompat to another.
 */
package unnamed;

public interface InsetsTransformer {
    InsetsCompat transform(InsetsCompat insets);
}
