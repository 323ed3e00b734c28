package unnamed;

import android.view.View;

/**
 * Row clicks of the app's lists; kind picks the row. 5: a person in the "new call" sheet (the
 * adapter's callback gets the CallPickEntry); 13: a chat search hit; 22: an emoji; 25: a GIF; 29: a Live card; 11: a pending video is tapped (the adapter's
 * video action gets its Uri); 12: a pending item's remove button (the remove action gets the row's
 * position).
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
            case 5:
                ((SwitchCallback) ((ItemAdapter) this.owner).source).invoke(this.arg);
                return;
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
            case 13:
                // A chat search hit: the adapter's consumer gets the bare handle.
                ((ResultCallback9) ((ItemAdapter) this.owner).items).invoke(this.arg);
                return;
            case 22:
                // An emoji of the emoji panel: the adapter's callback gets the emoji.
                ((ResultCallback9) ((ItemAdapter) this.owner).items).invoke(this.arg);
                return;
            case 25:
                // A GIF of the panel's search results: the adapter's callback gets the GifItem.
            case 29:
                // 29: a Live card (view type 6): the adapter's callback gets the LiveMetadata.
                ((ResultCallback9) ((ItemAdapter) this.owner).source).invoke(this.arg);
                return;
            default:
                throw new IllegalStateException("ItemClickHandler kind " + this.kind + " is not served");
        }
    }
}
