package unnamed;

import java.util.LinkedHashSet;

/**
 * The set passed in keeps insertion order.
 */
public interface SelectionCallback {
    void onSelectionChanged(LinkedHashSet linkedHashSet);
}
