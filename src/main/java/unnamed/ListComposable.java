package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Several capture callbacks joined by AppUtils.combine, kept in the order given. */
public final class ListComposable extends Composable {
    public final List<Composable> callbacks;
    /**
     * Capture-started role (TaskRunnable9 kind 18): the store (an AudioEffectStore) whose current
     * request is marked started.
     */
    public Object store;
    /** Removal role: the list (a ListUtils) whose callback is told a removed item's duration. */
    public Object delegate;

    public ListComposable(List callbacks) {
        this.callbacks = new ArrayList<>(callbacks);
    }
}
