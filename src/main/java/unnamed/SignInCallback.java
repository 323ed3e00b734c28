/*
 * Handles the result of a repost request (variant 0) or a like request (any other variant) for one
 * feed post. On a non-null result it copies the returned state into the post. On null it puts back
 * the flag and count saved at construction and shows a sign-in hint. Either way it asks the
 * fragment's adapter to rebind that position with the "action_row" payload, and it returns
 * KotlinUnit.INSTANCE.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.widget.Toast;

public final class SignInCallback implements ResultFunction {

    /**
     * 0 selects the repost path; every other value selects the like path.
     */
    public final int variant;

    public final FeedPost post;

    /**
     * previousState and previousCount are restored when the result is null: into repostedByMe and
     * repostCount for variant 0, and into liked and likeCount otherwise.
     */
    public final boolean previousState;

    public final int previousCount;

    public final MeetupFeedFragment fragment;

    /**
     * The adapter position that is refreshed after each result.
     */
    public final int position;

    public SignInCallback(FeedPost feedPost, boolean previousState, int previousCount, MeetupFeedFragment meetupFeedFragment, int position, int variant) {
        this.variant = variant;
        this.post = feedPost;
        this.previousState = previousState;
        this.previousCount = previousCount;
        this.fragment = meetupFeedFragment;
        this.position = position;
    }

    // A null result means the action failed: the previous state is restored and a hint is shown.
    @Override // unnamed.ResultCallback9
    public final Object invoke(Object obj) {
        KotlinUnit feedRefresh = KotlinUnit.INSTANCE;
        switch (this.variant) {
            case 0:
                RepostState state = (RepostState) obj;
                if (state == null) {
                    MeetupFeedFragment feed = this.fragment;
                    FeedPost restoredPost = this.post;
                    restoredPost.repostedByMe = this.previousState;
                    restoredPost.repostCount = this.previousCount;
                    // If the fragment's adapter is not yet set, the uninitialized-property
                    // exception is thrown, so there is no refresh and no hint.
                    RecyclerView.Adapter adapter = feed.adapter;
                    if (adapter != null) {
                        // "action_row" is passed as the change payload, which the adapter receives
                        // in its payload-aware bind call.
                        adapter.notifyItemChanged(this.position, "action_row");
                        Context ctx = feed.getContext();
                        // The hint is shown only while the fragment has a context.
                        if (ctx != null) {
                            Toast.makeText(ctx, "Sign in with an active TV handle to do that", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                } else {
                    // The returned state replaces the local values. Example: reposted true with
                    // count 5 sets both on the post.
                    FeedPost updatedPost = this.post;
                    updatedPost.repostedByMe = state.reposted;
                    updatedPost.repostCount = state.count;
                    MeetupFeedFragment feed = this.fragment;
                    RecyclerView.Adapter adapter = feed.adapter;
                    if (adapter != null) {
                        adapter.notifyItemChanged(this.position, "action_row");
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                }
                return feedRefresh;
            default:
                // The like path mirrors the repost path, using liked and likeCount.
                SignInState signInState = (SignInState) obj;
                if (signInState == null) {
                    MeetupFeedFragment feed = this.fragment;
                    FeedPost restoredPost = this.post;
                    restoredPost.liked = this.previousState;
                    restoredPost.likeCount = this.previousCount;
                    RecyclerView.Adapter adapter = feed.adapter;
                    if (adapter != null) {
                        adapter.notifyItemChanged(this.position, "action_row");
                        Context ctx = feed.getContext();
                        if (ctx != null) {
                            Toast.makeText(ctx, "Sign in with an active TV handle to do that", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                } else {
                    FeedPost updatedPost = this.post;
                    updatedPost.liked = signInState.liked;
                    updatedPost.likeCount = signInState.likeCount;
                    MeetupFeedFragment feed = this.fragment;
                    RecyclerView.Adapter adapter = feed.adapter;
                    if (adapter != null) {
                        adapter.notifyItemChanged(this.position, "action_row");
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                }
                return feedRefresh;
        }
    }
}
