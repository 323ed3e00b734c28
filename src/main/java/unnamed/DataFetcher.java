package unnamed;

/** Fetches one image's data: resolve returns it (an ImageSource, Bitmap or Drawable). */
public interface DataFetcher extends Fetcher {
}
