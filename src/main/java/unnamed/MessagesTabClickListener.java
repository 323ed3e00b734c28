/*
 * One listener is made per tab pill, and all of them share the sheet's mutable refs (chosen tab,
 * cursor, paging and loading flags, request counter) with MessagesSheet, so a tab switch here and
 * a page load there see the same state. A tap records the new tab, restyles both pills, empties
 * the adapter and starts a reload. tab.element must be set first, because styleTabs and
 * loadMessages both read it.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * A tab of the TV chat's "Your messages" sheet: kind 0 "Tagged me" (mentions), 1 "My messages"
 * (mine). Switching tabs clears the list and loads the new one from the newest.
 */
public final class MessagesTabClickListener implements View.OnClickListener {
    public final ObjectRef tab;
    public final Listing2 adapter;
    public final IntRef requestCounter;
    public final BooleanRef isLoading;
    public final TextView mentionsTab;
    public final TextView mineTab;
    public final float density;
    public final LongRef cursor;
    public final BooleanRef hasMore;
    public final TextView status;
    public final ProgressBar progress;
    public final BottomSheetDialog dialog;
    public final int kind;

    public MessagesTabClickListener(ObjectRef tab, Listing2 adapter, IntRef requestCounter, BooleanRef isLoading,
            TextView mentionsTab, TextView mineTab, float density, LongRef cursor, BooleanRef hasMore, TextView status,
            ProgressBar progress, BottomSheetDialog dialog, int kind) {
        this.tab = tab;
        this.adapter = adapter;
        this.requestCounter = requestCounter;
        this.isLoading = isLoading;
        this.mentionsTab = mentionsTab;
        this.mineTab = mineTab;
        this.density = density;
        this.cursor = cursor;
        this.hasMore = hasMore;
        this.status = status;
        this.progress = progress;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Any kind other than 0 picks "mine".
        String chosen = kind == 0 ? "mentions" : "mine";
        // Tapping the tab that is already shown does nothing, so the current list and its cursor
        // stay as they are.
        if (chosen.equals(tab.element)) {
            return;
        }
        tab.element = chosen;
        MessagesSheet.styleTabs(mentionsTab, tab, mineTab, density);
        adapter.updateItems(EmptyList.INSTANCE);
        // With reload true this runs even while a page is still loading. It resets the cursor to 0
        // and takes a fresh id from requestCounter, so the earlier request is no longer the
        // newest.
        MessagesSheet.loadMessages(isLoading, requestCounter, cursor, hasMore, adapter, status, progress, tab, dialog, true);
    }
}
