package unnamed;

import java.util.ArrayList;

/**
 * The handlers of an incomplete job, in the order they were added.
 */
public final class Attachment implements EditorConfig {
    public final ArrayList nodes = new ArrayList();
    public boolean active;

    public Attachment(boolean active) {
        this.active = active;
    }

    @Override
    public final boolean isActive() {
        return this.active;
    }

    @Override
    public final Attachment getTransport() {
        return this;
    }

    @Override
    public final String toString() {
        return "List{" + (this.active ? "Active" : "New") + "}" + this.nodes;
    }
}
