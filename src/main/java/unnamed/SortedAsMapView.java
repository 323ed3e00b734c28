package unnamed;

import java.util.SortedMap;

/** The map view of a multimap backed by a sorted map (ordered as that map). */
public class SortedAsMapView extends AsMapView {
    public SortedAsMapView(MapBackedMultimap multimap, SortedMap map) {
        super(multimap, map, 1);
    }
}
