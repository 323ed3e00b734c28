package unnamed;

import android.view.View;

/**
 * Long presses on list rows; kind picks the list: 0 a call-log row (opens the person's sheet),
 * 3 a Live comment, 4 and 5 the user's own and another member's room message (open its menu),
 * 6 a TV chat comment (opens its actions menu).
 */
public final class RowLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final Object target;
    public final Object item;

    public RowLongClickListener(int kind, Object target, Object item) {
        this.kind = kind;
        this.target = target;
        this.item = item;
    }

    @Override
    public boolean onLongClick(View view) {
        if (kind == 0) {
            ((RequestCallback) ((MultiTypeListAdapter) target).secondary).invoke(item);
            return true;
        }
        if (kind == 4) {
            ((MyBubbleHolder) item).onMenu.invoke(((MessageRow) target).message);
            return true;
        }
        if (kind == 5) {
            ((TheirBubbleHolder) target).onMenu.invoke(((MessageRow) item).message);
            return true;
        }
        if (kind == 6) {
            ((TvRowViewHolder) target).onActions.invoke(item);
            return true;
        }
        if (kind == 3) {
            // A Live comment: the adapter's comment action (the comment menu) gets it.
            ((LiveCommentAdapter) target).primaryAction.invoke(item);
            return true;
        }
        throw new IllegalStateException("RowLongClickListener kind " + kind + " is not written");
    }
}
