/*
 * Holds the views of one bubble the user sent, all passed in through the constructor and kept in
 * final fields so a holder can bind text, media, reactions and send state without looking them up
 * again.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** Views of the user's own room bubble (layout item_room_bubble_me). */
public final class MyBubbleViews {
    /**
     * MyBubbleHolder hands this root both to its superclass and to BubbleVoiceViews.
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
    public final ProgressBar sendingSpinner;
    public final TextView tick;
    public final TextView time;

    /**
     * Each view is stored as given, with no null check, so a missing view only fails when it is
     * used.
     */
    public MyBubbleViews(LinearLayout root, TextView body, LinearLayout docCard, TextView docName, TextView docSize,
                         ImageView image, FrameLayout imageFrame, ImageView playIcon, LinearLayout reactions,
                         TextView reply, ProgressBar sendingSpinner, TextView tick, TextView time) {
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
        this.sendingSpinner = sendingSpinner;
        this.tick = tick;
        this.time = time;
    }
}
