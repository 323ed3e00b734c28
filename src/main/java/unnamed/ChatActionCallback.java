/*
 * Handles the result of a request to pin or mute one chat in the inbox: kind 0 covers pin and
 * unpin, and any other kind covers mute and unmute. Nothing happens once the fragment's binding is
 * null. A failure shows the result's error or a fallback toast, and a success reloads the inbox.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

public final class ChatActionCallback implements ResultCallback9 {
    /**
     * Selects the branch in invoke: 0 for pin, any other value for mute.
     */
    public final int  kind;
    public final        ChatInboxFragment fragment;
    /**
     * Its pinned and muted flags choose the wording of the messages: pinned true yields the unpin
     * wording.
     */
    public final        ChatConversation          state;

    public ChatActionCallback(ChatInboxFragment chatInboxFragment, ChatConversation chatConversation, int i) {
        this.kind = i;
        this.fragment = chatInboxFragment;
        this.state = chatConversation;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ChatStartResult chatStartResult = (ChatStartResult) obj;
                // getClass() throws NullPointerException on a null result before any UI is
                // touched.
                chatStartResult.getClass();
                ChatInboxFragment fragment = this.fragment;
                // A null binding ends the callback early, so a result that arrives after the
                // binding is cleared touches no UI.
                if (fragment.binding == null) {
                    return KotlinUnit.INSTANCE;
                }
                if (!chatStartResult.success) {
                    Context context = fragment.requireContext();
                    String str = chatStartResult.error;
                    if (str == null) {
                        // The result's own error text takes priority. Otherwise the fallback
                        // follows the flag: pinned true means the failed action was an unpin.
                        str = this.state.pinned ? "Couldn't unpin this chat. Please try again." : "Couldn't pin this chat. Please try again.";
                    }
                    Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
                    return KotlinUnit.INSTANCE;
                }
                fragment.loadInbox();
                return KotlinUnit.INSTANCE;
            default:
                ChatStartResult chatStartResult2 = (ChatStartResult) obj;
                chatStartResult2.getClass();
                ChatInboxFragment fragment2 = this.fragment;
                if (fragment2.binding == null) {
                    return KotlinUnit.INSTANCE;
                }
                if (!chatStartResult2.success) {
                    Context context2 = fragment2.requireContext();
                    String str = chatStartResult2.error;
                    if (str == null) {
                        str = this.state.muted ? "Couldn't unmute this chat. Please try again." : "Couldn't mute this chat. Please try again.";
                    }
                    Toast.makeText(context2, str, Toast.LENGTH_SHORT).show();
                    return KotlinUnit.INSTANCE;
                }
                // Unlike pinning, a successful mute toggle also confirms with a toast, worded from
                // the muted flag, before the reload.
                BiometricLoginHelper.showToast(fragment2.requireContext(), this.state.muted ? "Unmuted." : "Muted — you won't be notified for this chat.");
                fragment2.loadInbox();
                return KotlinUnit.INSTANCE;
        }
    }
}
