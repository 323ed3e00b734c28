/*
 * A callback with two roles, chosen by its constructor. In the share role, invoke(Object) takes
 * the Boolean outcome of one share. It counts the completion on the activity, lowers the pending
 * count and counts successes, then calls onAllSharesDone when pending reaches zero. In the gift
 * role, invoke() updates the post's gift count and runs the refresh. The IntHolders are held by
 * reference, so callbacks given the same holders count together.
 */
package unnamed;

import com.dranotix.dranotix.chat.ShareReceiverActivity;
import com.dranotix.dranotix.feed.ImmersivePostActivity;

public final class ShareCallback implements ResultCallback9, Action2 {
   public final IntHolder retryCounter;
   public final IntHolder pendingCount;
   public final IntHolder successCount;
   public final IntHolder uploadParams;
   public final ObjectRef target;
   public final ShareReceiverActivity activity;
   public final int flags;
   /** Gift role (immersive post): the post, its gift count when the sheet opened, the owner's handle and the row refresh. */
   public final int postId;
   public final int giftCount;
   public final ImmersivePostActivity postActivity;
   public final String handle;
   public final DeferredAction2 refresh;

   public ShareCallback(ShareReceiverActivity activity, IntHolder pendingCount, IntHolder successCount, IntHolder retryCounter, IntHolder uploadParams, ObjectRef target, int flags) {
      this.activity = activity;
      this.pendingCount = pendingCount;
      this.successCount = successCount;
      this.retryCounter = retryCounter;
      this.uploadParams = uploadParams;
      this.target = target;
      this.flags = flags;
      this.postId = 0;
      this.giftCount = 0;
      this.postActivity = null;
      this.handle = null;
      this.refresh = null;
   }

   /** Gift role: run once a gift to the post went through. */
   public ShareCallback(int postId, int giftCount, ImmersivePostActivity postActivity, String handle, DeferredAction2 refresh) {
      this.postId = postId;
      this.giftCount = giftCount;
      this.postActivity = postActivity;
      this.handle = handle;
      this.refresh = refresh;
      this.activity = null;
      this.pendingCount = null;
      this.successCount = null;
      this.retryCounter = null;
      this.uploadParams = null;
      this.target = null;
      this.flags = 0;
   }

   /** Gift role: the post counts the gift just sent, then its row is redrawn. */
   @Override
   public final Object invoke() {
      // refresh.payload must be an ImmersivePost. The count is set from the snapshot plus one, not
      // from the current value: a sheet opened at 4 writes 5. Nothing changes when the post id
      // differs, but the refresh still runs.
      ImmersivePost post = (ImmersivePost) this.refresh.payload;
      if (post.id == this.postId) {
         post.giftCount = this.giftCount + 1;
      }
      return this.refresh.invoke();
   }

   @Override
   public final Object invoke(Object result) {
      boolean success = (Boolean)result;
      ShareReceiverActivity activity = this.activity;
      // Every call counts as completed, whether the share succeeded or failed.
      activity.completedCount = activity.completedCount + 1;
      this.pendingCount.value -= 1;
      if (success) {
         this.successCount.value += 1;
      }

      // onAllSharesDone runs on the call that brings pending to zero. For example, with pending at
      // 3 and outcomes false, true, false, it runs on the third call with anySucceeded true.
      if (this.pendingCount.value == 0) {
         boolean anySucceeded;
         if (this.successCount.value <= 0) {
            anySucceeded = false;
         } else {
            anySucceeded = true;
         }

         ShareReceiverActivity.onAllSharesDone(this.retryCounter, this.uploadParams, this.activity, this.target, this.flags, anySucceeded);
      }

      // KotlinUnit.INSTANCE is returned because the caller expects a result value.
      return KotlinUnit.INSTANCE;
   }
}
