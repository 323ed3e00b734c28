/*
 * Starts the next page load of a message list when the user scrolls near its end. Each scroll
 * event checks the shared holders for remaining data and an idle loader. It then hands every
 * holder, the views and the dialog to MessagesSheet.loadMessages, which does the loading and
 * updates those same holders.
 */
package unnamed;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Shares its holders with MessagesSheet.loadMessages, so changes the loader makes to them are seen
 * on the next scroll event.
 */
public final class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

    public final BooleanRef hasMore;

    public final BooleanRef isLoading;

    public final Listing2 adapter;

    public final IntRef page;

    public final LongRef cursor;

    public final TextView statusText;

    public final ProgressBar progressBar;

    public final ObjectRef objectRef;

    public final BottomSheetDialog dialog;

    public LoadMoreScrollListener(BooleanRef booleanRef, BooleanRef booleanRef2, Listing2 commentAdapter, IntRef intRef, LongRef longRef, TextView textView, ProgressBar progressBar, ObjectRef objectRef, BottomSheetDialog bottomSheetDialog) {
        this.hasMore = booleanRef;
        this.isLoading = booleanRef2;
        this.adapter = commentAdapter;
        this.page = intRef;
        this.cursor = longRef;
        this.statusText = textView;
        this.progressBar = progressBar;
        this.objectRef = objectRef;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // The getClass call throws NullPointerException if no layout manager is set, and the cast
        // below requires the RecyclerView to use a LinearLayoutManager.
        layoutManager.getClass();
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        // Load the next page once scrolling down gets within four items of the end.
        if (i2 > 0 && this.hasMore.element && !this.isLoading.element && linearLayoutManager.findLastVisibleItemPosition() >= this.adapter.items.size() - 4) {
            BottomSheetDialog bottomSheetDialog = this.dialog;
            // Because isLoading is checked first, further scrolls do nothing while a load is in
            // flight. With 20 items, a last visible position of 16 or more starts a load.
            MessagesSheet.loadMessages(this.isLoading, this.page, this.cursor, this.hasMore, this.adapter, this.statusText, this.progressBar, this.objectRef, bottomSheetDialog, false);
        }
    }
}
