/*
 * Handles a dialog button tap for one conversation by sending the request its action selects, with
 * a RequestCallback tied to the chat inbox fragment.
 */
package unnamed;

import android.content.DialogInterface;

public final class MessageDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final ChatConversation message;
    public final ChatInboxFragment handler;

    public MessageDialogListener(ChatConversation message, ChatInboxFragment handler, int action) {
        this.action = action;
        this.message = message;
        this.handler = handler;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int action = this.action;
        ChatInboxFragment fragment = this.handler;
        ChatConversation conversation = this.message;
        // The tapped button index is ignored, and action alone decides. Example for id 42: action
        // 0 requests "42/block" with callback code 23, and action 1 requests "42/delete" with code
        // 21. Any other action queues a NetworkTaskRunnable tagged "other" on ChatApi.executor
        // with code 22.
        switch (action) {
            case 0:
                ChatApi chatApi = ChatApi.INSTANCE;
                ChatApi.fetchAndNotify(conversation.id + "/block", new RequestCallback(fragment, 23));
                break;
            case 1:
                ChatApi chatApi2 = ChatApi.INSTANCE;
                ChatApi.fetchAndNotify(conversation.id + "/delete", new RequestCallback(fragment, 21));
                break;
            default:
                ChatApi chatApi3 = ChatApi.INSTANCE;
                long id = conversation.id;
                RequestCallback requestCallback = new RequestCallback(fragment, 22);
                ChatApi.executor.execute(new NetworkTaskRunnable(0, id, requestCallback, "other"));
                break;
        }
    }
}
