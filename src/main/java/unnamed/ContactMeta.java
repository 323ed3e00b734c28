package unnamed;

import java.util.ArrayList;
import java.util.Set;

/**
 * What the find-people screen has cached about the phone's contacts: the MeetUp users matched by
 * phone hash, the hashes already invited, the invite link, and whether a fresh check is due.
 */
public final class ContactMeta {
    /** The matched users (MessageDetails), from the "contact_matches" cache. */
    public final ArrayList contacts;
    public final Set invited;
    /** The invite link; null when none is stored. */
    public final String inviteLink;
    public final boolean needsRefresh;

    public ContactMeta(ArrayList contacts, Set invited, String inviteLink, boolean needsRefresh) {
        this.contacts = contacts;
        this.invited = invited;
        this.inviteLink = inviteLink;
        this.needsRefresh = needsRefresh;
    }
}
