package unnamed;

import java.util.List;

/**
 * Who may reach the user: who can message ("everyone", ...), the handles hidden from the user,
 * and whether location and last-seen are hidden. The screen edits these in place.
 */
public final class ReachSettings {
    public String whoCanMessage;
    public final List<String> hiddenHandles;
    public boolean hideLocation;
    public boolean hideLastSeen;

    public ReachSettings(String whoCanMessage, List<String> hiddenHandles, boolean hideLocation, boolean hideLastSeen) {
        this.whoCanMessage = whoCanMessage;
        this.hiddenHandles = hiddenHandles;
        this.hideLocation = hideLocation;
        this.hideLastSeen = hideLastSeen;
    }
}
