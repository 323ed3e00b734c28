package unnamed;

import java.util.LinkedHashMap;

/** Results still pending, by key; each can be cancelled. */
public final class ResultMap extends LinkedHashMap<Object, Cancelable> {
}
