package unnamed;

/** A node linked to the nodes before and after it; either link may be null. */
public abstract class NodeBase {
    public Object previous;
    public Object next;

    protected NodeBase(Object previous, Object next) {
        this.previous = previous;
        this.next = next;
    }
}
