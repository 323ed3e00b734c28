/*
 * Continuation frame for a suspending read; on resume it saves the result and re-enters
 * SuspendIntrinsics.resumeRead with itself.
 */
package unnamed;

import java.io.EOFException;

public final class ContinuationState8 extends ContextualCoroutine {
  public Buffer2 cachedState;
  public Object result;
  public int resultFlags;
  public ContinuationState8(Continuation completion) {
    super(completion);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // The high bit flags this frame as resumed rather than freshly called.
    this.resultFlags |= 0x80000000;
    return SuspendIntrinsics.resumeRead(null, this);
  }
}
