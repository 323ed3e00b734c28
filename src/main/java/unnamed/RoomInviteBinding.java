/*
 * Groups the views of one room-invite row, so code that fills a row reaches them as fields instead
 * of searching the row again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Views of one room-invite row (layout item_room_invite). */
public final class RoomInviteBinding {
    public final LinearLayout root;
    public final TextView acceptButton;
    public final TextView avatarInitial;
    public final ImageView avatarPhoto;
    public final TextView declineButton;
    public final TextView subtitle;
    public final TextView title;

    /**
     * Only stores the views it is given; finding them in the inflated row is the caller's job.
     */
    public RoomInviteBinding(LinearLayout root, TextView acceptButton, TextView avatarInitial, ImageView avatarPhoto,
                       TextView declineButton, TextView subtitle, TextView title) {
        this.root = root;
        this.acceptButton = acceptButton;
        this.avatarInitial = avatarInitial;
        this.avatarPhoto = avatarPhoto;
        this.declineButton = declineButton;
        this.subtitle = subtitle;
        this.title = title;
    }
}
