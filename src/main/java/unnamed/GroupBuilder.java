package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/** Builds one group of items for a spec, from the items, their keyed lookup and the lists around them. */
public interface GroupBuilder {
    Object build(GroupSpec spec, ArrayList items, LinkedHashMap byKey, List order, ArrayList result);
}
