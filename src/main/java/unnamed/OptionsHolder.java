package unnamed;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

/**
 * Holds a view of an option
 */
public final class OptionsHolder extends ViewHolder {
    public final SomeOptions options;

    public OptionsHolder(SomeOptions options) {
        // options must be non-null; its root goes to the superclass.
        super(options.root);
        this.options = options;
    }
}
