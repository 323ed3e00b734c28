/*
 * Continuation state for a suspended resolver.resolve call, holding the fields that call can store
 * between suspensions.
 */
package unnamed;

import java.util.List;

public final class ResolverState extends ContextualCoroutine {

    public final Resolver resolver;

    public ResolveRequest requestInfo;

    public List items;

    public String cacheKey;

    public Object pendingValue;

    public int stateBits;

    public ResolverState(Resolver resolver, ContextualCoroutine completion) {
        super(completion);
        this.resolver = resolver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.pendingValue = $result;
        // Sets only the highest bit, Integer.MIN_VALUE, leaving the other bits as they were, then
        // re-enters resolve with null arguments and this object as its last argument.
        this.stateBits |= -2147483648;
        return this.resolver.resolve(null, null, null, null, this);
    }

}
