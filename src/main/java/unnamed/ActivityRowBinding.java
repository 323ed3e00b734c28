/*
 * Holds the nine views of one activity-list row, so the list can fill a row without looking up its
 * children again. It only keeps references to views found elsewhere.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The views of item_activity_row (one notification of the activity list). */
public final class ActivityRowBinding {
    public final LinearLayout root;
    public final TextView avatarInitial;
    public final ImageView avatarPhoto;
    public final TextView body;
    public final ImageView icon;
    public final FrameLayout iconCircle;
    public final TextView snippet;
    public final ImageView thumb;
    public final TextView when;

    /**
     * Each argument is stored as given, with no null check, so a missing view only shows up when
     * its field is used.
     */
    public ActivityRowBinding(LinearLayout root, TextView avatarInitial, ImageView avatarPhoto, TextView body, ImageView icon, FrameLayout iconCircle, TextView snippet, ImageView thumb, TextView when) {
        this.root = root;
        this.avatarInitial = avatarInitial;
        this.avatarPhoto = avatarPhoto;
        this.body = body;
        this.icon = icon;
        this.iconCircle = iconCircle;
        this.snippet = snippet;
        this.thumb = thumb;
        this.when = when;
    }
}
