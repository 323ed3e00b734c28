/*
 * Contract for building an object from a Context and listing items.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public interface ComponentFactory {
    public abstract Object create(Context arg0);

    List getItems();
}
