package unnamed;

/** A state node holding a value; valueNode is the node whose value the event reads. */
public final class StateNode {
    public Object valueNode;
    public Object value;

    public StateNode(Object valueNode, Object value) {
        this.valueNode = valueNode;
        this.value = value;
    }
}
