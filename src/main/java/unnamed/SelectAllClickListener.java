package unnamed;

import android.view.View;
import com.dranotix.dranotix.chat.ChatThreadActivity;
import com.dranotix.dranotix.sella.SellaSavedActivity;

/**
 * Kind 0: the "Select all" / "Clear" hint of a chat's selection bar: clears the selection when
 * all selectable messages are picked, else picks the first 30 of them. Kind 1: a tab of Sella's
 * saved screen (liked or saved ads).
 */
public final class SelectAllClickListener implements View.OnClickListener {
    /** Kind 0: all are selected; kind 1: the tab shows liked ads. */
    public final boolean allSelected;
    public final Object activity;
    public final int kind;

    public SelectAllClickListener(boolean allSelected, ChatThreadActivity activity) {
        this.allSelected = allSelected;
        this.activity = activity;
        this.kind = 0;
    }

    public SelectAllClickListener(SellaSavedActivity activity, boolean liked, int kind) {
        this.allSelected = liked;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            SellaSavedActivity saved = (SellaSavedActivity) activity;
            if (saved.showLiked != allSelected) {
                saved.showLiked = allSelected;
                saved.loadList();
            }
            return;
        }
        MessageAdapter adapter = ((ChatThreadActivity) activity).adapter;
        if (adapter == null) {
            return;
        }
        adapter.selectedIds.clear();
        if (!allSelected) {
            for (ChatMessage message : adapter.getVisibleMessages()) {
                if (adapter.selectedIds.size() >= 30) {
                    break;
                }
                adapter.selectedIds.add(message.id);
            }
        }
        adapter.refresh();
        adapter.panelE.invoke(adapter.selectedIds.size());
    }
}
