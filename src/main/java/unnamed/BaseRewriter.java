package unnamed;

/**
 * The queue side of a track's samples that sees each format before it goes downstream:
 * rewriteRequest gives the format the queue hands on. Subclasses change more and call this last.
 */
public class BaseRewriter {
    /** Where sample memory comes from. */
    public final CachedValue allocator;
    /** The DRM session manager the samples' decryption goes to, or null. */
    public final DrmSessionManager drmSessionManager;
    /** Dispatches DRM session events of the period. */
    public final SessionConfig drmEventDispatcher;

    public BaseRewriter(CachedValue allocator, DrmSessionManager drmSessionManager, SessionConfig drmEventDispatcher) {
        this.allocator = allocator;
        this.drmSessionManager = drmSessionManager;
        this.drmEventDispatcher = drmEventDispatcher;
    }

    /** The format with the crypto type the session manager gives it (unchanged without one). */
    public TrackFormat rewriteRequest(TrackFormat request) {
        if (drmSessionManager == null) {
            return request;
        }
        int cryptoType = drmSessionManager.getCost(request);
        if (cryptoType == request.cryptoType) {
            return request;
        }
        FormatBuilder builder = request.buildUpon();
        builder.cryptoType = cryptoType;
        return new TrackFormat(builder);
    }
}
