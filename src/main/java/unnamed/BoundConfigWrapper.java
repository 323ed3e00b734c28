package unnamed;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class BoundConfigWrapper extends ViewHolder {
    public final ConfigHolder2 config;

    public BoundConfigWrapper(final ConfigHolder2 config) {
        super(config.rootView);
        // config must not be null, because its root is read before the field is set.
        this.config = config;
    }
}
