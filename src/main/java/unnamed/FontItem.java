package unnamed;

import androidx.core.provider.FontRequest;

/** One downloadable font asked of a font provider; name identifies it in cache keys. */
public final class FontItem {
    public final FontRequest request;
    public final String name;

    public FontItem(FontRequest request) {
        this.request = request;
        this.name = request.getIdentifier();
    }
}
