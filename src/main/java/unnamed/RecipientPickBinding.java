package unnamed;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Views of one recipient-picker row (layout item_recipient_pick), filled in after inflating. */
public final class RecipientPickBinding {
    public LinearLayout state;
    public CheckBox owner;
    public TextView params;
    public TextView keys;
    public ImageView handler;
}
