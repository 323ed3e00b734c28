package unnamed;

/** The decoder a suspended image load decodes its fetched data with. */
public interface BitmapDecoder {
}
