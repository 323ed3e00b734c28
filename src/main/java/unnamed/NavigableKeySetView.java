package unnamed;

import java.util.NavigableMap;

/** The key set of a multimap backed by a navigable map (ordered as that map). */
public class NavigableKeySetView extends SortedKeySetView {
    public NavigableKeySetView(SupplierListMultimap multimap, NavigableMap map) {
        super(multimap, map);
    }
}
