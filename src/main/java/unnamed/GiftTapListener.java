package unnamed;

import android.view.View;

/** A gift cell's click (kind 1): picks its gift in the sheet. */
public final class GiftTapListener implements View.OnClickListener {
    public final int kind;
    public final GiftSelectionHandler selection;
    public final LiveGift gift;

    public GiftTapListener(int kind, GiftSelectionHandler selection, LiveGift gift) {
        this.kind = kind;
        this.selection = selection;
        this.gift = gift;
    }

    @Override
    public void onClick(View view) {
        selection.invoke(gift);
    }
}
