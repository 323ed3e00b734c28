/*
 * Runnable that raises the input signal of its source owner's VideoRenderer when action is 0, and
 * clears that signal for any other action.
 */
package unnamed;

public final class InputSignalToggle implements Runnable {
    public final int action;
    public final DataSourceFactory2 source;

    public InputSignalToggle(int action, DataSourceFactory2 datasourceProvider) {
        this.action = action;
        this.source = datasourceProvider;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                ((VideoRenderer) this.source.owner).inputSignal.raise();
                return;
            default:
                ((VideoRenderer) this.source.owner).inputSignal.clear();
                return;
        }
    }
}
