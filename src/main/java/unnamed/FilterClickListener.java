package unnamed;

import android.view.View;

/**
 * Kind 1: a source chip of the editor's media picker ("All", "On this phone", "From posts" or a
 * folder); picking it makes it the source filter and redraws the picker.
 */
public final class FilterClickListener implements View.OnClickListener {
    public final ObjectRef sourceFilter;
    public final String entry;
    /** Holds the picker's renderer (an Action2). */
    public final ObjectRef renderHolder;
    public final int kind;

    public FilterClickListener(ObjectRef sourceFilter, String entry, ObjectRef renderHolder, int kind) {
        this.sourceFilter = sourceFilter;
        this.entry = entry;
        this.renderHolder = renderHolder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        this.sourceFilter.element = this.entry;
        ((Action2) this.renderHolder.element).invoke();
    }
}
