/*
 * Runs one of two actions on a LiveChatClient, chosen by mode. Mode 0 connects unless the client
 * is stopped. Any other mode notifies the client's listener of completion if a listener is set.
 */
package unnamed;

public final class TaskRunnable10 implements Runnable {
   public final int mode;
   public final LiveChatClient owner;

   public TaskRunnable10(LiveChatClient owner, int mode) {
      this.mode = mode;
      this.owner = owner;
   }

   @Override
   public final void run() {
      switch(this.mode) {
      case 0:
         LiveChatClient client = this.owner;
         if (!client.stopped) {
            client.connect();
         }

         return;
      default:
         LiveChatClient currentClient = this.owner;
         LiveStreamListener callback = currentClient.listener;
         if (callback != null) {
            callback.onCompleted();
         }

      }
   }
}
