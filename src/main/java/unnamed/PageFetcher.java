package unnamed;

import java.util.function.IntFunction;

/** Fetches one page of a paged list through its loader, by page number. */
public final class PageFetcher {
    public final IntFunction<Object> loader;

    public PageFetcher(IntFunction<Object> loader) {
        this.loader = loader;
    }

    /** The page at index page of fetcher's list; answered at once, so continuation is not needed. */
    public static Object fetchPage(PageFetcher fetcher, int page, Continuation continuation) {
        return fetcher.loader.apply(page);
    }
}
