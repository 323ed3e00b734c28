package unnamed;

/** Gives a camera's static metadata. */
public interface MetadataProvider {
    CameraMetadata getMetadata();
}
