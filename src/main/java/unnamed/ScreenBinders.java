/*
 * RecyclerView view holder for a chat conversation row. It passes the binding's root, cast to
 * LinearLayout, to ViewHolder as the item view. It keeps the binding and six ResultCallback9
 * fields, all fixed at construction. The holder has no behaviour beyond storing these references.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.widget.LinearLayout;

public final class ScreenBinders extends ViewHolder {
    public final ChatConversationRowBinding binding;

    public final ResultCallback9 leftBinder;

    public final ResultCallback9 rightBinder;

    public final ResultCallback9 topBinder;

    public final ResultCallback9 bottomBinder;

    public final ResultCallback9 centerBinder;

    public final ResultCallback9 footerBinder;

    public ScreenBinders(
            ChatConversationRowBinding root,
            ResultCallback9 leftBinder,
            ResultCallback9 rightBinder,
            ResultCallback9 topBinder,
            ResultCallback9 bottomBinder,
            ResultCallback9 centerBinder,
            ResultCallback9 footerBinder) {
        // The cast throws ClassCastException if the binding's root is not a LinearLayout.
        super((LinearLayout) root.rootLayout);
        binding = root;
        this.leftBinder = leftBinder;
        this.rightBinder = rightBinder;
        this.topBinder = topBinder;
        this.bottomBinder = bottomBinder;
        this.centerBinder = centerBinder;
        this.footerBinder = footerBinder;
    }
}
