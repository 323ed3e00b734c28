/*
 * Two steps that act on one StreamController. apply ignores its Void input and returns the future
 * from opening the controller's pipeline. transform ignores its input, sets the controller's state
 * to STREAMING and returns null.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class StreamingStartFunction implements AsyncTransform, Transform {
   public final StreamController kind;

   public StreamingStartFunction(StreamController controller) {
      this.kind = controller;
   }

   @Override
   public ListenableFuture apply(Object input) {
      Void unitVal = (Void)input;
      return this.kind.pipeline.open();
   }

   @Override
   public Object transform(Object input) {
      Void unitVal = (Void)input;
      StreamState storageType = StreamState.STREAMING;
      this.kind.setState(storageType);
      return null;
   }
}
