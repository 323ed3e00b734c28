package unnamed;

import com.dranotix.dranotix.chat.ChatThreadActivity;

/**
 * Posted to the thread's list after its rows change, so it runs once they are laid out: brings the
 * newest message into view. Kind 0 follows a load from the server, 2 the cached messages, and 3 a
 * message the user just sent (scrolled smoothly). Kind 4 instead tells that a message's image
 * could not be fetched to make a sticker of it.
 */
public final class ChatThreadTask implements Runnable {
    public final ChatThreadActivity activity;
    public final int kind;

    public ChatThreadTask(ChatThreadActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 4) {
            BiometricLoginHelper.showToast(activity, "Couldn't create that sticker — try again.");
            return;
        }
        ChatScreenViews binding = activity.binding;
        MessageAdapter adapter = activity.adapter;
        if (binding == null || adapter == null || activity.isDestroyed()) {
            return;
        }
        int last = adapter.getItemCount() - 1;
        if (last < 0) {
            return;
        }
        if (kind == 3) {
            binding.suggestionList.smoothScrollToPosition(last);
        } else {
            binding.suggestionList.scrollToPosition(last);
        }
    }
}
