/*
 * A callback run with the result of a request that sets a feed post's liked flag and count. It
 * either restores the post's earlier values or copies the values from the returned state, then
 * refreshes that row in the owner's list adapter. kind picks the owner: 0 is a
 * MeetupBrowseFragment, 1 a MeetupClipsFragment, and any other value a ProfileActivity. A null
 * result counts as failure and shows a short toast.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.widget.Toast;

import com.dranotix.dranotix.profile.ProfileActivity;

public final class ResultAction implements ResultCallback9 {
    public final int kind;
    public final Object owner;
    public final FeedPost uiState;
    /**
     * enabled and position hold the liked flag and like count that are put back into the post when
     * the result is null.
     */
    public final boolean enabled;
    public final int position;
    /**
     * This is the adapter position that is notified after the post changes.
     */
    public final int index;

    /**
     * This constructor always builds kind 1, so owner is the clips fragment.
     */
    public ResultAction(FeedPost uiState, boolean enabled, int position, MeetupClipsFragment owner, int index) {
        this.kind = 1;
        this.uiState = uiState;
        this.enabled = enabled;
        this.position = position;
        this.owner = owner;
        this.index = index;
    }

    /**
     * owner must match kind, or the cast in invoke throws ClassCastException.
     */
    public ResultAction(Object owner, FeedPost uiState, boolean enabled, int position, int index, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.uiState = uiState;
        this.enabled = enabled;
        this.position = position;
        this.index = index;
    }

    @Override
    public final Object invoke(Object result) {
        int kind = this.kind;
        String fallbackMessage = "Sign in with an active TV handle to do that";
        switch (kind) {
            case 0: {
                MeetupBrowseFragment fragment = (MeetupBrowseFragment) this.owner;
                FeedPost post = this.uiState;
                boolean enabled = this.enabled;
                int position = this.position;
                int index = this.index;
                SignInState state = (SignInState) result;
                KotlinUnit unit = KotlinUnit.INSTANCE;
                // When binding is null nothing happens: the post keeps its current values and no
                // toast or refresh is made.
                if (fragment.binding != null) {
                    if (state == null) {
                        post.liked = enabled;
                        post.likeCount = position;
                        Toast.makeText(fragment.requireContext(), "Sign in with an active TV handle to do that", Toast.LENGTH_SHORT).show();
                    } else {
                        // A non-null state overwrites both liked and likeCount, whatever enabled
                        // and position held.
                        post.liked = state.liked;
                        post.likeCount = state.likeCount;
                    }
                    PostFeedAdapter postListAdapter = fragment.postListAdapter;
                    if (postListAdapter == null) {
                        Intrinsics.throwUninitialized("postListAdapter");
                        throw null;
                    }
                    postListAdapter.notifyItemChanged(index);
                }
                return unit;
            }
            case 1: {
                FeedPost post = this.uiState;
                boolean enabled = this.enabled;
                int position = this.position;
                MeetupClipsFragment fragment = (MeetupClipsFragment) this.owner;
                int index = this.index;
                SignInState state = (SignInState) result;
                // This kind has no lifecycle check. It notifies with the payload clip_like so the
                // adapter can rebind only part of the row, and on failure the toast follows the
                // refresh.
                if (state == null) {
                    post.liked = enabled;
                    post.likeCount = position;
                    RecyclerView.Adapter adapter = fragment.adapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitialized("adapter");
                        throw null;
                    }
                    adapter.notifyItemChanged(index, "clip_like");
                    Toast.makeText(fragment.requireContext(), "Sign in with an active TV handle to do that", Toast.LENGTH_SHORT).show();
                } else {
                    post.liked = state.liked;
                    post.likeCount = state.likeCount;
                    RecyclerView.Adapter adapter = fragment.adapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitialized("adapter");
                        throw null;
                    }
                    adapter.notifyItemChanged(index, "clip_like");
                }
                return KotlinUnit.INSTANCE;
            }
            default: {
                ProfileActivity activity = (ProfileActivity) this.owner;
                FeedPost post = this.uiState;
                boolean enabled = this.enabled;
                int position = this.position;
                int index = this.index;
                SignInState state = (SignInState) result;
                String tag = ProfileActivity.TAG;
                KotlinUnit unit = KotlinUnit.INSTANCE;
                // Nothing is done once the activity is finishing or destroyed, so no toast or
                // adapter call reaches it.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    if (state == null) {
                        post.liked = enabled;
                        post.likeCount = position;
                        DranotixApi api = DranotixApi.INSTANCE;
                        String message = DranotixApi.statusMessage;
                        // Only this kind prefers the API status message; the other kinds always
                        // show the fixed text.
                        Toast.makeText(activity, message != null ? message : fallbackMessage, Toast.LENGTH_SHORT).show();
                    } else {
                        post.liked = state.liked;
                        post.likeCount = state.likeCount;
                    }
                    PostFeedAdapter listAdapter = activity.listAdapter;
                    if (listAdapter == null) {
                        Intrinsics.throwUninitialized("listAdapter");
                        throw null;
                    }
                    // The refresh happens for both outcomes, after the post fields are set.
                    listAdapter.notifyItemChanged(index);
                }
                return unit;
            }
        }
    }
}
