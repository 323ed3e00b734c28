package unnamed;

/**
 * Runs a background block handed to ApiClient2.runAsync; the block takes no arguments here.
 */
public final class ApiRunnable implements Runnable {
    public final Function2 block;
    public final int kind;

    public ApiRunnable(Function2 block, int kind) {
        this.block = block;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.block.invoke(null, null);
    }
}
