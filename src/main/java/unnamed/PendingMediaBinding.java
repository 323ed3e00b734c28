package unnamed;

import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

/** The views of item_pending_media: the picture, the play mark of a video and the remove button. */
public final class PendingMediaBinding {
    public final FrameLayout root;
    public final ImageView imageView;
    public final ImageView playIcon;
    public final ImageButton removeButton;

    public PendingMediaBinding(FrameLayout root, ImageView imageView, ImageView playIcon, ImageButton removeButton) {
        this.root = root;
        this.imageView = imageView;
        this.playIcon = playIcon;
        this.removeButton = removeButton;
    }
}
