/*
 * Parses trimmed input into a URI, resolves it against base when it is relative, rejects anything
 * that is not http(s) with a host, and keeps the result for build.
 */
package unnamed;

import java.net.URI;
import java.net.URISyntaxException;

/** Parses an http or https URL, alone or against a base. */
public final class UrlBuilder {
    private URI uri;
    private String url;

    /** Parses input (relative to base when given); a URL that is not http(s) throws. */
    public UrlBuilder parse(ParsedUrl base, String input) {
        try {
            URI parsed = new URI(input.trim());
            // A relative input with no base keeps a null scheme and is rejected below; with a
            // base, "img/p.png" against path "/x/y" becomes "/x/img/p.png".
            if (base != null && !parsed.isAbsolute()) {
                parsed = new URI(base.url).resolve(parsed);
            }
            String scheme = parsed.getScheme();
            if (scheme == null || !(scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https"))) {
                throw new IllegalArgumentException("Expected URL scheme 'http' or 'https' but was '" + scheme + "'");
            }
            if (parsed.getHost() == null || parsed.getHost().isEmpty()) {
                throw new IllegalArgumentException("Invalid URL host: " + input);
            }
            // The fields are set only after every check, so a failed parse leaves the previous
            // result in place for build.
            this.uri = parsed;
            this.url = parsed.toString();
            return this;
        } catch (URISyntaxException e) {
            throw new IllegalArgumentException("Invalid URL: " + input, e);
        }
    }

    public ParsedUrl build() {
        if (uri == null) {
            throw new IllegalStateException("no URL parsed");
        }
        return new ParsedUrl(uri, url);
    }
}
