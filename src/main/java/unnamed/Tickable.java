/*
 * Single-method interface, so implementations can be given as lambdas.
 */
package unnamed;

public interface Tickable {
    void tick();
}
