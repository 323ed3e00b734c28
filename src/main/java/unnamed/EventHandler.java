package unnamed;

/**
 * An event of a given kind about a target, with the value it carries.
 */
public class EventHandler {
    public final int kind;
    public final Object target;
    public Object payload;

    public EventHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
