/*
 * Holds the already-inflated views of one call-log row so the list can fill them without looking
 * views up. CallLogHolder keeps one instance per row and hands its root layout to RecyclerView as
 * the item view.
 */
package unnamed;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Views of one call-log row (layout item_call_log). */
public final class CallRowBinding {
    public final LinearLayout root;
    public final ImageView callRowArrow;
    public final TextView callRowAvatarInitial;
    public final ImageView callRowAvatarPhoto;
    public final ImageButton callButton;
    public final TextView callRowMeta;
    public final TextView callRowStamp;
    public final TextView callRowWho;

    /**
     * The constructor only stores the references it is given and checks none of them for null.
     */
    public CallRowBinding(LinearLayout root, ImageView callRowArrow, TextView callRowAvatarInitial, ImageView callRowAvatarPhoto,
                          ImageButton callButton, TextView callRowMeta, TextView callRowStamp, TextView callRowWho) {
        this.root = root;
        this.callRowArrow = callRowArrow;
        this.callRowAvatarInitial = callRowAvatarInitial;
        this.callRowAvatarPhoto = callRowAvatarPhoto;
        this.callButton = callButton;
        this.callRowMeta = callRowMeta;
        this.callRowStamp = callRowStamp;
        this.callRowWho = callRowWho;
    }
}
