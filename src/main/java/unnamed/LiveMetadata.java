package unnamed;

/** One live broadcast as the live screens show it: host, title, kind, audience and what viewers may do. */
public final class LiveMetadata {
    public final long id;
    public final CallerInfo host;
    public final String title;
    /** "video" or "audio". */
    public final String mediaType;
    public final int viewCount;
    /** The public link to the live, or null when it can't be shared. */
    public final String shareUrl;
    public final long startMs;
    /** The signed-in member is the host. */
    public final boolean isHost;
    public final boolean isModerator;
    /** The signed-in member follows the host. */
    public final boolean followed;
    public final boolean commentsEnabled;
    public final boolean giftsEnabled;
    /** The signed-in member may pin comments. */
    public final boolean pinningAllowed;
    /** The host turned pinning on for everyone. */
    public final boolean pinningEnabled;
    /** The pinned comment, or null. */
    public final LiveComment pinnedMessage;
    /** Where viewers play the stream (HLS), or null while there is none. */
    public final String streamUrl;

    public LiveMetadata(long id, CallerInfo host, String title, String mediaType, int viewCount, String shareUrl,
                        long startMs, boolean isHost, boolean isModerator, boolean followed,
                        boolean commentsEnabled, boolean giftsEnabled, boolean pinningAllowed, boolean pinningEnabled,
                        LiveComment pinnedMessage, String streamUrl) {
        this.id = id;
        this.host = host;
        this.title = title;
        this.mediaType = mediaType;
        this.viewCount = viewCount;
        this.shareUrl = shareUrl;
        this.startMs = startMs;
        this.isHost = isHost;
        this.isModerator = isModerator;
        this.followed = followed;
        this.commentsEnabled = commentsEnabled;
        this.giftsEnabled = giftsEnabled;
        this.pinningAllowed = pinningAllowed;
        this.pinningEnabled = pinningEnabled;
        this.pinnedMessage = pinnedMessage;
        this.streamUrl = streamUrl;
    }

    /** A copy with the same values (null for null). */
    public static LiveMetadata copyOf(LiveMetadata m) {
        if (m == null) {
            return null;
        }
        return new LiveMetadata(m.id, m.host, m.title, m.mediaType, m.viewCount, m.shareUrl, m.startMs, m.isHost,
                m.isModerator, m.followed, m.commentsEnabled, m.giftsEnabled, m.pinningAllowed, m.pinningEnabled,
                m.pinnedMessage, m.streamUrl);
    }
}
