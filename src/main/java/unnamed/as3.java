package unnamed;

/** A state node: B is its value, b the node whose value the event reads. */
public final class as3 {
    public Object b;
    public Object B;

    public as3(Object b, Object B) {
        this.b = b;
        this.B = B;
    }
}
