/*
 * Exposes one shared instance built from KeyedMap.EMPTY and 0; asMap and mapView both return the
 * same inherited backingMap.
 */
package unnamed;

import java.util.Map;

public final class DefaultMapHolder extends ImmutableListMultimap {
    public static final DefaultMapHolder INSTANCE = new DefaultMapHolder(KeyedMap.EMPTY, 0);

    @Override
    public final Map asMap() {
        return backingMap;
    }

    @Override
    public final BaseMap mapView() {
        return backingMap;
    }

    public DefaultMapHolder(KeyedMap keyedMap, int i) {
        super(keyedMap, i);
    }
}
