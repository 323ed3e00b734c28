/*
 * Chooses a function-applying list view: TransformedList when the list supports RandomAccess, and
 * SequentialView otherwise.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;
import java.util.RandomAccess;

public abstract class Lists {
    public static AbstractList toAbstractList(Converter2 function, List list) {
        if (list instanceof RandomAccess) {
            return new TransformedList(function, list);
        }

        return new SequentialView(function, list);
    }
}
