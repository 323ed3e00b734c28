package unnamed;

/** What a fetch produced for an image load: the source of the image's bytes. */
public final class FetchedSource {
    public final ImageSource imageSource;

    public FetchedSource(ImageSource imageSource) {
        this.imageSource = imageSource;
    }
}
