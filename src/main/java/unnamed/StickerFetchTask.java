/*
 * A Runnable whose mode picks the work. Modes 0 to 6 only pass the animated flag to the listener.
 * Every other mode, including the mode 7 set by the two-argument constructor, fetches the official
 * sticker list and delivers a GifResult through StickerApi.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

public final class StickerFetchTask implements Runnable {
    public final int mode;
    public final ResultCallback9 listener;
    public final boolean animated;

    /**
     * Always sets mode 7, so run() takes the fetch path.
     */
    public StickerFetchTask(boolean animated, ResultCallback9 listener) {
        this.mode = 7;
        this.animated = animated;
        this.listener = listener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                this.listener.invoke(this.animated);
                break;
            case 1:
                this.listener.invoke(this.animated);
                break;
            case 2:
                this.listener.invoke(this.animated);
                break;
            case 3:
                this.listener.invoke(this.animated);
                break;
            case 4:
                this.listener.invoke(this.animated);
                break;
            case 5:
                this.listener.invoke(this.animated);
                break;
            case 6:
                this.listener.invoke(this.animated);
                break;
            default:
                ExecutorService executor = StickerApi.executor;
                // animated selects the query type: "gif" when true and "sticker" otherwise.
                JSONObject json = ProfileApi.getJson("/meetup/stickers/official?type=" + (this.animated ? "gif" : "sticker"));
                GifResult result;
                // A null response delivers GifResult.EMPTY.
                if (json != null) {
                    Object parsed;
                    try {
                        GifResult fallback = GifResult.EMPTY;
                        // A parse failure is caught and wrapped in Failure, and it ends up as
                        // EMPTY below.
                        parsed = StickerParser.parseList(json);
                    } catch (Throwable th) {
                        parsed = new Failure(th);
                    }
                    result = (GifResult) (parsed instanceof Failure ? null : parsed);
                    // A null parse result also becomes EMPTY, so deliver never gets null.
                    if (result == null) {
                        result = GifResult.EMPTY;
                    }
                } else {
                    result = GifResult.EMPTY;
                }
                StickerApi.deliver(this.listener, result);
                break;
        }
    }

    public StickerFetchTask(ResultCallback9 listener, boolean animated, int mode) {
        this.mode = mode;
        this.listener = listener;
        this.animated = animated;
    }
}
