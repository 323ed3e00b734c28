package unnamed;

/** An emoji font set-up found on the device, with the loader of its metadata. */
public final class EmojiLoaderHolder {
    public final MetadataLoader loader;

    public EmojiLoaderHolder(MetadataLoader loader) {
        this.loader = loader;
    }
}
