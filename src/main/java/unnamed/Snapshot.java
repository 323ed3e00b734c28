package unnamed;

/**
 * One captured value; a TimeWindow pairs it with the times it holds for.
 */
public final class Snapshot {
    public Object value;
}
