/*
 * Combines coroutine contexts and attaches a context to a frame found in a continuation's chain.
 * mergeContexts folds each context with GlobalHandlerSink(4) into a Boolean flag. It adds the
 * contexts unchanged when neither is flagged, and otherwise refolds them first.
 * mergeWithDispatcher merges a scope's context with another and adds DispatcherDefaults.DEFAULT
 * when no interceptor is present. attachCoroutineHandler walks upstream from a continuation and
 * attaches the context to the first ScopeCoordinator it finds.
 */
package unnamed;

public abstract class ContextMerger {
    public static final CoroutineContext mergeContexts(CoroutineContext left, CoroutineContext right, boolean removeDispatcher) {
        boolean leftHasDispatcher = ((Boolean) left.fold(Boolean.FALSE, new GlobalHandlerSink(4))).booleanValue();
        boolean rightHasDispatcher = ((Boolean) right.fold(Boolean.FALSE, new GlobalHandlerSink(4))).booleanValue();
        if (!leftHasDispatcher && !rightHasDispatcher) {
            return left.plus(right);
        }

        // When either side is flagged, left is always rebuilt by folding it with
        // GlobalHandlerSink(2). Right is folded with GlobalHandlerSink(3) only if right itself was
        // flagged; otherwise it is added as is.
        CoroutineContext mergedLeft = (CoroutineContext) left.fold(EmptyContext.INSTANCE, new GlobalHandlerSink(2));

        return mergedLeft.plus((CoroutineContext) (rightHasDispatcher ? right.fold(EmptyContext.INSTANCE, new GlobalHandlerSink(3)) : right));
    }

    public static final CoroutineContext mergeWithDispatcher(CoroutineScope coroutineScope, CoroutineContext coroutineContext) {
        CoroutineContext mergeContexts = mergeContexts(coroutineScope.getCoroutineContext(), coroutineContext, true);
        // The default is added only when the merged context is not already DEFAULT and has no
        // INTERCEPTOR entry. This means an explicit interceptor is never replaced.
        return (mergeContexts == DispatcherDefaults.DEFAULT || mergeContexts.get(ContextElementKey.INTERCEPTOR) != null) ? mergeContexts : mergeContexts.plus(DispatcherDefaults.DEFAULT);
    }

    public static final ScopeCoordinator attachCoroutineHandler(Continuation continuation, CoroutineContext coroutineContext, Object obj) {
        // Returns null unless the continuation is a CoroutineStackFrame and the context has a
        // ThreadStateKey entry.
        if (!(continuation instanceof CoroutineStackFrame) || coroutineContext.get(ThreadStateKey.KEY) == null) {
            return null;
        }
        CoroutineStackFrame frame = (CoroutineStackFrame) continuation;
        ScopeCoordinator coordinator = null;
        // The first step moves upstream, so the starting frame itself is never taken as the
        // coordinator. The walk stops at a FrameBoundary, at the end of the chain, or at the first
        // ScopeCoordinator.
        search:
        while (true) {
            if (!(frame instanceof FrameBoundary)) {
                frame = frame.getUpstream();
                if (frame != null) {
                    if (frame instanceof ScopeCoordinator) {
                        coordinator = (ScopeCoordinator) frame;
                        break search;
                    }
                } else {
                    break search;
                }
            } else {
                break search;
            }
        }
        ScopeCoordinator result = coordinator;
        if (result != null) {
            result.attachContext(coroutineContext, obj);
        }
        return result;
    }
}
