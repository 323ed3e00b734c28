package unnamed;

import android.util.ArrayMap;

public final class ArrayMapContainer extends MapWrapper {
    /**
     * Each call wraps a new ArrayMap, so containers made here never share storage.
     */
    public static ArrayMapContainer createEmpty() {
        return new ArrayMapContainer(new ArrayMap());
    }

    public ArrayMapContainer(ArrayMap arrayMap) {
        super(arrayMap);
    }
}
