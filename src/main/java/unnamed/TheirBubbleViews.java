/*
 * Holds the views of another member's room bubble as final fields, each set once by the
 * constructor. TheirBubbleHolder passes root to RecyclerView.ViewHolder as its item view and to
 * BubbleVoiceViews, and reads the other views from here.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Views of another member's room bubble (layout item_room_bubble_them). */
public final class TheirBubbleViews {
    /**
     * The item view of the holder. RecyclerView.ViewHolder rejects a null item view, so this must
     * be the inflated bubble's root.
     */
    public final LinearLayout root;
    public final TextView body;
    public final LinearLayout docCard;
    public final TextView docName;
    public final TextView docSize;
    public final ImageView image;
    public final FrameLayout imageFrame;
    public final ImageView playIcon;
    public final LinearLayout reactions;
    public final TextView reply;
    public final FrameLayout senderAvatar;
    public final TextView senderInitial;
    public final TextView senderName;
    public final ImageView senderPhoto;
    public final TextView time;

    /**
     * Arguments are stored as given and in declaration order, with no checks. Many share a type,
     * so swapping two of them, such as docName and docSize, still compiles.
     */
    public TheirBubbleViews(LinearLayout root, TextView body, LinearLayout docCard, TextView docName, TextView docSize,
                            ImageView image, FrameLayout imageFrame, ImageView playIcon, LinearLayout reactions,
                            TextView reply, FrameLayout senderAvatar, TextView senderInitial, TextView senderName,
                            ImageView senderPhoto, TextView time) {
        this.root = root;
        this.body = body;
        this.docCard = docCard;
        this.docName = docName;
        this.docSize = docSize;
        this.image = image;
        this.imageFrame = imageFrame;
        this.playIcon = playIcon;
        this.reactions = reactions;
        this.reply = reply;
        this.senderAvatar = senderAvatar;
        this.senderInitial = senderInitial;
        this.senderName = senderName;
        this.senderPhoto = senderPhoto;
        this.time = time;
    }
}
