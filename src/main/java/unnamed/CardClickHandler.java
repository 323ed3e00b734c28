package unnamed;

import android.view.View;

/**
 * Card taps of ItemAdapter's lists, handed to the callback the adapter was made with: kinds 3
 * (live bubble) and 5 (match candidate) to the callback in items, kinds 6 (mention) and 26 (a
 * person in the feed's search strip, given as the handle) to the one in source.
 */
public final class CardClickHandler implements View.OnClickListener {
    public final int kind;
    public final ItemAdapter adapter;
    public final Object item;

    public CardClickHandler(int kind, ItemAdapter adapter, Object item) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        Object callback = kind == 3 || kind == 5 ? adapter.items : adapter.source;
        ((ResultCallback9) callback).invoke(kind == 26 ? ((CardItem) item).handle : item);
    }
}
