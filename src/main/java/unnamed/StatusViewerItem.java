package unnamed;

/**
 * One person who saw a status: who, when, how often, their reaction (or null) and whether they
 * replied (quoteText is their reply). As a {@link ViewerResult} its row's tap opens the chat with
 * them when they replied (userId there holds that chat's conversation id), else their profile.
 */
public final class StatusViewerItem extends ViewerResult {
    public final String displayName;
    public final String avatarUrl;
    public final String avatarPos;
    public final String postedAt;
    public final int viewCount;
    public final String reaction;
    public final boolean replied;
    public final String quoteText;
    /** Viewer's user id, whether they watched to the end, and the chat with them (or null). */
    public final int viewerId;
    public final boolean completed;
    public final Long conversationId;

    /** As the viewers endpoint sends it: with user id, completion and conversation id. */
    public StatusViewerItem(int userId, String handle, String displayName, String avatarUrl, String avatarPos,
                            String viewedAt, int viewCount, boolean completed, String reaction, boolean replied,
                            String replyPreview, Long conversationId) {
        super(replied, replyPreview, conversationId, handle);
        this.viewerId = userId;
        this.displayName = displayName;
        this.avatarUrl = avatarUrl;
        this.avatarPos = avatarPos;
        this.postedAt = viewedAt;
        this.viewCount = viewCount;
        this.completed = completed;
        this.reaction = reaction;
        this.replied = replied;
        this.quoteText = replyPreview;
        this.conversationId = conversationId;
    }
}
