package unnamed;

/** Holds the provider a camera's holders read their metadata from. */
public final class ViewBinding {
    /** A MetadataProvider, set once the camera is opened. */
    public Object provider;
}
