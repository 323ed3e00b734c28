package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The views of a person row (chip, mention, match card, search hit, call pick): the row, the
 * handle text, the initial shown when there is no photo, and the photo.
 */
public final class PersonRowBinding {
    public final LinearLayout rootView;
    public final TextView primaryView;
    public final TextView secondaryView;
    public final ImageView photoView;

    public PersonRowBinding(LinearLayout rootView, TextView primaryView, TextView secondaryView, ImageView photoView) {
        this.rootView = rootView;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.photoView = photoView;
    }
}
