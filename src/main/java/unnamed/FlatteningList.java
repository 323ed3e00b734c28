/*
 * Copies the given ListElements into a new ArrayList and replaces each FlatteningList entry with
 * that list's elements, one level deep.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A [ListElement] which gathers the given elements into a single list, flattening nested [FlatteningList]s. */
public final class FlatteningList extends ListElement implements ElementGroup {
    public final ArrayList elements;

    public FlatteningList(final List list) {
        final ArrayList flattened = new ArrayList();
        // The raw list is cast unchecked, so an entry that is not a ListElement throws
        // ClassCastException here.
        for (final ListElement element : (List<ListElement>) list) {
            if (element instanceof FlatteningList) {
                ListUtils.addAll(flattened, (Iterable) ((ElementGroup) element).getElements());
            } else {
                flattened.add(element);
            }
        }
        this.elements = flattened;
    }

    @Override
  public List getElements() {
      return this.elements;
  }
}
