/*
 * Single-method contract: resolve receives a Continuation and returns an Object.
 */
package unnamed;

public interface Fetcher {
    Object resolve(Continuation cont);
}
