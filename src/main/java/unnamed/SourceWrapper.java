package unnamed;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

/**
 * Wrapper around the source.
 */
public final class SourceWrapper extends ViewHolder {
    public final ConfigHolder2 source;

    /**
     * The holder's root becomes the item view. A null holder fails before super is called.
     */
    public SourceWrapper(ConfigHolder2 configHolder2) {
        super(configHolder2.rootView);
        this.source = configHolder2;
    }
}
