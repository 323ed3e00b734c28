/*
 * Runnable that delivers an error code and message to a PromptFragment later. Mode 0 routes them
 * to the view model's client callback, and any other mode routes them to the fragment's own
 * handleError.
 */
package unnamed;

public final class DeferredTextTask implements Runnable {
    public final int index;
    public final int mode;
    public final PromptFragment owner;
    public final CharSequence text;

    /**
     * The mode argument comes last but picks the branch in run; index and text are passed through
     * unchanged.
     */
    public DeferredTextTask(PromptFragment fragment, int i, CharSequence charSequence, int i2) {
        this.mode = i2;
        this.owner = fragment;
        this.index = i;
        this.text = charSequence;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Mode is fixed at construction, so a given instance always takes the same branch.
        switch (this.mode) {
            case 0:
                PromptViewModel viewModel = this.owner.viewModel;
                // Fall back to a no-op callback when the client registered none
                if (viewModel.clientCallback == null) {
                    viewModel.clientCallback = new PromptCallback();
                }
                viewModel.clientCallback.onError(this.index, this.text);
                return;
            // Every mode other than 0 lets the fragment handle the error itself instead of the
            // client callback.
            default:
                this.owner.handleError(this.index, this.text);
                return;
        }
    }
}
