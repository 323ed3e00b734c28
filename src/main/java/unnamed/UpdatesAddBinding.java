package unnamed;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Views of item_updates_add (the own-status row). */
public final class UpdatesAddBinding {
    public final LinearLayout root;
    public final FrameLayout addButton;
    public final StatusRingBinding ring;
    public final FrameLayout ringFrame;
    public final TextView subtitle;
    public final TextView title;

    public UpdatesAddBinding(LinearLayout root, FrameLayout addButton, StatusRingBinding ring, FrameLayout ringFrame, TextView subtitle, TextView title) {
        this.root = root;
        this.addButton = addButton;
        this.ring = ring;
        this.ringFrame = ringFrame;
        this.subtitle = subtitle;
        this.title = title;
    }
}
