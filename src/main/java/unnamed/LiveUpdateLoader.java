package unnamed;

import java.util.List;

/** Applies a batch of live event updates in order, counting those applied. */
public class LiveUpdateLoader {
    /**
     * Runs the updates of items from index on, adding one to state for each. A continuation
     * re-entering (top bit of its flags set) carries the saved items, index and count instead.
     */
    public Object load(List items, int index, IntHolder state, Continuation continuation) {
        if (continuation instanceof SuspendContinuation
                && (((SuspendContinuation) continuation).flags & Integer.MIN_VALUE) != 0) {
            SuspendContinuation saved = (SuspendContinuation) continuation;
            saved.flags &= Integer.MAX_VALUE;
            items = saved.items;
            index = saved.index;
            state = saved.state;
        }
        if (items == null) {
            return KotlinUnit.INSTANCE;
        }
        for (int i = index; i < items.size(); i++) {
            Object item = items.get(i);
            if (item instanceof LiveEventUpdate) {
                ((LiveEventUpdate) item).action.run();
                if (state != null) {
                    state.value++;
                }
            }
        }
        return KotlinUnit.INSTANCE;
    }
}
