package unnamed;

/** Holds one value a frame scheduler keeps (its Choreographer, its duration-scale listener). */
public final class ChoreographerHolder {
    public Object value;

    public ChoreographerHolder(Object value) {
        this.value = value;
    }
}
