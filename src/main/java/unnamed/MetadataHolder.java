package unnamed;

/**
 * Wraps the {@link ImageMetadata} of one frame so it can be passed and matched as a key.
 */
public final class MetadataHolder {
    public final ImageMetadata metadata;

    public MetadataHolder(ImageMetadata metadata) {
        this.metadata = metadata;
    }
}
