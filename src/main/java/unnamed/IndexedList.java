/*
 * A List marked RandomAccess, with a method for getting a list sized to a given capacity.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface IndexedList extends List, RandomAccess {

    IndexedList withCapacity(int capacity);
}
