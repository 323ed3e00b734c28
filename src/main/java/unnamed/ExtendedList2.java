/*
 * A List that also exposes a value, an item list and reset.
 */
package unnamed;

import java.util.List;

public interface ExtendedList2 extends List {
    Object getValue();

    List getItems();

    void reset();
}
