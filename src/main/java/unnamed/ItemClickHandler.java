package unnamed;

import android.view.View;

/**
 * Row clicks of the app's lists; kind picks the row. 11: a pending video is tapped
 * (the adapter's video action gets its Uri); 12: a pending item's remove button (the remove action
 * gets the row's position).
 */
public final class ItemClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object arg;

    public ItemClickHandler(int kind, Object owner, Object arg) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 11:
                ((PendingMediaAdapter) this.owner).onVideoClick.invoke(((UriItem) this.arg).uri);
                return;
            case 12: {
                int position = ((MediaViewHolder) this.arg).getBindingAdapterPosition();
                if (position != -1) {
                    ((PendingMediaAdapter) this.owner).onRemoveClick.invoke(position);
                }
                return;
            }
            default:
                throw new IllegalStateException("ItemClickHandler kind " + this.kind + " is not served");
        }
    }
}
