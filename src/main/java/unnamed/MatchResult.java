package unnamed;

import java.util.ArrayList;
import java.util.Set;

/**
 * The server's answer to a contact match: the MeetUp users whose phone hash matched, the hashes
 * already invited, the caller's invite code and the invite link.
 */
public final class MatchResult {
    public final ArrayList matches;
    public final Set invited;
    public final String code;
    public final String inviteLink;

    public MatchResult(ArrayList matches, Set invited, String code, String inviteLink) {
        this.matches = matches;
        this.invited = invited;
        this.code = code;
        this.inviteLink = inviteLink;
    }
}
