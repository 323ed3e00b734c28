package unnamed;

import android.view.View;
import com.dranotix.dranotix.chat.ChatThreadActivity;

/**
 * The "Select all" / "Clear" hint of a chat's selection bar: clears the selection when all
 * selectable messages are picked, else picks the first 30 of them.
 */
public final class SelectAllClickListener implements View.OnClickListener {
    public final boolean allSelected;
    public final ChatThreadActivity activity;

    public SelectAllClickListener(boolean allSelected, ChatThreadActivity activity) {
        this.allSelected = allSelected;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MessageAdapter adapter = activity.adapter;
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
