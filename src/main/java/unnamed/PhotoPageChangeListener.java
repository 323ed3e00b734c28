/*
 * On each page change in a pager, either updates a poll post's carousel counter and blurred
 * background (kind 0) or hands the page to SellaPhotoViewerActivity.onPageChanged (other kinds).
 * items holds the pages, and owner is cast by kind.
 */
package unnamed;

import android.widget.TextView;

import com.dranotix.dranotix.sella.SellaPhotoViewerActivity;

import java.util.ArrayList;
import java.util.List;

public final class PhotoPageChangeListener extends PageChangeCallback {
    public final int kind;
    public final List items;
    public final Object owner;

    public PhotoPageChangeListener(Object obj, List list, int i) {
        super();
        this.kind = i;
        this.owner = obj;
        this.items = list;
    }

    @Override
    public final void onPageSelected(int i) {
        int i2 = this.kind;
        List list = this.items;
        Object obj = this.owner;
        switch (i2) {
            case 0:
                {
                    PollPostViewHolder bindingHolder = (PollPostViewHolder) obj;
                    // Pages are zero-based, so selecting page 0 of three shows "1/3".
                    bindingHolder.views.carouselIndicator.setText(i + 1 + "/" + list.size());
                    // The list item at the selected index must be a String here.
                    bindingHolder.showBlurredBackground((String) list.get(i));
                    return;
                }
            default:
                // The list must be an ArrayList for this kind, or the cast throws
                // ClassCastException.
                SellaPhotoViewerActivity.onPageChanged((SellaPhotoViewerActivity) obj, (ArrayList) list, i);
                return;
        }
    }
}
