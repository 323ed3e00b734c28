/*
 * Forwards launch to whatever Operation the shared AtomicReference holds at call time, so the
 * target can be set after this object is built.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class DelegatingOperation extends Operation {

    public DelegatingOperation(AtomicReference fragmentRef) {
        this.fragmentRef = fragmentRef;
    }

    public final AtomicReference fragmentRef;

    @Override
    public void launch(Object data) {
        Operation operation = (Operation) this.fragmentRef.get();
        if (operation != null) {
            operation.launch(data);
            return;
        }
        // An empty reference means no target is set yet, and the call is reported through
        // DispatchingAdapter instead of being forwarded.
        DispatchingAdapter.throwIllegalStateMessage("Operation cannot be started before fragment is in created state");
    }
}
