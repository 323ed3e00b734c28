package unnamed;

/** A cursor over an {@link ArrayBuffer}'s slots that can remove the slot it last returned. */
public interface ElementCursor {
    boolean hasNext();

    void remove();
}
