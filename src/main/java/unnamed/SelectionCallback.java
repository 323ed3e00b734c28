package unnamed;

import com.dranotix.dranotix.sella.SellaPostActivity;

import java.util.LinkedHashSet;

/**
 * The set passed in keeps insertion order.
 *
 * <p>As a pick callback of the post-an-ad form: the picked index (an Integer) becomes the
 * condition (mode 0), the county (mode 1) or the category (any other mode), and the pickers show it.
 */
public class SelectionCallback implements ResultCallback9 {
    public final SellaPostActivity activity;
    public final int mode;

    public SelectionCallback(SellaPostActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public Object invoke(Object index) {
        int picked = (Integer) index;
        if (this.mode == 0) {
            this.activity.conditionIndex = picked;
        } else if (this.mode == 1) {
            this.activity.countyIndex = picked;
        } else {
            this.activity.categoryIndex = picked;
        }
        this.activity.refreshPickers();
        return KotlinUnit.INSTANCE;
    }

    /** The selection became these indexes, in order: the first one is picked; an empty set picks nothing. */
    public void onSelectionChanged(LinkedHashSet linkedHashSet) {
        if (!linkedHashSet.isEmpty()) {
            invoke(linkedHashSet.iterator().next());
        }
    }
}
