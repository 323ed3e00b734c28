package unnamed;

import java.util.List;

/** A request that covers its own key plus {@link #extraKeys} (KeyWrapper each). */
public final class GroupItem extends ThreadItem {
    public final KeyedItem request;
    public final List extraKeys;

    public GroupItem(KeyedItem request, List extraKeys) {
        this.request = request;
        this.extraKeys = extraKeys;
    }

    @Override
    public String toString() {
        return "Group(" + request.key + " + " + extraKeys + ")";
    }
}
