package unnamed;

/**
 * Wraps the {@link ImageMetadata} of one frame so it can be passed and matched as a key.
 */
public final class MetadataHolder implements ImageMetadata {
    public final ImageMetadata metadata;

    public MetadataHolder(ImageMetadata metadata) {
        this.metadata = metadata;
    }

    @Override
    public MapWrapper getTagBundle() {
        return metadata.getTagBundle();
    }

    @Override
    public long getTimestamp() {
        return metadata.getTimestamp();
    }

    @Override
    public int getFlashState() {
        return metadata.getFlashState();
    }

    @Override
    public void populateExifData(ExifBuilder builder) {
        metadata.populateExifData(builder);
    }
}
