package unnamed;

import java.util.List;

/**
 * Answer of a GIF search: the server's error text, the GIFs found, whether the search worked and
 * whether GIF search is switched on at all.
 */
public final class GifListState {
    /** Stands for a missing or unreadable answer. */
    public static final GifListState EMPTY = new GifListState(null, EmptyList.INSTANCE, false, false);

    public final String error;
    public final List items;
    public final boolean ok;
    public final boolean enabled;

    public GifListState(String error, List items, boolean ok, boolean enabled) {
        this.error = error;
        this.items = items;
        this.ok = ok;
        this.enabled = enabled;
    }
}
