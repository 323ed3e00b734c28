package unnamed;

/**
 * Futures completed through a completer handed to a resolver. Resolver kind 19 is a
 * DelegatingFuture (its value) taking the completer of its own future.
 */
public final class ResolverFutures {
    private ResolverFutures() {
    }

    public static ResultFuture fromResolver(SynchronousResult resolver) {
        DeferredHolder completer = new DeferredHolder();
        ResultFuture future = new ResultFuture(completer);
        completer.future = future;
        DelegatingFuture chain = (DelegatingFuture) resolver.value;
        chain.completer = completer;
        completer.tag = "FutureChain[" + chain + "]";
        return future;
    }
}
