/*
 * Pairs a list of groups with a config and bases equality, hashing and text form on both. The
 * constructor dereferences statusConfig, so a null config throws at construction; groups is not
 * checked.
 */
package unnamed;

import java.util.List;

public final class StatusFeed {
    public final StatusConfig config;
    public final List groups;

    public StatusFeed(List list, StatusConfig statusConfig) {
        statusConfig.getClass();
        this.groups = list;
        this.config = statusConfig;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The groups lists are compared first, and the configs are compared only when the lists
        // match.
        if ((obj instanceof StatusFeed) && this.groups.equals(((StatusFeed)obj).groups)) {
            return Intrinsics.areEqual(this.config, ((StatusFeed)obj).config);
        }
        return false;
    }

    public final int hashCode() {
        // Example: config hash 5 and groups hash 2 give 5 + 2·31 = 67.
        return this.config.hashCode() + this.groups.hashCode() * 0x1F;
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("StatusFeed(groups=");
        stringBuilder.append(this.groups);
        stringBuilder.append(", config=");
        stringBuilder.append(this.config);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
