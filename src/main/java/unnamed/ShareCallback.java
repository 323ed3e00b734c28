package unnamed;

import com.dranotix.dranotix.chat.ShareReceiverActivity;

/**
 * Runs once per share with its outcome. The callbacks share the counters; only the one that brings
 * the pending count to zero reports completion.
 */
public final class ShareCallback implements ResultCallback9 {
   public final IntHolder retryCounter;
   public final IntHolder pendingCount;
   public final IntHolder successCount;
   public final IntHolder uploadParams;
   public final ObjectRef target;
   public final ShareReceiverActivity activity;
   public final int flags;

   public ShareCallback(ShareReceiverActivity activity, IntHolder pendingCount, IntHolder successCount, IntHolder retryCounter, IntHolder uploadParams, ObjectRef target, int flags) {
      this.activity = activity;
      this.pendingCount = pendingCount;
      this.successCount = successCount;
      this.retryCounter = retryCounter;
      this.uploadParams = uploadParams;
      this.target = target;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object result) {
      boolean success = (Boolean)result;
      ShareReceiverActivity activity = this.activity;
      activity.completedCount = activity.completedCount + 1;
      this.pendingCount.value -= 1;
      if (success) {
         this.successCount.value += 1;
      }

      // For example, three shares with one success report true after the third result.
      if (this.pendingCount.value == 0) {
         boolean anySucceeded;
         if (this.successCount.value <= 0) {
            anySucceeded = false;
         } else {
            anySucceeded = true;
         }

         ShareReceiverActivity.onAllSharesDone(this.retryCounter, this.uploadParams, this.activity, this.target, this.flags, anySucceeded);
      }

      return KotlinUnit.INSTANCE;
   }
}
