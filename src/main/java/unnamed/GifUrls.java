/*
 * Holds two shared BitmapCache constants and a check for whether a URL names a GIF.
 */
package unnamed;

public abstract class GifUrls {

    public static final BitmapCache EMPTY_SIZE = new BitmapCache(6, 7);

    public static final BitmapCache SMALL_SIZE = new BitmapCache(24, 6);

    public static boolean isGifUrl(String url) {
        // The query after the first '?' is dropped before a case-insensitive ".gif" suffix test;
        // null gives false.
        return url != null && StringMatcher.endsWith(Strings.substringBefore(url, '?'), ".gif", true);
    }
}
