package unnamed;

import android.view.View;

import java.util.LinkedHashSet;

/**
 * Row taps of MultiTypeListAdapter: kind 25 ticks or unticks a recipient, kind 27 picks a
 * category pill (a null category is the "All" pill).
 */
public final class AdapterItemClickListener implements View.OnClickListener {
    public final int kind;
    public final MultiTypeListAdapter adapter;
    public final Object item;

    public AdapterItemClickListener(int kind, MultiTypeListAdapter adapter, Object item) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (kind == 25) {
            RecipientItem recipient = (RecipientItem) item;
            LinkedHashSet selected = (LinkedHashSet) adapter.primary;
            if (!selected.remove(recipient.id)) {
                selected.add(recipient.id);
            }
            adapter.notifyItemChanged(adapter.items.indexOf(recipient));
            ((RecipientPickCallback) adapter.secondary).invoke(recipient);
            return;
        }
        // The event handler stores the slug as the adapter's selection and reloads the listings.
        Category category = (Category) item;
        ((SellaEventHandler) adapter.primary).invoke(category != null ? category.slug : null);
    }
}
