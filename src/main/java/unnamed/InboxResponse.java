package unnamed;

import java.util.List;

/** One chat inbox page as InboxParser reads it: the conversations, suggested handles and the profile nudge. */
public final class InboxResponse {
    public final boolean ok;
    /** The inbox view the page belongs to, e.g. "active". */
    public final String view;
    public final List<ChatConversation> conversations;
    public final List<HandleSuggestion> suggestions;
    public final String error;
    public final boolean needsProfile;
    /** Profile fields still missing, shown as "Add a, b and c". */
    public final List<String> missing;
    /** What adding the missing fields unlocks, shown as "to ..."; "" when nothing. */
    public final String unlocks;
    /** How many message requests wait for an answer. */
    public final int requestCount;

    public InboxResponse(boolean ok, String view, List<ChatConversation> conversations, List<HandleSuggestion> suggestions,
            String error, boolean needsProfile, List<String> missing, String unlocks, int requestCount) {
        this.ok = ok;
        this.view = view;
        this.conversations = conversations;
        this.suggestions = suggestions;
        this.error = error;
        this.needsProfile = needsProfile;
        this.missing = missing;
        this.unlocks = unlocks;
        this.requestCount = requestCount;
    }
}
