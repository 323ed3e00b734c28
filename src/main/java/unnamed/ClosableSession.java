/*
 * Abstract Closeable base that touches the inherited constants field on class load.
 */
package unnamed;

import java.io.Closeable;

public abstract class ClosableSession
extends AbstractBaseConstants
implements Closeable,
AutoCloseable {
    static {
        constants.getClass();
    }
}
