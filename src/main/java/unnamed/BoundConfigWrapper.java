/*
 * A RecyclerView view holder for a row binding; the binding's rootView becomes its item view, so
 * the binding must not be null.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class BoundConfigWrapper extends ViewHolder {
    public final PersonRowBinding config;

    public BoundConfigWrapper(final PersonRowBinding config) {
        super(config.rootView);
        this.config = config;
    }
}
