/*
 * Bridges a view click to a result callback: the listener captures one chat message when it is
 * built and, on every click, passes that same message to the callback's invoke method.
 */
package unnamed;

import android.view.View;

/**
 * Click listener that passes its ChatMessage to a ResultCallback9.
 */
public final class ChatMessageClickListener implements View.OnClickListener {
    /**
     * Only the switch in onClick reads this field.
     */
    public final int index;
    public final ResultCallback9 owner;
    public final ChatMessage item;

    /**
     * All three fields are final, so the message and callback a listener delivers to are fixed
     * when it is constructed.
     */
    public ChatMessageClickListener(ResultCallback9 resultCallback9, ChatMessage chatMessage, int number) {
        this.index = number;
        this.owner = resultCallback9;
        this.item = chatMessage;
    }

    @Override
    public final void onClick(View view) {
        // Every index, unknown ones included, makes the same onResult call with the same message.
        switch (this.index) {
            case 0:
                ChatMessage item = this.item;
                owner.invoke(item);
                break;
            case 1:
                item = this.item;
                owner.invoke(item);
                break;
            case 2:
                item = this.item;
                owner.invoke(item);
                break;
            case 3:
                item = this.item;
                owner.invoke(item);
                break;
            default:
                item = this.item;
                owner.invoke(item);
                break;
        }
    }
}
