/*
 * Continuation state for the suspendable AudioPacketWriter.writeAudio. The fields carry its
 * buffer, offset and position across suspension points, and invokeSuspend resumes the function by
 * calling writeAudio again with this object.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ResumableCall extends ContextualCoroutine {

    public final AudioPacketWriter owner;

    public ByteBuffer byteBuffer;
    public long offset;
    public int position;

    public int state;
    public Object resumeResult;
    public SuspendLambdaBase value;

    public ResumableCall(AudioPacketWriter owner, ContextualCoroutine continuation) {
        super(continuation);
        this.owner = owner;
    }

    // stores the result, flags the call as resumed and re-enters writeAudio
    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeResult = result;
        // Integer.MIN_VALUE is only the top bit, so the OR leaves the lower label bits of state
        // unchanged.
        this.state |= Integer.MIN_VALUE;
        return owner.writeAudio(null, null, this);
    }
}
