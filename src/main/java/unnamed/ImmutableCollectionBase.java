package unnamed;

/** An immutable list that copies itself into an array from the array's start. */
public abstract class ImmutableCollectionBase extends ImmutableList2 {
    /** Copies the elements into dest from its start; returns their count. */
    public int copyIntoArray(Object[] dest) {
        return copyTo(0, dest);
    }
}
