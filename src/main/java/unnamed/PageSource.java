/*
 * Declares loading operations that each return a PageSourceResult, differing by what picks the
 * pages: an id, an id list, an ordered id set, an argument map with filter and override policy, or
 * query predicates, plus fetch and close.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public interface PageSource {
    PageSourceResult load();

    PageSourceResult loadById(int id);

    PageSourceResult loadAll(List ids);

    PageSourceResult loadSet(LinkedHashSet ids, boolean refresh);

    PageSourceResult loadWithFilter(Map args, FilterRule filter, OverridePolicy policy);

    PageSourceResult loadFiltered(Map args, OverridePolicy policy);

    PageSourceResult loadDefault();

    List select(ArrayList items, int from, int to, int limit);

    Object fetch(SuspendLambdaBase cont);

    PageSourceResult query(CaptureKeys captureKeys, Map predicates);

    void close();
}
