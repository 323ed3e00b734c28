/*
 * Applies the outcome of a comment like request to a comment adapter, for either a CommentsSheet
 * (kind 0) or a PostDetailActivity (any other kind). The invoke arguments are the new liked flag
 * and like count. A negative count signals failure.
 */
package unnamed;

import android.widget.Toast;

import com.dranotix.dranotix.profile.PostDetailActivity;

/**
 * Callback that updates like state.
 *
 * @see PostDetailActivity
 * @see CommentsSheet
 */
public final class LikeUpdateCallback implements Function2 {
    public final int kind;

    public final Object target;

    public final CommentItem comment;

    public final boolean liked;
    public final int position;

    public LikeUpdateCallback(Object target, CommentItem comment, boolean liked, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.comment = comment;
        this.liked = liked;
        this.position = position;
    }

    /**
     * For example, a count of 5 with true calls updateLikes(id, 5, true). A count of -1 calls
     * updateLikes(id, position, liked) with the values captured at construction and shows an error
     * toast.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        switch (kind) {
            case 0: {
                boolean likedNow = (Boolean) first;
                int likeCount = (Integer) second;
                CommentsSheet ctx = (CommentsSheet) target;
                CommentItem comment = this.comment;
                boolean revert = liked;
                int commentPosition = this.position;
                // The sheet is updated only while its binding is non-null, so a result that
                // arrives after the view is gone is dropped. The activity branch has no such
                // check.
                if (ctx.binding != null) {
                    Listing2 adapter = ctx.commentAdapter;
                    if (likeCount < 0) {
                        // Each branch throws here if the commentAdapter was never initialized.
                        if (adapter == null) {
                            Intrinsics.throwUninitialized("commentAdapter");
                            throw null;
                        }
                        adapter.updateLikes(comment.id, commentPosition, revert);
                        Toast.makeText(ctx.requireContext(), "Couldn't update that like — try again.", Toast.LENGTH_SHORT).show();
                    } else {
                        if (adapter == null) {
                            Intrinsics.throwUninitialized("commentAdapter");
                            throw null;
                        }
                        adapter.updateLikes(comment.id, likeCount, likedNow);
                    }
                }
                // Both branches return Unit, so the caller gets no value back.
                return KotlinUnit.INSTANCE;
            }
            default: {
                boolean likedNow = (Boolean) first;
                int likeCount = (Integer) second;
                PostDetailActivity ctx = (PostDetailActivity) target;
                CommentItem comment = this.comment;
                boolean revert = liked;
                int commentPosition = this.position;
                Listing2 adapter = ctx.commentAdapter;
                if (likeCount < 0) {
                    if (adapter == null) {
                        Intrinsics.throwUninitialized("commentAdapter");
                        throw null;
                    }
                    adapter.updateLikes(comment.id, commentPosition, revert);
                    Toast.makeText(ctx, "Couldn't update that like — try again.", Toast.LENGTH_SHORT).show();
                } else {
                    if (adapter == null) {
                        Intrinsics.throwUninitialized("commentAdapter");
                        throw null;
                    }
                    adapter.updateLikes(comment.id, likeCount, likedNow);
                }
                return KotlinUnit.INSTANCE;
            }
        }
    }
}
