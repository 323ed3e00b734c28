/*
 * Forwards the RenderConfig given at construction to whatever PlayerEventListener is passed to
 * accept, by calling its onRenderConfig.
 */
package unnamed;

public final class ActionInvoker implements Applier {

    public final RenderConfig target;
    public final int kind;

    public ActionInvoker(RenderConfig target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object t) {
        // The kind 0 branch and the default branch both run the same cast and call, so kind does
        // not change the outcome.
        switch (kind) {
            case 0: {
                PlayerEventListener listener = (PlayerEventListener) t;
                RenderConfig config = target;
                listener.onRenderConfig(config);
                return;
            }
            default: {
                PlayerEventListener listener = (PlayerEventListener) t;
                RenderConfig config = target;
                listener.onRenderConfig(config);
                return;
            }
        }
    }
}
