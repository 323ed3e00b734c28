/*
 * Passes each value change and each commit straight to the owning spinner's static handlers,
 * keeping no state but the owner reference.
 */
package unnamed;

/**
 * Forwards value callbacks to the owning {@link SpinnerWidget}.
 */
public class ForwardingListener extends ValueCallback {
    public final SpinnerWidget owner;

    public ForwardingListener(SpinnerWidget spinnerWidget) {
        super(6, spinnerWidget);
        this.owner = spinnerWidget;
    }

    @Override
    public final void onValueChanged(int value) {
        SpinnerWidget.applyValueChanged(owner, value);
    }

    @Override
    public final void onValueCommitted(int value) {
        SpinnerWidget.applyValueCommitted(owner, value);
    }
}
