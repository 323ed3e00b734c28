package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The profile header: avatar or initial, counts, bio with its "more" toggle, owner and visitor
 * buttons, the shop buttons and the suggested people row.
 */
public final class ProfileHeaderBinding {
    public View root;
    /** Avatar and the initial shown without one. */
    public ImageView photo;
    public TextView initialText;
    /** Post, follower and following counts. */
    public TextView summary;
    public TextView secondaryText;
    public TextView countText;
    /** Age badge. */
    public TextView caption;
    /** Bio, clamped, and its more/less toggle. */
    public TextView bodyText;
    public TextView moreToggle;
    /** Owner only: go live (hidden at first), edit profile. */
    public TextView banner;
    public View statusView;
    /** Visitors' row: follow and message. */
    public View visitorActions;
    public TextView linkText;
    public TextView bottomView;
    /** Visitor's shop button and the owner's shop button with its label. */
    public LinearLayout panel;
    public LinearLayout accessory;
    public TextView label;
    /** Suggestions toggle, bio expander and the suggested people row. */
    public ImageButton optionsButton;
    public ImageButton iconButton;
    public LinearLayout suggestionsRow;
    public RecyclerView suggestionsList;
}
