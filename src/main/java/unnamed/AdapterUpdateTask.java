/*
 * Runs one of several deferred UI updates on a ComposerHost, chosen by kind. Kinds 0 and 3, and
 * any unlisted kind, call updateListPadding. Kind 1 hides the compose status view. Kinds 2 and 4
 * scroll through StringUtils.scrollToOffsetFromEnd with offset 1, and kind 5 jumps straight to the
 * last position. The host's binding and adapter are read when run executes, so the task acts on
 * whatever state the host has at that time.
 */
package unnamed;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public final class AdapterUpdateTask implements Runnable {
    public final int kind;
    public final ComposerHost owner;

    public AdapterUpdateTask(ComposerHost composerHost, int kind) {
        this.kind = kind;
        this.owner = composerHost;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        ComposerHost composerHost = this.owner;
        // Every branch that reaches the view first checks binding and does nothing when it is
        // null, because the view may be gone by the time this runs.
        switch (kind) {
            case 0:
                composerHost.updateListPadding();
                return;
            case 1:
                StatusComposerBinding statusComposerBinding = composerHost.binding;
                if (statusComposerBinding != null) {
                    statusComposerBinding.composeStatus.setVisibility(View.GONE);
                    return;
                }
                return;
            case 2:
                // Kind 2 scrolls only when the adapter holds at least one item; kind 4 makes the
                // same scroll call without that size check.
                if (composerHost.binding != null) {
                    Listing2 listing = composerHost.adapter;
                    if (listing == null) {
                        // A null adapter while the binding exists goes to
                        // Intrinsics.throwUninitialized instead of being skipped the way a null
                        // binding is.
                        Intrinsics.throwUninitialized("adapter");
                        throw null;
                    }
                    if (listing.items.size() > 0) {
                        StatusComposerBinding binding = composerHost.binding;
                        // The binding is read from the host a second time, and getClass() throws
                        // NullPointerException if that read gives null.
                        binding.getClass();
                        RecyclerView rv = binding.recyclerView;
                        // The adapter is also read again rather than reusing listing, so the
                        // scroll works on the host's current adapter.
                        Listing2 latestListing = composerHost.adapter;
                        if (latestListing != null) {
                            StringUtils.scrollToOffsetFromEnd(latestListing.items, 1, rv);
                            return;
                        } else {
                            Intrinsics.throwUninitialized("adapter");
                            throw null;
                        }
                    }
                    return;
                }
                return;
            case 3:
                composerHost.updateListPadding();
                return;
            case 4:
                StatusComposerBinding bindingForScroll = composerHost.binding;
                if (bindingForScroll != null) {
                    RecyclerView listForScroll = bindingForScroll.recyclerView;
                    Listing2 listingForScroll = composerHost.adapter;
                    if (listingForScroll != null) {
                        StringUtils.scrollToOffsetFromEnd(listingForScroll.items, 1, listForScroll);
                        return;
                    } else {
                        Intrinsics.throwUninitialized("adapter");
                        throw null;
                    }
                }
                return;
            case 5:
                StatusComposerBinding bindingForJump = composerHost.binding;
                if (bindingForJump != null) {
                    RecyclerView listForJump = bindingForJump.recyclerView;
                    Listing2 listingForJump = composerHost.adapter;
                    if (listingForJump != null) {
                        // With 10 items this scrolls to position 9; an empty list passes -1.
                        listForJump.scrollToPosition(listingForJump.items.size() - 1);
                        return;
                    } else {
                        Intrinsics.throwUninitialized("adapter");
                        throw null;
                    }
                }
                return;
            default:
                composerHost.updateListPadding();
                return;
        }
    }
}
