package unnamed;

/**
 * An event or event listener of a given kind, with the object it is about.
 */
public class Event {
    public final int kind;
    public final Object target;

    public Event(int kind) {
        this(kind, null);
    }

    public Event(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
