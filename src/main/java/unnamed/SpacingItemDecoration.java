/*
 * Gives every RecyclerView item the same inset on all four sides: half of 3 dp as converted by
 * dpToPx. Two adjacent items together then leave a gap of about 3 dp.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dranotix.dranotix.live.LiveBrowseActivity;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final LiveBrowseActivity activity;

    public SpacingItemDecoration(LiveBrowseActivity liveBrowseActivity) {
        this.activity = liveBrowseActivity;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        rect.getClass();
        view.getClass();
        state.getClass();
        // Integer halving rounds down; for example, 7 px gives 3 px per side.
        int iDpToPx = LiveChatViewsKt.dpToPx(this.activity, 3) / 2;
        rect.set(iDpToPx, iDpToPx, iDpToPx, iDpToPx);
    }
}
