package unnamed;

import java.util.Set;

/** Tests whether a room message's id (kind 1) is in the set. */
public final class SetMembershipFilter implements ResultCallback9 {
    public final Set set;
    public final int kind;

    public SetMembershipFilter(Set set, int kind) {
        this.set = set;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object obj) {
        return set.contains(((MessageItem) obj).id);
    }
}
