/*
 * Result callback for a follow or repost request on one ImmersivePost; it does nothing once the
 * activity is finishing. Follow results update the adapter's engagement for the post's handle and
 * show a toast. Repost results write the new state into the post, redraw it if it is the page on
 * screen, show a toast, and drop it from the "My Posts" and "Reposts" feeds when the repost was
 * removed. Both paths return Unit.
 */
package unnamed;

import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;

import com.dranotix.dranotix.feed.ImmersivePostActivity;

// Result callbacks for the follow (kind 0) and repost (other kinds)
// actions on a post; captures the activity and the post they apply to.

public final class PostRepostHandler implements ResultFunction {
    public final int kind;
    public final ImmersivePostActivity activity;
    public final ImmersivePost post;

    public PostRepostHandler(ImmersivePostActivity activity,
            ImmersivePost post,
            int kind) {
        this.kind = kind;
        this.activity = activity;
        this.post = post;
    }

    @Override public Object invoke(Object arg) {
        KotlinUnit unit = KotlinUnit.INSTANCE;
        ImmersivePost post = this.post;
        ImmersivePostActivity activity = this.activity;
        switch (kind) {
            case 0: {
                // A null result is treated as not following.
                FollowResult result = (FollowResult) arg;
                String tag = ImmersivePostActivity.TAG;
                // Results that arrive after the activity starts finishing are ignored, with no UI
                // updates.
                if (!activity.isFinishing()) {
                    boolean following = false;
                    if (result != null) {
                        following = result.following;
                    }

                    // adapter is a late-initialized property; if it is still null, this throws an
                    // uninitialized-property exception instead of updating.
                    ImmersivePostAdapter adapter = activity.adapter;
                    if (adapter != null) {
                        String handle = post.handle;
                        adapter.updateEngagement(handle, following);

                        String message;
                        // Only the following case uses a literal message: handle "ana" gives "You
                        // started following @ana". The other case takes its text from
                        // FeedApi.describeFollowResult.
                        if (following) {
                            message = "You started following @"
                                .concat(handle);
                        } else {
                            FeedApi api = FeedApi.INSTANCE;
                            message = FeedApi.describeFollowResult(handle);
                        }

                        BiometricLoginHelper.showToast(activity, message);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                }
                return unit;
            }
            default: {
                RepostState st = (RepostState) arg;
                String tag = ImmersivePostActivity.TAG;
                if (!activity.isFinishing()) {
                    boolean reposted;
                    // A null state leaves the post unchanged and only shows the sign-in hint.
                    if (st == null) {
                        Toast.makeText(activity, "Sign in with an active TV handle to repost", Toast.LENGTH_SHORT).show();
                    } else {
                        reposted = st.reposted;
                        // The post is changed in place before redrawing, so showPost reads the new
                        // flag and count.
                        post.repostedByMe = reposted;
                        post.repostCount = st.count;

                        ImmersivePostAdapter adapter = activity.adapter;
                        if (adapter != null) {
                            ImmersiveBinding binding = activity.binding;
                            if (binding != null) {
                                // Compares the currently shown page by identity, so only the
                                // visible post is redrawn.
                                ImmersivePost current = (ImmersivePost) ListUtils.getOrNull(
                                        binding.pager.getCurrentItem(), adapter.items);
                                if (current == post) {
                                    activity.showPost(post);
                                }

                                String message = reposted ? "Reposted to your followers" : "Repost removed";
                                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                                // Removal happens only when un-reposting while the feed title is
                                // exactly "My Posts" or "Reposts". The post is then removed by id
                                // and the empty state is re-evaluated, which matters when it was
                                // the last item.
                                if (!reposted && (Intrinsics.areEqual(activity.feedTitle, "My Posts") || Intrinsics.areEqual(activity.feedTitle, "Reposts"))) {
                                    ImmersivePostAdapter currentAdapter = activity.adapter;
                                    if (currentAdapter == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                        throw null;
                                    }
                                    currentAdapter.removePostById(post.id);
                                    activity.refreshEmptyState();
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                    }
                }

                return unit;
            }
        }
    }
}
