package unnamed;

/**
 * Kind 9: the source of a cancel request. holder is the token handed to the work (a ServiceAdapter
 * whose target is the TaskHandle that records the request); cancel marks it canceled, and work
 * that sees its token complete does not start.
 */
public final class FactoryProvider {
    public final int kind;
    public final Object holder;
    /** Completer role: the completer (a DeferredHolder) of the future a Callable's result sets. */
    public Object completer;

    public FactoryProvider(int kind) {
        this.kind = kind;
        this.holder = new ServiceAdapter(kind, new TaskHandle());
    }

    public void cancel() {
        ((TaskHandle) ((ServiceAdapter) this.holder).target).setCanceled();
    }
}
