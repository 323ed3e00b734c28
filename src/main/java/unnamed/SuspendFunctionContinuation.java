/*
 * Holds the saved state of a suspended BufferOperation.execute call. When resumed, it records the
 * result, sets the top bit of label, and calls execute again with null arguments and itself.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class SuspendFunctionContinuation extends ContextualCoroutine { 
   public byte flags;
   public ByteBuffer buffer;
   public SuspendLambdaBase source;
   public long offset;
   public int label;
   public Object result;
   
   public final BufferOperation owner;

   public SuspendFunctionContinuation(BufferOperation owner, ContextualCoroutine completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.execute((SuspendLambdaBase)null, (ByteBuffer)null, this);
   }
}
