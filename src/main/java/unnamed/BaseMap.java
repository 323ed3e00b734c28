package unnamed;

import java.util.Map;

/** A multimap's map view: each key to the collection of its values. */
public interface BaseMap extends Map {
}
