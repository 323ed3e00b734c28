/*
 * A chat thread callback whose type, fixed at construction, picks one of three steps. Type 0 sends
 * the given text for this message through ChatApi's executor and registers a new type-1 handler as
 * the callback. Type 1 receives the ChatReactionResult and either stores the new reactions in the
 * adapter or shows a toast. Any other type takes a list of SendItem targets and dispatches each
 * one. All per-target actions share three IntHolder counters and the target list.
 */
package unnamed;

import com.dranotix.dranotix.chat.ChatThreadActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ChatActionHandler implements ReactionTarget {
   public final int type;
   public final ChatThreadActivity activity;
   public final ChatMessage item;

   public ChatActionHandler(ChatThreadActivity activity, ChatMessage item, int type) {
      this.type = type;
      this.activity = activity;
      this.item = item;
   }

   @Override
   public final Object invoke(Object value) {
      int type = this.type;
      ChatMessage message = this.item;
      ChatThreadActivity activity = this.activity;
      Object unit = KotlinUnit.INSTANCE;
      switch (type) {
         case 0:
            String text = (String)value;
            SimpleDateFormat dateFormat = ChatThreadActivity.DATE_FORMAT;
            // getClass here acts as a null check: a null value throws NullPointerException before
            // anything is sent.
            text.getClass();
            activity.getClass();
            ChatApi chatApi = ChatApi.INSTANCE;
            long threadId = activity.threadId;
            long messageId = message.id;
            // The callback is built for the same message, so the reply can be matched back to it
            // by message.id.
            ChatActionHandler callback = new ChatActionHandler(activity, message, 1);
            ChatApi.executor.execute(new ThreadRunnable(2, threadId, messageId, callback, text));
            break;
         case 1:
            ChatReactionResult result = (ChatReactionResult)value;
            SimpleDateFormat reactionFormat = ChatThreadActivity.DATE_FORMAT;
            result.getClass();
            if (result.ok) {
               MessageAdapter adapter = activity.adapter;
               if (adapter == null) {
                  // Throws if the adapter property was never initialized. The throw null that
                  // follows is never reached.
                  Intrinsics.throwUninitializedPropertyAccessException("adapter");
                  throw null;
               }

               long targetId = message.id;
               List reactions = result.reactions;
               ArrayList items = adapter.source;
               int size = items.size();
               int index = 0;

               // Linear search for the first message with targetId, with found set to -1 when none
               // matches. For ids [5, 9, 12] and target 9, found is 1.
               while(true) {
                  int found = index;
                  if (index < size) {
                     if (((ChatMessage)items.get(index)).id != targetId) {
                        ++index;
                        continue;
                     }
                  } else {
                     found = -1;
                  }

                  if (found >= 0) {
                     // Replaces the entry with a copy that carries the returned reactions list.
                     items.set(found, ChatMessage.copy((ChatMessage)items.get(found), 0L, (String)null, reactions, (String)null, 67043327));
                  }

                  // Rebuild and notify run even when no message matched.
                  adapter.rebuild();
                  adapter.notifyDataSetChanged();
                  break;
               }
            } else {
               String error = result.error;
               String toastText;
               // A failure with no error text falls back to a generic retry message.
               if (error == null) {
                  toastText = "Couldn't react — try again.";
               } else {
                  toastText = error;
               }

               BiometricLoginHelper.showToast(activity, toastText);
            }
            break;
         default:
            List targets = (List)value;
            SimpleDateFormat listFormat = ChatThreadActivity.DATE_FORMAT;
            targets.getClass();
            ChatThreadActivity owner = this.activity;
            owner.getClass();
            // remaining starts at the number of targets. The same three holders go to every
            // dispatched action, so their counts add up across all targets.
            IntHolder remaining = new IntHolder();
            remaining.value = targets.size();
            IntHolder progress = new IntHolder();
            IntHolder errors = new IntHolder();
            Iterator iterator = targets.iterator();

            while(iterator.hasNext()) {
               SendItem target = (SendItem)iterator.next();
               Long existingId = target.existingId;
               ChatMessage source = this.item;
               // Three paths per target. With an existingId, an ApiRequestTask is queued with the
               // source message id. With no id and no path, onSendStep is called at once with
               // false. Otherwise the path is fetched through fetchAndNotify.
               if (existingId != null) {
                  ChatApi idApi = ChatApi.INSTANCE;
                  long id = existingId;
                  long sourceId = source.id;
                  SendAction action = new SendAction(remaining, progress, errors, targets, owner, 0);
                  ChatApi.executor.execute(new ApiRequestTask(id, sourceId, action, 0));
               } else {
                  String path = target.path;
                  if (path == null) {
                     ChatThreadActivity.onSendStep(remaining, progress, errors, targets, owner, false);
                  } else {
                     ChatApi pathApi = ChatApi.INSTANCE;
                     ThreadActionFunction action = new ThreadActionFunction(source, remaining, progress, errors, targets, owner, 0);
                     ChatApi.fetchAndNotify(path, action);
                  }
               }
            }
      }

      return unit;
   }
}
