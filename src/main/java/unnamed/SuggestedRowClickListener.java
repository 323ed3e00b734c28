package unnamed;

import java.util.LinkedHashSet;

import android.view.View;

/**
 * Taps on a suggested-person row of MultiTypeListAdapter2: kind 0 (the dismiss button) hides the
 * person from the list, kind 1 (the row) hands their handle to the adapter's handler.
 */
public final class SuggestedRowClickListener implements View.OnClickListener {
    public final MultiTypeListAdapter2 adapter;
    public final SuggestedPerson person;
    public final int kind;

    public SuggestedRowClickListener(MultiTypeListAdapter2 adapter, SuggestedPerson person, int kind) {
        this.adapter = adapter;
        this.person = person;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            // Dismissed handles are left out of getVisibleItems(), so the row disappears.
            ((LinkedHashSet) adapter.secondary).add(person.handle);
            adapter.notifyDataSetChanged();
            return;
        }
        ((ResultCallback9) adapter.primary).invoke(person.handle);
    }
}
