package unnamed;

import java.util.Collections;
import java.util.List;

/** What the Sella filters offer (/api/sella/filters): categories, counties and conditions. */
public final class CategoryList {
    /** Nothing offered yet (before the filters load, or when they fail). */
    public static final CategoryList EMPTY = new CategoryList(Collections.emptyList(), Collections.emptyList(), Collections.emptyList());

    public final List<Category> categories;
    public final List<String> counties;
    public final List<ConditionItem> conditions;

    public CategoryList(List<Category> categories, List<String> counties, List<ConditionItem> conditions) {
        this.categories = categories;
        this.counties = counties;
        this.conditions = conditions;
    }
}
