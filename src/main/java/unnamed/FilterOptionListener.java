package unnamed;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Picks a value in the Sella filter dialog and redraws its options: kind 0 a sort order (the refs
 * after the fragment are condition, county), kind 1 a county (condition, sort).
 */
public final class FilterOptionListener implements View.OnClickListener {
    public final ObjectRef ref;
    public final String value;
    public final LinearLayout list;
    public final DialogBuilder builder;
    public final SellaBrowseFragment fragment;
    public final ObjectRef otherRef;
    public final ObjectRef thirdRef;
    public final int kind;

    public FilterOptionListener(ObjectRef ref, String value, LinearLayout list, DialogBuilder builder, SellaBrowseFragment fragment, ObjectRef otherRef, ObjectRef thirdRef, int kind) {
        this.ref = ref;
        this.value = value;
        this.list = list;
        this.builder = builder;
        this.fragment = fragment;
        this.otherRef = otherRef;
        this.thirdRef = thirdRef;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ref.element = value;
        if (kind == 0) {
            SellaBrowseFragment.populateFilters(list, builder, fragment, otherRef, thirdRef, ref);
        } else {
            SellaBrowseFragment.populateFilters(list, builder, fragment, otherRef, ref, thirdRef);
        }
    }
}
