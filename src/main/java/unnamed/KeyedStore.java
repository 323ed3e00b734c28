package unnamed;

import java.util.HashMap;

/** Values kept under keys; the target of ServiceAdapter kind 16. */
public final class KeyedStore extends HashMap<Object, Object> {
}
