package unnamed;

import android.view.View;

/** Kind 1: a tap on a bubble's selection overlay toggles the message when it may be picked. */
public final class SelectClickListener implements View.OnClickListener {
    public final SelectionController controller;
    public final ChatMessage message;
    public final boolean selectable;
    public final int kind;

    public SelectClickListener(SelectionController controller, ChatMessage message, boolean selectable, int kind) {
        this.controller = controller;
        this.message = message;
        this.selectable = selectable;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (selectable) {
            controller.toggle.invoke(message);
        }
    }
}
