package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * Loads pages by id, id list, id set, filter or defaults; close() ends use of the source.
 */
public interface PageSource {
    r71 load();

    r71 loadById(int id);

    r71 loadAll(List ids);

    r71 loadSet(LinkedHashSet ids, boolean refresh);

    r71 loadWithFilter(Map args, FilterRule filter, OverridePolicy policy);

    r71 loadFiltered(Map args, OverridePolicy policy);

    r71 loadDefault();

    List select(ArrayList items, int from, int to, int limit);

    Object fetch(SuspendLambdaBase cont);

    r71 query(CaptureKeys captureKeys, Map predicates);

    void close();
}
