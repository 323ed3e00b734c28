/*
 * Bottom sheet whose content is supplied from outside: onCreateView makes an empty FrameLayout and
 * hands it, together with a SheetListener for this sheet, to sheetContent to fill.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dranotix.meetup.R;

public final class SupporterSheetFragment extends BaseBottomSheet {
    /**
     * Must be set before the view is created; if it is null, the sheet shows an empty frame.
     */
    public Function2 sheetContent;

    @Override
    public final int getTheme() {
        return R.style.Theme_DRANOTIX_BottomSheet;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        FrameLayout frameLayout = new FrameLayout(requireContext());
        Function2 content = this.sheetContent;
        if (content != null) {
            content.invoke(frameLayout, new SheetListener(0, this));
        }
        return frameLayout;
    }
}
