/*
 * Handles the result of one page load of comments shown in a bottom-sheet dialog. It clears the
 * loading flag and ignores the result unless its requestId still matches listState.element and the
 * dialog is showing. Otherwise it replaces the adapter's items on a reload, or appends them and
 * notifies the inserted range. It then stores the page's smallest commentId in latestTimestamp,
 * sets hasMoreFlag from the response, and fills emptyView with a message when the adapter holds no
 * items.
 */
package unnamed;

import android.view.View;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class CommentsLoadCallback implements ResultCallback9 {
    public final BooleanRef loadingState;
    public final int requestId;
    /**
     * Holds the id of the newest request; a result whose requestId differs from it is dropped.
     */
    public final IntRef listState;
    public final BottomSheetDialog dialog;
    public final ProgressBar progressBar;
    public final boolean isReload;
    public final Listing2 adapter;
    /**
     * Receives the smallest commentId of the last non-empty page, not a time value.
     */
    public final LongRef latestTimestamp;
    public final BooleanRef hasMoreFlag;
    public final TextView emptyView;
    public final ObjectRef filterMode;

    public CommentsLoadCallback(BooleanRef loadingState, int requestId, IntRef intHolder, BottomSheetDialog dialog, ProgressBar progressBar, boolean isReload, Listing2 commentAdapter, LongRef latestTimestamp, BooleanRef hasMoreFlag, TextView textView, ObjectRef filterMode) {
        this.loadingState = loadingState;
        this.requestId = requestId;
        this.listState = intHolder;
        this.dialog = dialog;
        this.progressBar = progressBar;
        this.isReload = isReload;
        this.adapter = commentAdapter;
        this.latestTimestamp = latestTimestamp;
        this.hasMoreFlag = hasMoreFlag;
        this.emptyView = textView;
        this.filterMode = filterMode;
    }

    @Override // unnamed.ResultCallback9
    public final Object invoke(Object obj) {
        CommentsResponse commentsResponse = (CommentsResponse) obj;
        // The flag is cleared before the staleness check, so a dropped result still ends the
        // loading state.
        this.loadingState.element = false;
        // A result is dropped if a newer request changed listState.element or the dialog has closed.
        if (this.requestId == this.listState.element && this.dialog.isShowing()) {
            this.progressBar.setVisibility(View.GONE);
            // A null response and a response without comments are both handled as EmptyList.INSTANCE.
            List list = commentsResponse != null ? commentsResponse.comments : null;
            if (list == null) {
                list = EmptyList.INSTANCE;
            }
            if (this.isReload) {
                this.adapter.updateItems(list);
            } else {
                // The size is read before appending so the notified range starts at the first new
                // row; for example, 20 existing rows and 10 new comments notify positions 20
                // through 29.
                int start = this.adapter.items.size();
                this.adapter.items.addAll(list);
                this.adapter.notifyItemRangeInserted(start, list.size());
            }
            // An empty page leaves latestTimestamp unchanged. Otherwise the loop keeps the minimum
            // id; for example, ids 90, 75 and 88 give 75.
            if (!((Collection) list).isEmpty()) {
                Iterator iterator = ((Iterable) list).iterator();
                if (!iterator.hasNext()) {
                    throw new java.util.NoSuchElementException();
                }
                long oldestId = ((TvComment) iterator.next()).commentId;
                while (iterator.hasNext()) {
                    long commentId = ((TvComment) iterator.next()).commentId;
                    if (oldestId > commentId) {
                        oldestId = commentId;
                    }
                }
                this.latestTimestamp.value = oldestId;
            }
            // hasMore must be exactly Boolean.TRUE; a null response, a null hasMore or false all
            // set the flag to false.
            this.hasMoreFlag.element = commentsResponse != null ? Intrinsics.areEqual(commentsResponse.hasMore, Boolean.TRUE) : false;
            // This checks the adapter's total rather than this page, so an empty page appended to
            // a non-empty list shows no message.
            if (this.adapter.items.size() == 0) {
                this.emptyView.setVisibility(View.VISIBLE);
                TextView textView = this.emptyView;
                // A null response gives the connection message. Otherwise the text depends on
                // whether filterMode.element is "mentions".
                String str = commentsResponse == null ? "Couldn't load — check your connection and try again." : Intrinsics.areEqual(this.filterMode.element, "mentions") ? "No one has tagged you in the last 30 days.\nWhen someone writes your " + "@" + "handle on PPP Live, it shows up here." : "You haven't commented on PPP Live in the last 30 days.";
                textView.setText(str);
            }
        }
        return KotlinUnit.INSTANCE;
    }
}
