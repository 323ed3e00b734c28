/*
 * Final VectorPath subclass whose constructors just delegate to VectorPath's no-argument and
 * single-argument constructors.
 */
package unnamed;

public final class DefaultConfig extends VectorPath {
    public DefaultConfig() {
    }

    public DefaultConfig(VectorPath flush) {
        super(flush);
    }
}
