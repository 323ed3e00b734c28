package unnamed;

/** Picks a decoder (an ImageLoader) for a fetched image, or answers null to leave it to others. */
public interface DecoderFactory {
    ImageLoader create(FetchedSource source, FetchOptions options);
}
