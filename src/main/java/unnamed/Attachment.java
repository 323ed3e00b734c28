package unnamed;

import java.util.ArrayList;

/**
 * The handlers of an incomplete job, in the order they were added.
 */
public final class Attachment implements EditorConfig {
    public final ArrayList nodes = new ArrayList();
    public boolean active;
    /** Kinds of element the list takes no more, as bits (2: children). */
    public int closed;

    public Attachment(boolean active) {
        this.active = active;
    }

    /** Takes no more elements of the kinds given (bit 2: children). */
    public final void close(int kinds) {
        this.closed |= kinds;
    }

    @Override
    public final boolean isVisible() {
        return this.active;
    }

    @Override
    public final Attachment getAttachment() {
        return this;
    }

    @Override
    public final String toString() {
        return "List{" + (this.active ? "Active" : "New") + "}" + this.nodes;
    }
}
