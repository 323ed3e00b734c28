/*
 * Runs a deferred action on a stored target, and index carries the position or code it needs. When
 * onPick is set, the stored dismiss action runs first and index then goes to onPick. Otherwise
 * kind selects how the target is handled. Every path returns KotlinUnit.INSTANCE. Target fields
 * are read when invoke runs, not when the action is created.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.widget.EditText;
import android.widget.TextView;

import com.dranotix.dranotix.editor.CollageActivity;
import com.dranotix.dranotix.feed.ImmersivePostActivity;

import java.util.List;

/**
 * Action whose target type and index meaning depend on kind. The kinds are 0 CollageActivity
 * layout, 1 GifFragment category, 2 ImmersivePostActivity post, 3 MeetupFeedFragment row, and any other
 * kind a PeerSession error code. A target of the wrong type fails with ClassCastException.
 */
public final class IndexedAction implements Action2 {
    public final int index;
    public final int kind;
    public final Object target;
    /** Where an option of a pick sheet reports its index; null for the kinds above. */
    public final ResultCallback9 onPick;

    public IndexedAction(Object target, int index, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
        this.onPick = null;
    }

    /** An option of a pick sheet: closes the sheet (dismiss), then hands index to onPick. */
    public IndexedAction(Action2 dismiss, ResultCallback9 onPick, int index, int kind) {
        this.kind = kind;
        this.target = dismiss;
        this.index = index;
        this.onPick = onPick;
    }

    @Override
    public final Object invoke() {
        Object result;
        // onPick is checked before kind, so a pick-sheet action ignores kind entirely.
        if (this.onPick != null) {
            ((Action2) this.target).invoke();
            this.onPick.invoke(this.index);
            return KotlinUnit.INSTANCE;
        }
        switch (this.kind) {
            case 0:
                final CollageActivity collageActivity = (CollageActivity) this.target;
                final int layoutIndex = this.index;
                // selectedLayout is set before any null check, so it changes even when spec or
                // view is missing and the call then throws.
                collageActivity.selectedLayout = layoutIndex;
                CollageSpec specHolder = collageActivity.collageSpec;
                if (specHolder == null) {
                    Intrinsics.throwUninitialized("spec");
                    throw null;
                }
                // The layout list is chosen by the activity's current photoCount, so an index is
                // meaningful only for that count. An index outside the list fails in get, and
                // getClass() throws on a null entry.
                List list = (List) RectLayouts.getLayouts(collageActivity.photoCount).get(layoutIndex);
                list.getClass();
                specHolder.tiles = list;
                CollageView collageView = collageActivity.collageView;
                if (collageView == null) {
                    Intrinsics.throwUninitialized("view");
                    throw null;
                }
                // The spec is read again after its tiles are replaced, so setSpec hands the view
                // the updated tiles before the controls are rebuilt.
                CollageSpec currentSpec = collageActivity.collageSpec;
                if (currentSpec == null) {
                    Intrinsics.throwUninitialized("spec");
                    throw null;
                }
                collageView.setSpec(currentSpec);
                collageActivity.buildControls();
                result = KotlinUnit.INSTANCE;
                break;
            case 1:
                EmojiGifStickerPanel gifFragment = (EmojiGifStickerPanel) this.target;
                int categoryIndex = this.index;
                final GifCategory categoryItem = (GifCategory) gifFragment.gifCategories.get(categoryIndex);
                gifFragment.highlightGifCategory(categoryIndex);
                // hasPendingFlag is raised around the programmatic setText and setSelection, and
                // cleared right after them.
                gifFragment.hasPendingFlag = true;
                TextView textView = gifFragment.gifSearchInput;
                if (textView == null) {
                    Intrinsics.throwUninitialized("gifSearchInput");
                    throw null;
                }
                String query = categoryItem.query;
                textView.setText(query);
                EditText editText = gifFragment.gifSearchInput;
                if (editText == null) {
                    Intrinsics.throwUninitialized("gifSearchInput");
                    throw null;
                }
                // The cursor goes to the end of the query; a four-character query puts it at 4.
                editText.setSelection(query.length());
                gifFragment.hasPendingFlag = false;
                // Any panelListener runnable still queued on mainHandler is removed, so it does
                // not run after this direct loadGifs call.
                DispatchTask8 valueRunnable = gifFragment.panelListener;
                if (valueRunnable != null) {
                    gifFragment.mainHandler.removeCallbacks(valueRunnable);
                }
                gifFragment.loadGifs(query);
                result = KotlinUnit.INSTANCE;
                break;
            case 2:
                ImmersivePostActivity immersivePostActivity = (ImmersivePostActivity) this.target;
                int postIndex = this.index;
                ImmersivePostAdapter immersivePostAdapter = immersivePostActivity.adapter;
                if (immersivePostAdapter == null) {
                    Intrinsics.throwUninitialized("adapter");
                    throw null;
                }
                immersivePostAdapter.notifyEngagementChanged(postIndex);
                // dirty stays set: the feed behind the viewer rebinds its rows on resume.
                result = KotlinUnit.INSTANCE;
                break;
            case 3:
                MeetupFeedFragment feedFragment = (MeetupFeedFragment) this.target;
                int rowIndex = this.index;
                // Kind 3 does nothing while the fragment's binding is null. Otherwise it notifies
                // the row with the payload "action_row", which RecyclerView passes to
                // onBindViewHolder for that row.
                if (feedFragment.binding != null) {
                    RecyclerView.Adapter recyclerAdapter = feedFragment.adapter;
                    if (recyclerAdapter == null) {
                        Intrinsics.throwUninitialized("adapter");
                        throw null;
                    }
                    recyclerAdapter.notifyItemChanged(rowIndex, "action_row");
                }
                result = KotlinUnit.INSTANCE;
                break;
            default:
                // Any other kind reports the code as text, so index 3 gives "PeerError: 3".
                PeerSession peerSession = (PeerSession) this.target;
                int errorCode = this.index;
                peerSession.events.report("PeerError: " + errorCode);
                result = KotlinUnit.INSTANCE;
                break;
        }
        return result;
    }
}
