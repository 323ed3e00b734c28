package unnamed;

import java.util.List;

/**
 * The parts an image loader is built from, each list in the order they are tried: request
 * interceptors, data mappers, cache keyers, fetchers and decoders.
 */
public final class ImageComponents {
    public final List interceptors;
    public final List mappers;
    public final List keyers;
    public final List fetchers;
    public final List decoders;

    public ImageComponents(List interceptors, List mappers, List keyers, List fetchers, List decoders) {
        this.interceptors = interceptors;
        this.mappers = mappers;
        this.keyers = keyers;
        this.fetchers = fetchers;
        this.decoders = decoders;
    }
}
