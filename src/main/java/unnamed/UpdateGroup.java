/*
 * Row item wrapping one StatusGroup. equals checks the type, then decides by the two groups alone,
 * and hashCode and toString likewise read only the group; hashCode calls the group directly, so it
 * needs a non-null group.
 */
package unnamed;

public final class UpdateGroup extends RowItem {
    public final StatusGroup group;

    public UpdateGroup(StatusGroup group) {
        super();
        this.group = group;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateGroup)) {
            return false;
        }
        UpdateGroup updateGroup = (UpdateGroup) obj;
        if (!Intrinsics.a(group, updateGroup.group)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return group.hashCode();
    }

    @Override
    public final String toString() {
        return "Update(group=" + group + ")";
    }
}
