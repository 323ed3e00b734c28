package unnamed;

/**
 * An EditorConfig with no attachment, visible only when built active; toString shows Empty{Active}
 * or Empty{New}.
 */
public final class EmptyState implements EditorConfig {
    public final boolean active;

    public EmptyState(boolean active) {
        this.active = active;
    }

    @Override
    public final Attachment getAttachment() {
        return null;
    }

    @Override
    public final boolean isVisible() {
        return this.active;
    }

    @Override
    public final String toString() {
        return "Empty{" + (this.active ? "Active" : "New") + '}';
    }
}
