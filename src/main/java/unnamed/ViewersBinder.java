/*
 * Handles the response to one viewer-list request. Results whose requestId no longer matches
 * expectedRequest are dropped. Otherwise it clears the loading flag, hides the progress bar, and
 * either shows an error or fills the summary, the adapter items and the cursor. state,
 * expectedRequest, cursor and reactionType are holders shared with the caller and updated here, so
 * the next request sees the new cursor. refresh chooses between replacing and appending items.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.List;

public final class ViewersBinder implements ResultCallback9 {

    public final int requestId;
    public final ItemAdapter adapter;
    public final BooleanRef state;
    public final IntHolder expectedRequest;
    public final ObjectRef cursor;
    public final ObjectRef reactionType;
    public final ProgressBar progressBar;
    public final TextView emptyView;
    public final TextView summaryView;
    public final boolean refresh;

    public ViewersBinder(int requestId, ItemAdapter adapter, BooleanRef state, IntHolder expectedRequest, ObjectRef cursor, ObjectRef reactionType, ProgressBar progressBar, TextView emptyView, TextView summaryView, boolean refresh) {
        this.requestId = requestId;
        this.expectedRequest = expectedRequest;
        this.state = state;
        this.progressBar = progressBar;
        this.emptyView = emptyView;
        this.summaryView = summaryView;
        this.refresh = refresh;
        this.adapter = adapter;
        this.cursor = cursor;
        this.reactionType = reactionType;
    }

    @Override
    public final Object invoke(Object result) {
        StatusViewersPage resp = (StatusViewersPage) result;
        // A response whose id differs from the current expectedRequest value is ignored entirely;
        // even the loading flag and progress bar are left as they are.
        if (this.requestId != this.expectedRequest.value) {
            return VoidResult.INSTANCE;
        }
        this.state.element = false;
        this.progressBar.setVisibility(View.GONE);
        // A null result keeps the existing items and cursor, so a retry continues from the same
        // page.
        if (resp == null) {
            this.emptyView.setText("Couldn't load viewers — try again.");
            this.emptyView.setVisibility(View.VISIBLE);
            return VoidResult.INSTANCE;
        }
        // Counts of zero add an empty string, so only positive reaction and reply counts add a
        // segment after the viewer count.
        String summary = "Viewed by " + resp.viewerCount + (resp.reactionCount > 0 ? BooleanHashUtils.surround(resp.reactionCount, "  ·  ", " reactions") : "") + (resp.replyCount > 0 ? BooleanHashUtils.surround(resp.replyCount, "  ·  ", " replies") : "");
        this.summaryView.setText(summary);
        if (this.refresh) {
            ((List) this.adapter.items).clear();
            ((List) this.adapter.items).addAll(resp.viewers);
            this.adapter.notifyDataSetChanged();
        } else {
            // The insert range starts at the old size so the notified positions match the appended
            // rows. For example, 20 existing and 10 new rows notify positions 20 to 29.
            int oldSize = ((List) this.adapter.items).size();
            ((List) this.adapter.items).addAll(resp.viewers);
            this.adapter.notifyItemRangeInserted(oldSize, resp.viewers.size());
        }
        this.cursor.element = resp.nextCursor;
        // Any value other than "reactions" or "replies", including null, keeps the default "No
        // views yet." text.
        String type = (String) this.reactionType.element;
        String emptyText = "No views yet.";
        if (Intrinsics.areEqual(type, "reactions")) {
            emptyText = "No reactions yet.";
        } else if (Intrinsics.areEqual(type, "replies")) {
            emptyText = "No replies yet.";
        }
        this.emptyView.setText(emptyText);
        // The empty view shows only when the list has no items after this update.
        this.emptyView.setVisibility(((List) this.adapter.items).size() == 0 ? View.VISIBLE : View.GONE);
        return VoidResult.INSTANCE;
    }
}
