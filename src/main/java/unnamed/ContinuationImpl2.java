/*
 * Resumption object for VideoStreamSettings.fetch: invokeSuspend records the delivered result,
 * sets the sign bit of state, and re-enters fetch with a null argument and itself as continuation,
 * letting any IOException propagate.
 */
package unnamed;

import java.io.IOException;

public final class ContinuationImpl2 extends ContextualCoroutine {
    public Object result;
    public int state;
    public final VideoStreamSettings owner;

    public ContinuationImpl2(VideoStreamSettings owner, ContextualCoroutine continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws IOException {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.fetch(null, this);
    }
}
