/*
 * Each condition row gets one of these listeners. A click stores the row's value in the condition
 * ref, then hands the list, dialog builder, fragment and all three refs to
 * SellaBrowseFragment.populateFilters, which redraws the options. The county and sort refs are
 * only carried here so they can be passed on.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

/** A condition option of the Sella filter dialog: selects it and redraws the options. */
public final class ConditionOptionListener implements View.OnClickListener {
    public final ObjectRef conditionRef;
    public final ConditionItem item;
    public final LinearLayout list;
    public final DialogBuilder builder;
    public final SellaBrowseFragment fragment;
    public final ObjectRef countyRef;
    public final ObjectRef sortRef;

    public ConditionOptionListener(ObjectRef conditionRef, ConditionItem item, LinearLayout list, DialogBuilder builder, SellaBrowseFragment fragment, ObjectRef countyRef, ObjectRef sortRef) {
        this.conditionRef = conditionRef;
        this.item = item;
        this.list = list;
        this.builder = builder;
        this.fragment = fragment;
        this.countyRef = countyRef;
        this.sortRef = sortRef;
    }

    @Override
    public final void onClick(View view) {
        // The value is written before the redraw, so populateFilters reads the newly chosen
        // condition from the ref.
        conditionRef.element = item.value;
        SellaBrowseFragment.populateFilters(list, builder, fragment, conditionRef, countyRef, sortRef);
    }
}
