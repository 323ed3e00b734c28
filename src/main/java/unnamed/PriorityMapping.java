/*
 * Keeps a two-way mapping between Priority constants and the ints 0, 1 and 2, built once in the
 * static initializer. The HashMap is filled first, and the SparseArray is then derived from it so
 * the two tables stay inverse to each other. Lookups of an unmapped value go to a failure helper.
 */
package unnamed;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Iterator;

public abstract class PriorityMapping {

    public static final SparseArray priorityByValue = new SparseArray();
    public static final HashMap valueByPriority = new HashMap();

    static {
        valueByPriority.put(Priority.DEFAULT, 0);
        valueByPriority.put(Priority.VERY_LOW, 1);
        valueByPriority.put(Priority.HIGHEST, 2);

        Iterator iterator = valueByPriority.keySet().iterator();

        while (iterator.hasNext()) {
            Priority key = (Priority) iterator.next();
            // SparseArray.append accepts keys in any order, so the unspecified HashMap iteration
            // order still yields a correct reverse table.
            priorityByValue.append((Integer) valueByPriority.get(key), key);
        }

    }

    public static int priorityToValue(Priority priority) {
        Integer value = (Integer) valueByPriority.get(priority);
        if (value != null) {
            return value;
        }
        // Reached only for a Priority absent from the table; 0 is returned only if the helper
        // returns normally.
        ContextLoader.throwIllegalStateNamed("PriorityMapping is missing known Priority value ", priority);
        return 0;
    }

    public static Priority valueToPriority(int value) {
        // For example 2 gives HIGHEST, while 7 has no entry and is reported through Logger2.fail.
        Priority priority = (Priority) priorityByValue.get(value);
        if (priority != null) {
            return priority;
        } else {
            Logger2.fail(TextUtil.concat("Unknown Priority for value ", value));
            return null;
        }
    }
}
