package unnamed;

import android.view.View;

/**
 * Taps on a TV chat comment row: kind 0 the row of a member (opens their sheet), 1 the gift
 * button (opens the author's sheet, where a gift starts), 2 the reply button.
 */
public final class TvRowClickListener implements View.OnClickListener {
    public final TvRowViewHolder holder;
    public final TvComment comment;
    public final int kind;

    public TvRowClickListener(TvRowViewHolder holder, TvComment comment, int kind) {
        this.holder = holder;
        this.comment = comment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 2) {
            holder.onReply.invoke(comment);
        } else {
            holder.onAuthor.invoke(comment);
        }
    }
}
