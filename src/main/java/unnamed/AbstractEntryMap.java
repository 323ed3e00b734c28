/*
 * Gives a subclass lazily created map and set views, and bases equality, hashing and text on the
 * map view. Both view getters cast this object to BufferedState and pass its transientSession, so
 * any instance that calls them must be a BufferedState or the cast fails.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

public abstract class AbstractEntryMap {
    public transient MultimapKeySet valuesView;
    public transient EntryMapView entrySetView;

    public AbstractEntryMap() {
    }

    /**
     * The view is built on the first call and cached in entrySetView, so later calls return that
     * same instance.
     */
    public final Map asMap() {
        EntryMapView entryMapView = this.entrySetView;
        if (entryMapView == null) {
            BufferedState Map = (BufferedState) this;
            entryMapView = new EntryMapView(Map, Map.transientSession, 1);
            this.entrySetView = entryMapView;
        }
        return entryMapView;
    }

    public final Set asSet() {
        MultimapKeySet valuesView = this.valuesView;
        if (valuesView == null) {
            BufferedState Collection = (BufferedState) this;
            valuesView = new MultimapKeySet(Collection, Collection.transientSession);
            this.valuesView = valuesView;
        }
        return valuesView;
    }

    /**
     * Two instances are equal when their map views are equal, whatever their concrete subclasses
     * are.
     */
    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof AbstractEntryMap)) {
            return false;
        }
        AbstractEntryMap AbstractEntryMap = (AbstractEntryMap) object;
        return asMap().equals(AbstractEntryMap.asMap());
    }

    @Override
    public final int hashCode() {
        return ((EntryMapView) asMap()).delegate.hashCode();
    }

    @Override
    public final String toString() {
        return ((EntryMapView) asMap()).delegate.toString();
    }

    public AbstractEntryMap(int i) {
    }
}
