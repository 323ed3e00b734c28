package unnamed;

/**
 * What is known of the slice header of one H.264 picture: whether its slice type has been read,
 * and whether the header has been read completely.
 */
public final class SliceInfo {
    public boolean hasSliceType;
    public boolean isComplete;
}
