/*
 * Adapts a person row binding into a RecyclerView view holder built on the binding's root view.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

/**
 * Wrapper around the source.
 */
public final class SourceWrapper extends ViewHolder {
    public final PersonRowBinding source;

    public SourceWrapper(PersonRowBinding configHolder2) {
        super(configHolder2.rootView);
        this.source = configHolder2;
    }
}
