/*
 * Holds the suspended state of ContentProcessor.process, whose fields keep values across a
 * suspension. invokeSuspend stores the resumed result, sets the sign bit of state, and calls
 * process again with this object.
 */
package unnamed;

import java.io.IOException;

public final class ResumableContinuation2 extends ContextualCoroutine {
    public InputSource input;
    public final ContentProcessor owner;
    public byte[] buffer;
    public KeyOperations key;
    public int offset;
    public int state;
    public Object result;
    public StreamBufferReader stage;

    public ResumableContinuation2(ContentProcessor processor, ContextualCoroutine completion) {
        super(completion);
        this.owner = processor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return owner.process(0, this, null, null);
    }
}
