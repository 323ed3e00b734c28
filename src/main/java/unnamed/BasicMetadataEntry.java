package unnamed;

/** The orientation (rotation in degrees) an MP4 file's video is shown with. */
public final class BasicMetadataEntry implements DataHandler {
    public final int orientation;

    public BasicMetadataEntry(int orientation) {
        this.orientation = orientation;
    }
}
