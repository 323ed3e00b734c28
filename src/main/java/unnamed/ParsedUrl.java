package unnamed;

import java.net.URI;

/**
 * A URL that passed UriValidator.parseUrl: its parsed form (query dropped) and the full text.
 */
public final class ParsedUrl {
    public final URI uri;
    public final String url;

    public ParsedUrl(URI uri, String url) {
        this.uri = uri;
        this.url = url;
    }
}
