package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The emoji search index: every palette emoji once, paired with its search words (the Unicode
 * character names, lowercased, plus any extra words listed here). Built on first use.
 */
public final class EmojiCatalog {
    /** Pair2(emoji, words) for each emoji of EmojiPalette.CATEGORIES, first occurrence only. */
    public static final CacheStore entries = new CacheStore(new MediaConfigFactory(14));

    /** Extra search words by emoji, added after the Unicode names; none are listed yet. */
    public static final Map<String, String> extraKeywords = new HashMap<>();

    private EmojiCatalog() {
    }
}
