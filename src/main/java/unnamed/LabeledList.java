/*
 * Pairs a name with a list of items and stores both references as given. The static block builds
 * an empty unmodifiable list and discards it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LabeledList {
    public final String name;
    public final List items;
    public static final int DEFAULT_INDEX = 0;
    public LabeledList(final String name, final List items) {
        this.name = name;
        this.items = items;
    }
    static {
        Collections.unmodifiableList((List<?>)new ArrayList());
    }
}
