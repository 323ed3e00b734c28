package unnamed;

import android.util.ArrayMap;

public final class ArrayMapContainer extends MapWrapper {
    /**
     * Each call wraps a new ArrayMap, so containers made here never share storage.
     */
    public static ArrayMapContainer createEmpty() {
        return new ArrayMapContainer(new ArrayMap());
    }

    /** The tags, to add to (the same map the bundle reads). */
    public final ArrayMap values;

    public ArrayMapContainer(ArrayMap arrayMap) {
        super(arrayMap);
        this.values = arrayMap;
    }
}
