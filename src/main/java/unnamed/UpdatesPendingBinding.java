package unnamed;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

/** Views of item_updates_pending (a status waiting to be posted). */
public final class UpdatesPendingBinding {
    public final LinearLayout root;
    public final ImageButton discardButton;
    public final ImageView thumb;

    public UpdatesPendingBinding(LinearLayout root, ImageButton discardButton, ImageView thumb) {
        this.root = root;
        this.discardButton = discardButton;
        this.thumb = thumb;
    }
}
