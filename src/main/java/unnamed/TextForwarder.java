/*
 * Callback that passes a non-null String input to the owner's listener through onError and returns
 * the Kotlin unit. Case 0 and every other kind follow the same path. A null text or a null
 * listener makes the call do nothing.
 */
package unnamed;

public final class TextForwarder implements ResultCallback9 {
   public final LiveChatClient owner;
   public final int kind;

   public TextForwarder(LiveChatClient owner, int kind) {
      super();
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object input) {
      int kind = this.kind;
      KotlinUnit result = KotlinUnit.INSTANCE;
      LiveChatClient owner = this.owner;
      String text = (String) input;
      switch (kind) {
         case 0:
            if (text != null) {
               // The listener is read from the owner at each call, so one set or cleared later
               // takes effect here.
               LiveStreamListener listener = owner.listener;
               if (listener != null) {
                  listener.onError(text);
               }
            }
            return result;
         default:
            if (text != null) {
               LiveStreamListener listener = owner.listener;
               if (listener != null) {
                  listener.onError(text);
               }
            }
            return result;
      }
   }
}
