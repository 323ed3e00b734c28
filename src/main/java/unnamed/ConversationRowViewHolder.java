/*
 * Pairs a conversation row's binding with its ConversationAdapter; the binding's root, cast to
 * LinearLayout, is the item view.
 */
package unnamed;

import android.widget.LinearLayout;

/**
 * Holds one conversation row's binding and the adapter that created it.
 */
public final class ConversationRowViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public final ConversationAdapter adapter;

    public ConversationRowViewHolder(ConversationAdapter renderer, ChatConversationRowBinding chatConversationRowBinding) {
        // The cast throws ClassCastException when the binding's root is not a LinearLayout.
        super((LinearLayout) chatConversationRowBinding.rootLayout);
        this.adapter = renderer;
        this.binding = chatConversationRowBinding;
    }

    public final ChatConversationRowBinding binding;
}
