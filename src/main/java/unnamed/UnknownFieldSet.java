package unnamed;

/** The fields a lite message read but does not know: each one's tag and value, count of them used. */
public final class UnknownFieldSet {
    public int count;
    public int[] tags = new int[8];
    public Object[] values = new Object[8];
}
