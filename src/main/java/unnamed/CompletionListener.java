/*
 * Marker subtype of Callback that adds no methods of its own.
 */
package unnamed;

public interface CompletionListener extends Callback {
}
