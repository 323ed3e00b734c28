package unnamed;

import java.util.List;

/** One member's current statuses in the updates tab: who posted them, how the row shows, and the items. */
public final class StatusGroup {
    public final int userId;
    public final String handle;
    public final String displayName;
    public final String avatarUrl;
    public final String subtitle;
    public final boolean verified;
    public boolean muted;
    /** The signed-in member's own group. */
    public final boolean mine;
    /** StatusItems, oldest first. */
    public final List items;
    /** Where the avatar image is centred ("avatarPos"); null when not given. */
    public String avatarPosition;

    public StatusGroup(int userId, String handle, String displayName, String avatarUrl, String subtitle,
                       boolean verified, boolean muted, boolean mine, List items) {
        this.userId = userId;
        this.handle = handle;
        this.displayName = displayName;
        this.avatarUrl = avatarUrl;
        this.subtitle = subtitle;
        this.verified = verified;
        this.muted = muted;
        this.mine = mine;
        this.items = items;
    }

    /** The same group holding other items. */
    public static StatusGroup copyWithItems(StatusGroup group, List items) {
        StatusGroup copy = new StatusGroup(group.userId, group.handle, group.displayName, group.avatarUrl, group.subtitle,
                group.verified, group.muted, group.mine, items);
        copy.avatarPosition = group.avatarPosition;
        return copy;
    }

    /** The display name as given (may be null); see getLabel for the name to show. */
    public final String getName() {
        return displayName;
    }

    /** The signed-in member's own group. */
    public final boolean isSelf() {
        return mine;
    }

    /** An official (verified) account. */
    public final boolean isOfficial() {
        return verified;
    }

    /** The StatusItems, oldest first. */
    @SuppressWarnings("unchecked")
    public final List<StatusItem> getStatuses() {
        return items;
    }

    /** True when every item has been viewed (an empty group counts as seen). */
    public final boolean isSeen() {
        return getNewCount() == 0;
    }

    /** How many items have not been viewed. */
    public final int getNewCount() {
        int n = 0;
        for (Object o : items) {
            if (!((StatusItem) o).viewed) {
                n++;
            }
        }
        return n;
    }

    /** The name to show: the display name, else "@handle", else "Member". */
    public final String getLabel() {
        if (displayName != null && !Strings.isBlank(displayName)) {
            return displayName;
        }
        return handle != null ? "@" + handle : "Member";
    }
}
