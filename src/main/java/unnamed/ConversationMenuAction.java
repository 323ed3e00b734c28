/*
 * Runs one of the chat inbox's per-conversation menu commands, chosen by an integer kind fixed at
 * construction. invoke() either queues a background task on ChatApi.executor, posts a path built
 * from the conversation id, opens the thread screen in preview mode, or shows a confirmation
 * dialog. In the dialog cases, the Report, Block or Delete button hands off to
 * MessageDialogListener. Results come back through RequestCallback or ChatActionCallback, each
 * given the host fragment and a numeric code.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import com.dranotix.meetup.R;
import com.dranotix.dranotix.chat.ChatThreadActivity;

public final class ConversationMenuAction implements Action2 {
    public final ChatConversation entry;
    /**
     * Selects the branch in invoke(): 0 to 8 each have their own command, and any other value,
     * negative ones included, falls to the delete dialog.
     */
    public final int kind;
    public final ChatInboxFragment host;

    public ConversationMenuAction(ChatConversation chatConversation, ChatInboxFragment chatInboxFragment, int i) {
        this.kind = i;
        this.entry = chatConversation;
        this.host = chatInboxFragment;
    }

    /**
     * Sets the same three fields as the other constructor; only the argument order differs.
     */
    public ConversationMenuAction(ChatInboxFragment chatInboxFragment, ChatConversation chatConversation, int i) {
        this.kind = i;
        this.host = chatInboxFragment;
        this.entry = chatConversation;
    }

    @Override // unnamed.Action2
    public final Object invoke() {
        final ChatConversation chatConversation = this.entry;
        final ChatInboxFragment chatInboxFragment = this.host;
        KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
        // Every branch returns KotlinUnit.INSTANCE, so callers get no result from the command
        // itself.
        switch (this.kind) {
            case 0:
                // Cases 0 and 1 differ only in the callback code (15 or 17) and the last
                // TaskRunnable12 argument (1 or 0).
                ChatApi.executor.execute(new TaskRunnable12(chatConversation.id, new RequestCallback(chatInboxFragment, 15), 1));
                return kotlinUnit;
            case 1:
                ChatApi.executor.execute(new TaskRunnable12(chatConversation.id, new RequestCallback(chatInboxFragment, 17), 0));
                return kotlinUnit;
            case 2:
                long j = chatConversation.id;
                Context requireContext = chatInboxFragment.requireContext();
                Intent intent = new Intent(requireContext, (Class<?>) ChatThreadActivity.class);
                // The thread screen reads the conversation id and a preview flag, which is always
                // true from this menu.
                intent.putExtra("conversation_id", j);
                intent.putExtra("preview", true);
                chatInboxFragment.startActivity(intent);
                return kotlinUnit;
            case 3:
                // Passes the inverse of the current pinned flag, so a pinned chat is unpinned and
                // vice versa; the callback also gets the conversation.
                ChatApi.executor.execute(new ChatPinRunnable(chatConversation.id, !chatConversation.pinned, new ChatActionCallback(chatInboxFragment, chatConversation, 0), 0));
                return kotlinUnit;
            case 4:
                // Nothing is sent until Report is pressed; Cancel has no listener, so it only
                // closes the dialog.
                new AlertDialog.Builder(chatInboxFragment.requireContext(), R.style.DranoTixDialogTheme).setTitle("Report " + chatConversation.displayName() + "?").setMessage("Our team will review this conversation.").setPositiveButton("Report", new MessageDialogListener(chatConversation, chatInboxFragment, 2)).setNegativeButton("Cancel", null).show();
                return kotlinUnit;
            case 5:
                // The suffix follows the current muted flag: for id 42 with muted true the path is
                // "42/unmute", otherwise "42/mute".
                ChatApi.postAction(chatConversation.id + (chatConversation.muted ? "/unmute" : "/mute"),
                        new ChatActionCallback(chatInboxFragment, chatConversation, 1));
                return kotlinUnit;
            case 6:
                new AlertDialog.Builder(chatInboxFragment.requireContext(), R.style.DranoTixDialogTheme).setTitle("Block " + chatConversation.displayName() + "?").setMessage("They won't be able to message you, and this chat leaves your inbox.").setPositiveButton("Block", new MessageDialogListener(chatConversation, chatInboxFragment, 0)).setNegativeButton("Cancel", null).show();
                return kotlinUnit;
            case 7:
                // Archive state changes by posting to the id followed by "/unarchive" or
                // "/archive". Each has its own RequestCallback code.
                ChatApi.post(chatConversation.id + "/unarchive", new RequestCallback(chatInboxFragment, 16));
                return kotlinUnit;
            case 8:
                ChatApi.post(chatConversation.id + "/archive", new RequestCallback(chatInboxFragment, 19));
                return kotlinUnit;
            // Delete also waits for confirmation, with listener code 1, against 0 for block and 2
            // for report.
            default:
                new AlertDialog.Builder(chatInboxFragment.requireContext(), R.style.DranoTixDialogTheme).setTitle("Delete this conversation?").setMessage("It'll be removed from your inbox — it comes back if " + chatConversation.displayName() + " messages you again.").setPositiveButton("Delete", new MessageDialogListener(chatConversation, chatInboxFragment, 1)).setNegativeButton("Cancel", null).show();
                return kotlinUnit;
        }
    }
}
