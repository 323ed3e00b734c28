package unnamed;

import java.util.NavigableMap;

/** The map view of a multimap backed by a navigable map (ordered as that map). */
public class NavigableAsMapView extends SortedAsMapView {
    public NavigableAsMapView(MapBackedMultimap multimap, NavigableMap map) {
        super(multimap, map);
    }
}
