package unnamed;

import android.view.View;
import android.widget.LinearLayout;

/**
 * The "Any" / "Anywhere" option of the Sella filter dialog: clears kind 0 the condition (refs
 * after the fragment: county, sort) or kind 1 the county (condition, sort), and redraws.
 */
public final class AnyOptionListener implements View.OnClickListener {
    public final ObjectRef ref;
    public final LinearLayout list;
    public final DialogBuilder builder;
    public final SellaBrowseFragment fragment;
    public final ObjectRef otherRef;
    public final ObjectRef sortRef;
    public final int kind;

    public AnyOptionListener(ObjectRef ref, LinearLayout list, DialogBuilder builder, SellaBrowseFragment fragment, ObjectRef otherRef, ObjectRef sortRef, int kind) {
        this.ref = ref;
        this.list = list;
        this.builder = builder;
        this.fragment = fragment;
        this.otherRef = otherRef;
        this.sortRef = sortRef;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ref.element = null;
        if (kind == 0) {
            SellaBrowseFragment.populateFilters(list, builder, fragment, ref, otherRef, sortRef);
        } else {
            SellaBrowseFragment.populateFilters(list, builder, fragment, otherRef, ref, sortRef);
        }
    }
}
