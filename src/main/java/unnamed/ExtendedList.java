/*
 * List type that adds a resolve method returning an Object.
 */
package unnamed;

import java.util.List;

public interface ExtendedList extends List {
    Object resolve();
}
