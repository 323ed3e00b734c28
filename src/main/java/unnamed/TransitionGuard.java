/*
 * Back-stack operation that pops the host to a given index. For a negative index, it first tries
 * to pop the primary fragment's child stack; if that succeeds, it returns false and leaves the
 * outer stack alone. Otherwise it returns the result of host.popState.
 */
package unnamed;

import java.util.ArrayList;

public final class TransitionGuard implements BackStackOperation {
    public final TransitionHost host;
    public final int index;

    public TransitionGuard(TransitionHost host, int index) {
        this.host = host;
        this.index = index;
    }

    @Override
    public final boolean tryApply(ArrayList records, ArrayList popFlags) {
        TransitionHost host = this.host;
        BaseFragment primary = host.primary;
        int index = this.index;
        if (primary != null && index < 0 && primary.getChildHost().popImmediate(-1, 0)) {
            return false;
        }
        return host.popState(records, popFlags, index, 1);
    }
}
