/*
 * Abstract closeable base whose single static map is shared by all subclasses.
 */
package unnamed;

import java.io.Closeable;
import java.util.HashMap;

public abstract class CacheRegistry implements Closeable {
    public static final HashMap ENTRIES = new HashMap<>();

}
