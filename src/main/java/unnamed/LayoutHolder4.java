package unnamed;

import android.widget.LinearLayout;

/**
 * Holds one conversation row's binding and the adapter that created it.
 */
public final class LayoutHolder4 extends ItemHolder {

    public final ConversationAdapter renderer;

    public LayoutHolder4(ConversationAdapter renderer, ChatConversationRowBinding chatConversationRowBinding) {
        super((LinearLayout) chatConversationRowBinding.rootLayout);
        this.renderer = renderer;
        this.binding = chatConversationRowBinding;
    }

    public final ChatConversationRowBinding binding;
}
