/*
 * One static LinkedHashMap shared process-wide; iteration follows insertion order.
 */
package unnamed;

import java.util.LinkedHashMap;

public abstract class ObjectRegistry {
    public static final LinkedHashMap registry = new LinkedHashMap();
}
