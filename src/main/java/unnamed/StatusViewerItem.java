package unnamed;

/**
 * One person who saw a status: who, when, how often, their reaction (or null) and whether they
 * replied (quoteText is their reply).
 */
public final class StatusViewerItem {
    public final String handle;
    public final String displayName;
    public final String avatarUrl;
    public final String avatarPos;
    public final String postedAt;
    public final int viewCount;
    public final String reaction;
    public final boolean replied;
    public final String quoteText;
    /** Viewer's user id, whether they watched to the end, and the chat with them (or null). */
    public int userId;
    public boolean completed;
    public Long conversationId;

    /** As the viewers endpoint sends it: with user id, completion and conversation id. */
    public StatusViewerItem(int userId, String handle, String displayName, String avatarUrl, String avatarPos,
                            String viewedAt, int viewCount, boolean completed, String reaction, boolean replied,
                            String replyPreview, Long conversationId) {
        this(handle, displayName, avatarUrl, avatarPos, viewedAt, viewCount, reaction, replied, replyPreview);
        this.userId = userId;
        this.completed = completed;
        this.conversationId = conversationId;
    }

    public StatusViewerItem(String handle, String displayName, String avatarUrl, String avatarPos, String postedAt,
                            int viewCount, String reaction, boolean replied, String quoteText) {
        this.handle = handle;
        this.displayName = displayName;
        this.avatarUrl = avatarUrl;
        this.avatarPos = avatarPos;
        this.postedAt = postedAt;
        this.viewCount = viewCount;
        this.reaction = reaction;
        this.replied = replied;
        this.quoteText = quoteText;
    }
}
