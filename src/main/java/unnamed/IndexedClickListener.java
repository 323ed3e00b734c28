/*
 * Forwards a click to one of the host's five binders, picked by the index fixed at construction,
 * passing the stored item unchanged; nothing is read from the clicked view.
 */
package unnamed;

import android.view.View;

public final class IndexedClickListener implements View.OnClickListener {
    public final int index;
    public final ScreenBinders host;
    public final CommentItem item;

    public IndexedClickListener(ScreenBinders host, CommentItem item, int index) {
        this.index = index;
        this.host = host;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        int i = index;
        CommentItem item = this.item;
        ScreenBinders host = this.host;
        switch (i) {
            case 0:
                host.topBinder.invoke(item);
                return;
            case 1:
                host.centerBinder.invoke(item);
                return;
            case 2:
                host.footerBinder.invoke(item);
                return;
            case 3:
                host.bottomBinder.invoke(item);
                return;
            // Any index outside 0 to 3, negatives included, lands here; index 7, for example,
            // invokes rightBinder.
            default:
                host.rightBinder.invoke(item);
                return;
        }
    }
}
